/*
 * Shows a stream of dB averages as text with two decimals and, when enabled, colours the
 * background by zone. The constructor subscribes at once and keeps the Disposable, which dispose
 * releases. Updates are throttled to at most one every 500 ms, and the latest value in each window
 * is the one shown.
 */
package com.evberia.uld.survey.dbaverage;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.uld.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DbAverageDisplayUi {

    /**
     * Values above 70 are red, values above 30 up to 70 are yellow, and 30 or less is gray;
     * exactly 70 is yellow.
     */
    private static final float HIGH_ZONE = 70.0F;
    private static final float MID_ZONE = 30.0F;

    private final TextView valueTextView;
    private final TextView unitTextView;
    private final TextView proceedingText;
    private final LinearLayout dbAverageBackGround;
    private final Activity activity;
    private final boolean reactiveBackgroundColours;
    private final Disposable subscription;

    public DbAverageDisplayUi(final Activity activity, final LinearLayout dbAverageBackGround, final TextView proceedingText, final TextView valueTextView, final TextView unitTextView, final Observable<Float> dbAverageObservable, boolean reactiveBackgroundColours){
        this.valueTextView = valueTextView;
        this.unitTextView = unitTextView;
        this.proceedingText = proceedingText;
        this.activity = activity;
        this.dbAverageBackGround = dbAverageBackGround;
        this.reactiveBackgroundColours = reactiveBackgroundColours;
        // Text starts white, the colour used for the lowest zone.
        valueTextView.setTextColor(Color.WHITE);
        unitTextView.setTextColor(Color.WHITE);
        proceedingText.setTextColor(Color.WHITE);
        // throttleLast runs its timer on RxJava's computation scheduler by default, so values
        // arrive off the main thread despite the earlier observeOn; updateDbAverage therefore
        // posts its work with runOnUiThread.
        subscription = dbAverageObservable.observeOn(AndroidSchedulers.mainThread())
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .subscribe(dbAverage -> updateDbAverage(dbAverage));
    }

    /**
     * Stops the updates. The calculator outlives the activity, so this must be called when the
     * activity is destroyed.
     */
    public void dispose() {
        subscription.dispose();
    }

    private void updateDbAverage(final double dbAverage){
        activity.runOnUiThread(() -> {
            // Uses the default locale, so 45.678 shows as 45.68 or 45,68 depending on the device.
            String formattedValue = String.format("%.2f", dbAverage);
            valueTextView.setText(formattedValue);
            if (reactiveBackgroundColours) {
                updateBackground(dbAverage);
            }
        });
    }

    private void updateBackground(final double dbAverage){
        // Red and yellow backgrounds get black text and gray gets white text, keeping the three
        // text views the same colour.
        if (dbAverage > HIGH_ZONE) {
            dbAverageBackGround.setBackground(activity.getDrawable(R.drawable.db_average_background_shape_red));
            valueTextView.setTextColor(Color.BLACK);
            unitTextView.setTextColor(Color.BLACK);
            proceedingText.setTextColor(Color.BLACK);
        } else if (dbAverage > MID_ZONE) {
            dbAverageBackGround.setBackground(activity.getDrawable(R.drawable.db_average_background_shape_yellow));
            valueTextView.setTextColor(Color.BLACK);
            unitTextView.setTextColor(Color.BLACK);
            proceedingText.setTextColor(Color.BLACK);
        } else {
            dbAverageBackGround.setBackground(activity.getDrawable(R.drawable.db_average_background_shape_gray));
            valueTextView.setTextColor(Color.WHITE);
            unitTextView.setTextColor(Color.WHITE);
            proceedingText.setTextColor(Color.WHITE);
        }
    }
}
