/*
 * Drawer preference screen for Fft display settings that passes each changed setting to
 * FftPreferencesDriver. Settings are stored in a private shared-preferences file named by a string
 * resource and are loaded from XML in onCreate. The driver and typed preference wrappers arrive
 * only in onActivityCreated, when the activity's component injects them. While the fragment is
 * started, it maps each changed key to a driver call: frequency axis scale, marker visibility, or
 * the dB average limit range.
 */
package com.evberia.uld.survey.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.evberia.uld.R;
import com.evberia.uld.survey.SurveyUltrasoundActivity;
import com.evberia.uld.survey.preferences.FftPreferencesDriver;
import com.nfx.android.graph.androidgraph.Scale;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;
import com.nfx.android.rangebarpreference.RangeBarHelper;

import javax.inject.Inject;
import javax.inject.Named;

public class FftPreferences extends DrawerPreferenceFragment
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  @Inject FftPreferencesDriver fftPreferencesDriver;
  @Inject @Named("frequencyAxis") StringPreference frequencyAxisScalePreference;
  @Inject @Named("showMarkers") BooleanPreference showMarkersPreference;
  @Inject @Named("dbAverageLimits") StringPreference dbAverageLimits;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PreferenceManager preferenceManager = getPreferenceManager();
    // The file name must be set before addPreferencesFromResource, so the inflated preferences
    // read from and write to this file.
    preferenceManager.setSharedPreferencesName(getString(R.string.fft_preferences_key));
    preferenceManager.setSharedPreferencesMode(Context.MODE_PRIVATE);
    addPreferencesFromResource(R.xml.fft_preferences);

    Preference fftDbAverageLimitSelectionKeyPreference = preferenceManager.findPreference(getString(R.string.fft_db_average_limit_selection_key_preference));
    // A boolean resource decides whether the limit-range setting appears. When it is false, the
    // entry is removed from the screen, so the limits cannot be changed here.
    if (!getResources().getBoolean(R.bool.fft_db_average_show_preference)) {
      preferenceManager.getPreferenceScreen().removePreference(fftDbAverageLimitSelectionKeyPreference);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((SurveyUltrasoundActivity) getActivity()).getActivityUltrasoundComponent().inject(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (key.equals(getString(R.string.fft_frequency_axis_key_preference))) {
      String frequencyAxis = frequencyAxisScalePreference.get();
      // The first entry of the axis entries array selects the logarithmic scale. Any other value,
      // including null, falls back to linear.
      if (frequencyAxis != null
          && frequencyAxis.equals(getResources().getStringArray(R.array.fft_frequency_axis_entries_preference)[0])) {
        fftPreferencesDriver.setAxisScale(Scale.logarithmic);
      } else {
        fftPreferencesDriver.setAxisScale(Scale.linear);
      }
    } else if (key.equals(getString(R.string.fft_show_markers_key_preference))) {
      fftPreferencesDriver.showMarkers(showMarkersPreference.get());
    } else if (key.equals(getString(R.string.fft_db_average_limit_selection_key_preference))) {
      // The stored value is a JSON string that holds both ends of the range. Each end is parsed
      // separately and truncated to an int, so a low of 40.7 becomes 40.
      fftPreferencesDriver.setDbAverageCalculatorMinimumLimit((int) RangeBarHelper.getLowValueFromJsonString(dbAverageLimits.get()));
      fftPreferencesDriver.setDbAverageCalculatorMaximumLimit((int) RangeBarHelper.getHighValueFromJsonString(dbAverageLimits.get()));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }
}
