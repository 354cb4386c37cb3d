/*
 * Supplies trigger settings to an activity's dependency graph. A private SharedPreferences file,
 * named by a string resource, backs four preference wrappers: two on/off flags (peak hold, hold
 * off) and two integer timeouts, each keyed and defaulted from resources. Every wrapper takes the
 * file through the "TriggerPreferences" qualifier, so all four read and write the same store. The
 * driver method is the only scoped one here. It joins the activity with the graph view, signal
 * manager and audio adapter that the component must supply.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.scopes.PerActivity;
import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.evberia.uld.survey.preferences.TriggerPreferencesDriver;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

@Module
public class TriggerPreferencesModule {

    /**
     * Unscoped, so each request calls getSharedPreferences again. Android returns the same cached
     * instance for a given file name within a process, so wrappers built at different times still
     * share state.
     */
    @Named("TriggerPreferences")
    @Provides
    SharedPreferences provideTriggerSharedPreferences(Activity activity) {
        return activity.getSharedPreferences(activity.getString(R.string.trigger_preferences_key), Context.MODE_PRIVATE);
    }

    @Provides
    @Inject
    @Named("peakHold")
    BooleanPreference providesPeakHold(Activity activity, @Named("TriggerPreferences") SharedPreferences sharedPreferences) {
        // Unscoped, so every injection point gets its own wrapper object, built over the same file
        // and key as the others.
        return new BooleanPreference(sharedPreferences,
                activity.getString(R.string.trigger_peak_hold_key_preference),
                activity.getResources().getBoolean(R.bool.trigger_peak_hold_default_value_preference));
    }

    @Provides
    @Inject
    @Named("peakHoldTimeout")
    IntegerPreference providesPeakHoldTimeout(Activity activity, @Named("TriggerPreferences") SharedPreferences sharedPreferences) {
        // Same pattern for an integer: key and default come from resources, so changing either
        // means editing the resource files, not this class.
        return new IntegerPreference(sharedPreferences,
                activity.getString(R.string.trigger_peak_hold_timeout_key_preference),
                activity.getResources().getInteger(R.integer.trigger_peak_hold_timeout_default_value_preference));
    }


    @Provides
    @Inject
    @Named("holdOff")
    BooleanPreference providesHoldOff(Activity activity, @Named("TriggerPreferences") SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences,
                activity.getString(R.string.trigger_hold_off_key_preference),
                activity.getResources().getBoolean(R.bool.trigger_hold_off_default_value_preference));
    }

    @Provides
    @Inject
    @Named("holdOffTimeout")
    IntegerPreference providesHoldOffTimeout(Activity activity, @Named("TriggerPreferences") SharedPreferences sharedPreferences) {
        return new IntegerPreference(sharedPreferences,
                activity.getString(R.string.trigger_hold_off_timeout_key_preference),
                activity.getResources().getInteger(R.integer.trigger_hold_off_timeout_default_value_preference));
    }


    /**
     * One per activity, so the peak-hold input the recall creates is the one the drawer's
     * settings change and remove.
     */
    @PerActivity
    @Provides @Inject
    TriggerPreferencesDriver providesTriggerPreferencesDriver(Activity activity,
                                                              GraphViewInterface graphViewInterface,
                                                              SignalManagerInterface signalManagerInterface,
                                                              TarsosDspToNfxAudioEventAdapter tarsosDspToNfxAudioEventAdapter) {
        // Constructs a fresh driver on every call. The per-activity sharing described above comes
        // from the @PerActivity scope, not from this method.
        return new TriggerPreferencesDriver(activity, graphViewInterface, signalManagerInterface,
                tarsosDspToNfxAudioEventAdapter);
    }

}
