// Stand-in for com.nfx.android.graph.graphuserinput.TouchInput (graph library, served by no registry).
package com.nfx.android.graph.graphuserinput;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes the touches on a view to a listener, as positions within the view.
 */
public class TouchInput {

    /**
     * x and y are fractions of the view's width and height, from its left and bottom edges.
     */
    public interface TouchListener {
        void touchDown(float x, float y);

        void touchMove(float x, float y);

        void touchUp(float x, float y);
    }

    private final TouchListener touchListener;

    public TouchInput(View view, TouchListener touchListener) {
        this.touchListener = touchListener;
        view.setOnTouchListener(this::onTouch);
    }

    private boolean onTouch(View view, MotionEvent event) {
        float x = event.getX() / view.getWidth();
        float y = 1 - event.getY() / view.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchListener.touchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touchListener.touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchListener.touchUp(x, y);
                break;
            default:
                return false;
        }
        return true;
    }
}
