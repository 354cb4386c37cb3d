/*
 * Fills the five injectable fields of an FftPreferencesRecall: the FftPreferencesDriver, the
 * Activity, two string preferences and one boolean preference. The providers are stored once at
 * construction or through create. injectMembers then pulls one value from each provider and passes
 * it to a static setter that assigns the field directly. For that reason the fields on
 * FftPreferencesRecall must remain package-visible and must not be private.
 */
package com.evberia.uld.survey.preferences;

import android.app.Activity;

import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FftPreferencesRecall_MembersInjector
    implements MembersInjector<FftPreferencesRecall> {
  /**
   * Each provider is queried anew on every injection; whether the same object comes back each time
   * depends on its binding.
   */
  private final Provider<FftPreferencesDriver> fftPreferencesDriverProvider;

  private final Provider<Activity> activityProvider;

  /**
   * The axis-scale and dB-limit providers share the StringPreference type. Swapping them in the
   * constructor arguments would compile, and the recall code would then read the limits string as
   * the axis setting and the axis string as the limits.
   */
  private final Provider<StringPreference> frequencyAxisScalePreferenceProvider;

  private final Provider<BooleanPreference> showMarkersPreferenceProvider;

  private final Provider<StringPreference> dbAverageLimitsProvider;

  public FftPreferencesRecall_MembersInjector(
      Provider<FftPreferencesDriver> fftPreferencesDriverProvider,
      Provider<Activity> activityProvider,
      Provider<StringPreference> frequencyAxisScalePreferenceProvider,
      Provider<BooleanPreference> showMarkersPreferenceProvider,
      Provider<StringPreference> dbAverageLimitsProvider) {
    this.fftPreferencesDriverProvider = fftPreferencesDriverProvider;
    this.activityProvider = activityProvider;
    this.frequencyAxisScalePreferenceProvider = frequencyAxisScalePreferenceProvider;
    this.showMarkersPreferenceProvider = showMarkersPreferenceProvider;
    this.dbAverageLimitsProvider = dbAverageLimitsProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<FftPreferencesRecall> create(
      Provider<FftPreferencesDriver> fftPreferencesDriverProvider,
      Provider<Activity> activityProvider,
      Provider<StringPreference> frequencyAxisScalePreferenceProvider,
      Provider<BooleanPreference> showMarkersPreferenceProvider,
      Provider<StringPreference> dbAverageLimitsProvider) {
    return new FftPreferencesRecall_MembersInjector(
        fftPreferencesDriverProvider,
        activityProvider,
        frequencyAxisScalePreferenceProvider,
        showMarkersPreferenceProvider,
        dbAverageLimitsProvider);
  }

  @Override
  public void injectMembers(FftPreferencesRecall instance) {
    injectFftPreferencesDriver(instance, fftPreferencesDriverProvider.get());
    injectActivity(instance, activityProvider.get());
    injectFrequencyAxisScalePreference(instance, frequencyAxisScalePreferenceProvider.get());
    injectShowMarkersPreference(instance, showMarkersPreferenceProvider.get());
    injectDbAverageLimits(instance, dbAverageLimitsProvider.get());
  }

  public static void injectFftPreferencesDriver(
      FftPreferencesRecall instance, FftPreferencesDriver fftPreferencesDriver) {
    instance.fftPreferencesDriver = fftPreferencesDriver;
  }

  /**
   * The Activity stored here is what FftPreferencesRecall uses to look up resources during recall.
   */
  public static void injectActivity(FftPreferencesRecall instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectFrequencyAxisScalePreference(
      FftPreferencesRecall instance, StringPreference frequencyAxisScalePreference) {
    instance.frequencyAxisScalePreference = frequencyAxisScalePreference;
  }

  public static void injectShowMarkersPreference(
      FftPreferencesRecall instance, BooleanPreference showMarkersPreference) {
    instance.showMarkersPreference = showMarkersPreference;
  }

  /**
   * Like the other setters, this assigns without a null check, so passing null leaves the field
   * null.
   */
  public static void injectDbAverageLimits(
      FftPreferencesRecall instance, StringPreference dbAverageLimits) {
    instance.dbAverageLimits = dbAverageLimits;
  }
}
