/*
 * Drawer preference screen for trigger settings: peak hold and hold off, each with an on/off
 * checkbox and a timeout. Settings are kept in their own private shared-preferences file, loaded
 * from XML in onCreate. In onActivityCreated the activity's component injects the driver and
 * preference wrappers, and each timeout entry is then enabled or disabled to match its checkbox.
 * While started, the fragment forwards changes to TriggerPreferencesDriver and toggles the
 * matching timeout entry whenever a checkbox flips.
 */
package com.evberia.uld.survey.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.evberia.uld.R;
import com.evberia.uld.survey.SurveyUltrasoundActivity;
import com.evberia.uld.survey.preferences.TriggerPreferencesDriver;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import javax.inject.Inject;
import javax.inject.Named;

public class TriggerPreferences extends DrawerPreferenceFragment
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  @Inject TriggerPreferencesDriver triggerPreferencesDriver;
  @Inject @Named("peakHold") BooleanPreference peakHoldEnabledPreference;
  @Inject @Named("peakHoldTimeout") IntegerPreference peakHoldTimeoutPreference;
  @Inject @Named("holdOff") BooleanPreference holdOffEnabledPreference;
  @Inject @Named("holdOffTimeout") IntegerPreference holdOffTimeoutPreference;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PreferenceManager preferenceManager = getPreferenceManager();
    preferenceManager.setSharedPreferencesName(getString(R.string.trigger_preferences_key));
    preferenceManager.setSharedPreferencesMode(Context.MODE_PRIVATE);
    addPreferencesFromResource(R.xml.trigger_preferences);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((SurveyUltrasoundActivity) getActivity()).getActivityUltrasoundComponent().inject(this);
    // This reads the saved checkbox state from the preference itself, so each timeout entry's
    // enabled state matches the stored setting when the screen appears.
    CheckBoxPreference peakHoldCheckbox =
        (CheckBoxPreference)
            findPreference(getString(R.string.trigger_peak_hold_key_preference));
    if (peakHoldCheckbox.isChecked()) {
      showPeakHoldPreferences();
    } else {
      hidePeakHoldPreferences();
    }
    CheckBoxPreference holdOffCheckbox =
        (CheckBoxPreference) findPreference(getString(R.string.trigger_hold_off_key_preference));
    if (holdOffCheckbox.isChecked()) {
      showHoldOffPreferences();
    } else {
      hideHoldOffPreferences();
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (key.equals(getString(R.string.trigger_peak_hold_key_preference))) {
      // A checkbox change sends the current timeout along with the flag, so the driver gets both
      // in one call. A timeout change alone goes through peakHoldTimeout instead.
      triggerPreferencesDriver.peakHoldEnable(
          peakHoldEnabledPreference.get(), peakHoldTimeoutPreference.get());
      if (peakHoldEnabledPreference.get()) {
        showPeakHoldPreferences();
      } else {
        hidePeakHoldPreferences();
      }
    } else if (key.equals(getString(R.string.trigger_peak_hold_timeout_key_preference))) {
      triggerPreferencesDriver.peakHoldTimeout(peakHoldTimeoutPreference.get());
    } else if (key.equals(getString(R.string.trigger_hold_off_key_preference))) {
      // Here the entry is toggled before the driver is told, the reverse of the peak hold branch;
      // neither step depends on the other's result.
      if (holdOffEnabledPreference.get()) {
        showHoldOffPreferences();
      } else {
        hideHoldOffPreferences();
      }
      triggerPreferencesDriver.holdOffEnable(
          holdOffEnabledPreference.get(), holdOffTimeoutPreference.get());
    } else if (key.equals(getString(R.string.trigger_hold_off_timeout_key_preference))) {
      triggerPreferencesDriver.holdOffTimeout(holdOffTimeoutPreference.get());
    }
  }

  /**
   * This enables the timeout entry rather than showing it. It scans only the screen's direct
   * children by key, so the entry must sit at the top level of the XML to be reached.
   */
  private void showPeakHoldPreferences() {
    PreferenceScreen screen = getPreferenceScreen();
    int n = screen.getPreferenceCount();
    for (int i = 0; i < n; i++) {
      // getKey is called on every child, so each top-level preference in the XML needs a key.
      if (screen.getPreference(i)
          .getKey()
          .equals(getString(R.string.trigger_peak_hold_timeout_key_preference))) {
        screen.getPreference(i).setEnabled(true);
      }
    }
  }

  /**
   * Greys out the peak hold timeout entry while peak hold is off. The stored timeout itself is
   * left unchanged.
   */
  private void hidePeakHoldPreferences() {
    PreferenceScreen screen = getPreferenceScreen();
    int n = screen.getPreferenceCount();
    for (int i = 0; i < n; i++) {
      if (screen.getPreference(i)
          .getKey()
          .equals(getString(R.string.trigger_peak_hold_timeout_key_preference))) {
        screen.getPreference(i).setEnabled(false);
      }
    }
  }

  /**
   * Uses the same top-level key scan as the peak hold pair, but for the hold off timeout entry.
   */
  private void showHoldOffPreferences() {
    PreferenceScreen screen = getPreferenceScreen();
    int n = screen.getPreferenceCount();
    for (int i = 0; i < n; i++) {
      if (screen.getPreference(i)
          .getKey()
          .equals(getString(R.string.trigger_hold_off_timeout_key_preference))) {
        screen.getPreference(i).setEnabled(true);
      }
    }
  }

  private void hideHoldOffPreferences() {
    PreferenceScreen screen = getPreferenceScreen();
    int n = screen.getPreferenceCount();
    for (int i = 0; i < n; i++) {
      if (screen.getPreference(i)
          .getKey()
          .equals(getString(R.string.trigger_hold_off_timeout_key_preference))) {
        screen.getPreference(i).setEnabled(false);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The listener is registered only between onStart and onStop, so changes made while the
    // fragment is stopped do not reach the driver.
    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }
}
