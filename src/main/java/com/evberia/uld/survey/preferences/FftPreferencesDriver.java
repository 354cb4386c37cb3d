/*
 * Applies FFT display settings to the graph view, the marker manager and the dB average calculator
 * supplied at construction. Each public method pushes one setting through to one of these
 * collaborators, and the class keeps no state of its own beyond them.
 */
package com.evberia.uld.survey.preferences;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.evberia.uld.R;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.graph.androidgraph.Scale;

public class FftPreferencesDriver {
    private final Activity activity;
    private final GraphViewInterface graphViewInterface;
    private final MarkerManagerInterface markerManagerInterface;
    private final DbAverageCalculator dbAverageCalculator;

    public FftPreferencesDriver(Activity activity,
                                GraphViewInterface graphViewInterface,
                                MarkerManagerInterface markerManagerInterface,
                                DbAverageCalculator dbAverageCalculator) {
        this.activity = activity;
        this.graphViewInterface = graphViewInterface;
        this.markerManagerInterface = markerManagerInterface;
        this.dbAverageCalculator = dbAverageCalculator;
    }

    public void setAxisScale(Scale scale) {
        // Only Scale.linear selects a linear x axis; any other value, including null, falls
        // through to logarithmic.
        if(scale == Scale.linear) {
            graphViewInterface.setXAxisLinear();
        } else {
            graphViewInterface.setXAxisLogarithmic();
        }
    }

    public void showMarkers(boolean show_markers) {
        // The markers attach to the microphone input, whose signal index is read from an integer
        // resource.
        final int inputIndex = activity.getResources().getInteger(R.integer.microphone_input);

        if(show_markers) {
            // Existing markers on the input are cleared before the two new ones are added, so
            // calling this twice with true does not pile new markers on top of the earlier pair.
            markerManagerInterface.removeMarkers(inputIndex);
            markerManagerInterface.addMarker(inputIndex, ContextCompat.getColor(activity, R.color.marker1));
            markerManagerInterface.addMarker(inputIndex, ContextCompat.getColor(activity, R.color.marker2));
        } else {
            markerManagerInterface.removeMarkers(inputIndex);
        }
    }

    /**
     * Both limits are passed through unchanged, with no check here that the minimum stays below
     * the maximum.
     */
    public void  setDbAverageCalculatorMinimumLimit(int minimum_limit) {
      dbAverageCalculator.setMinimumLimit(minimum_limit);
    }

    public void  setDbAverageCalculatorMaximumLimit(int maximum_limit) {
      dbAverageCalculator.setMaximumLimit(maximum_limit);
    }
}
