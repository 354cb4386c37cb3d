/*
 * Reads the stored FFT preferences and replays them through FftPreferencesDriver. The constructor
 * has the ActivityUltrasoundComponent fill the injected fields, so recall can run straight after
 * construction. The nested recaller does both steps in one static call.
 */
package com.evberia.uld.survey.preferences;

import android.app.Activity;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.components.ActivityUltrasoundComponent;
import com.nfx.android.graph.androidgraph.Scale;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;
import com.nfx.android.rangebarpreference.RangeBarHelper;

import javax.inject.Inject;
import javax.inject.Named;

public class FftPreferencesRecall {
    @Inject @Named("frequencyAxis") StringPreference frequencyAxisScalePreference;
    @Inject @Named("showMarkers") BooleanPreference showMarkersPreference;
    @Inject FftPreferencesDriver fftPreferencesDriver;
    @Inject Activity activity;
    @Inject @Named("dbAverageLimits") StringPreference dbAverageLimits;

    FftPreferencesRecall(ActivityUltrasoundComponent preferenceComponent) {
        preferenceComponent.inject(this);
    }

    void recall() {
        final String frequencyAxis = frequencyAxisScalePreference.get();

        // The stored axis string is compared with the first entry of the axis-entries array
        // resource. A match selects logarithmic, and anything else, including a null preference
        // value, selects linear.
        if(frequencyAxis != null &&
                frequencyAxis.equals(activity.getResources().getStringArray(R.array.fft_frequency_axis_entries_preference)[0])) {
            fftPreferencesDriver.setAxisScale(Scale.logarithmic);
        } else {
            fftPreferencesDriver.setAxisScale(Scale.linear);
        }

        fftPreferencesDriver.showMarkers(showMarkersPreference.get());

        // The limits are kept as one string and parsed twice by RangeBarHelper, low value here and
        // high value below. The int cast drops any fractional part, so 12.7 becomes 12.
        fftPreferencesDriver.setDbAverageCalculatorMinimumLimit(
          (int)RangeBarHelper.getLowValueFromJsonString(dbAverageLimits.get()));

        fftPreferencesDriver.setDbAverageCalculatorMaximumLimit(
                (int)RangeBarHelper.getHighValueFromJsonString(dbAverageLimits.get()));
    }

    public static class FftPreferencesRecaller {
        /**
         * Builds a fresh instance on every call, so each recall reads the preferences as they are
         * stored at that moment.
         */
        public static void recall(ActivityUltrasoundComponent preferenceComponent) {
            new FftPreferencesRecall(preferenceComponent).recall();
        }
    }
}
