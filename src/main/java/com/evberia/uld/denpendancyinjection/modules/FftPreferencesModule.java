/*
 * Provides the FFT settings: a private SharedPreferences file, three typed preference wrappers
 * stored in it, and an FftPreferencesDriver. The wrapper methods take the file through the
 * @Named("FftPreferences") qualifier, so they bind to that file and not to any other
 * SharedPreferences binding. Keys and defaults come from app resources. No method is scoped, so
 * each request builds a new wrapper over the same stored value.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evberia.uld.R;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.evberia.uld.survey.preferences.FftPreferencesDriver;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;
import com.nfx.android.rangebarpreference.RangeBarHelper;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

@dagger.Module
public class FftPreferencesModule {
    @Named("FftPreferences")
    @Provides
    SharedPreferences provideFftSharedPreferences(Activity activity)
    {
        // The file name is read from a string resource, and MODE_PRIVATE limits access to this
        // app.
        return activity.getSharedPreferences(activity.getString(R.string.fft_preferences_key),
                Context.MODE_PRIVATE);
    }

    @Inject
    @Named("dbAverageLimits")
    @Provides
    StringPreference providesDbAverageLimits(Activity activity,
                                             @Named("FftPreferences") SharedPreferences sharedPreferences)
    {
        // The default joins the low and high default resources, each parsed as a float, into one
        // JSON string through RangeBarHelper; a resource that is not a number makes
        // Float.parseFloat throw NumberFormatException.
        return new StringPreference(sharedPreferences,
                activity.getString(R.string.fft_db_average_limit_selection_key_preference),
                RangeBarHelper.convertValuesToJsonString(Float.parseFloat(activity.getString(R.string.fft_db_average_limit_selection_default_low_value_preference)),
                        Float.parseFloat(activity.getString(R.string.fft_db_average_limit_selection_default_high_value_preference))));
    }

    @Inject
    @Named("frequencyAxis")
    @Provides
    StringPreference providesFrequencyAxis(Activity activity,
                                           @Named("FftPreferences") SharedPreferences sharedPreferences)
    {
        return new StringPreference(sharedPreferences,
                activity.getString(R.string.fft_frequency_axis_key_preference),
                activity.getString(R.string.fft_frequency_axis_default_value_preference));
    }

    @Inject
    @Named("showMarkers")
    @Provides
    BooleanPreference providesShowMarkers(Activity activity,
                                          @Named("FftPreferences") SharedPreferences sharedPreferences)
    {
        // Unlike the string defaults, this default is a boolean resource read through
        // getResources.
        return new BooleanPreference(sharedPreferences,
                activity.getString(R.string.fft_show_markers_key_preference),
                activity.getResources().getBoolean(R.bool.fft_show_markers_default_value_preference));
    }

    @Inject
    @Provides
    FftPreferencesDriver providesFftPreferencesDriver( Activity activity, GraphViewInterface graphViewInterface, MarkerManagerInterface markerManagerInterface, DbAverageCalculator dbAverageCalculator)
    {
        // Gathers the activity, graph view, marker manager and shared calculator into one driver;
        // each request makes a new driver.
        return new FftPreferencesDriver(activity, graphViewInterface, markerManagerInterface, dbAverageCalculator);
    }
}
