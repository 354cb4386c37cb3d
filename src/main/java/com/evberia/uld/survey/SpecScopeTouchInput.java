/*
 * Turns touches on the spectrum graph into pause toggles of the audio adapter. Only the lift of a
 * finger is acted on and down and move events are ignored, so a drag also toggles when the finger
 * is lifted.
 */
package com.evberia.uld.survey;

import android.app.Activity;

import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;
import com.nfx.android.graph.graphuserinput.TouchInput;

/**
 * Touches on the spectrum: a tap freezes the spectrum shown, and the next tap lets it run again.
 */
public class SpecScopeTouchInput implements TouchInput.TouchListener {

    private final Activity activity;
    private final GraphViewInterface graphViewInterface;
    private final SignalManagerInterface signalManagerInterface;
    private final MarkerManagerInterface markerManagerInterface;
    private final TarsosDspToNfxAudioEventAdapter adapter;

    public SpecScopeTouchInput(Activity activity, GraphViewInterface graphViewInterface,
                               SignalManagerInterface signalManagerInterface,
                               MarkerManagerInterface markerManagerInterface,
                               TarsosDspToNfxAudioEventAdapter adapter) {
        this.activity = activity;
        this.graphViewInterface = graphViewInterface;
        this.signalManagerInterface = signalManagerInterface;
        this.markerManagerInterface = markerManagerInterface;
        this.adapter = adapter;
    }

    /**
     * Left empty: a press alone changes nothing until touchUp.
     */
    @Override
    public void touchDown(float x, float y) {
    }

    @Override
    public void touchMove(float x, float y) {
    }

    @Override
    public void touchUp(float x, float y) {
        // The paused state lives in the adapter, not here. Each touchUp reads isPaused and flips
        // it, so tap one pauses and tap two resumes.
        if (adapter.isPaused()) {
            adapter.unpause();
        } else {
            adapter.pause();
        }
    }
}
