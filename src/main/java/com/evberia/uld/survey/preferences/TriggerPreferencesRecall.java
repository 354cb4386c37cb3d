/*
 * Reads the four trigger preferences and replays them through TriggerPreferencesDriver, hold-off
 * first and then peak hold. The component injects the fields in the constructor, and the nested
 * recaller builds an instance and runs recall in one step.
 */
package com.evberia.uld.survey.preferences;

import com.evberia.uld.denpendancyinjection.components.ActivityUltrasoundComponent;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import javax.inject.Inject;
import javax.inject.Named;

public class TriggerPreferencesRecall {
    @Inject @Named("peakHold") BooleanPreference peakHoldEnabledPreference;
    @Inject @Named("peakHoldTimeout") IntegerPreference peakHoldTimeoutPreference;
    @Inject @Named("holdOff") BooleanPreference holdOffEnabledPreference;
    @Inject @Named("holdOffTimeout") IntegerPreference holdOffTimeoutPreference;
    @Inject TriggerPreferencesDriver triggerPreferencesDriver;

    public TriggerPreferencesRecall(ActivityUltrasoundComponent preferenceComponent) {
        preferenceComponent.inject(this);
    }

    public void recall() {
        // holdOffEnable already sets the retain time, so the holdOffTimeout call that follows
        // writes the same value again.
        triggerPreferencesDriver.holdOffEnable(holdOffEnabledPreference.get(),
                holdOffTimeoutPreference.get());

        triggerPreferencesDriver.holdOffTimeout(holdOffTimeoutPreference.get());

        // With peak hold enabled, this rebuilds the signal using the stored timeout. With it
        // disabled, the following peakHoldTimeout call still updates any input created earlier.
        triggerPreferencesDriver.peakHoldEnable(peakHoldEnabledPreference.get(),
                peakHoldTimeoutPreference.get());

        triggerPreferencesDriver.peakHoldTimeout(peakHoldTimeoutPreference.get());
    }

    public static class TriggerPreferencesRecaller {
        public static void recall(ActivityUltrasoundComponent preferenceComponent) {
            // A new instance is built on every call, so the stored values are read again each
            // time.
            new TriggerPreferencesRecall(preferenceComponent).recall();
        }
    }
}
