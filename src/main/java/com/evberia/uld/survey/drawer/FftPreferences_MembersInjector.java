/*
 * Dagger members injector for FftPreferences. It holds one provider per injected field, and
 * injectMembers gets a value from each provider and assigns it directly to the matching field.
 * Each static inject method sets a single field, and create is a static factory that does the same
 * as the constructor.
 */
package com.evberia.uld.survey.drawer;

import com.evberia.uld.survey.preferences.FftPreferencesDriver;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FftPreferences_MembersInjector implements MembersInjector<FftPreferences> {
  private final Provider<FftPreferencesDriver> fftPreferencesDriverProvider;

  private final Provider<StringPreference> frequencyAxisScalePreferenceProvider;

  private final Provider<BooleanPreference> showMarkersPreferenceProvider;

  private final Provider<StringPreference> dbAverageLimitsProvider;

  /**
   * Providers are kept instead of values, so every injection fetches from them again. Whether that
   * returns a new object or a shared one depends on each provider's scope.
   */
  public FftPreferences_MembersInjector(
      Provider<FftPreferencesDriver> fftPreferencesDriverProvider,
      Provider<StringPreference> frequencyAxisScalePreferenceProvider,
      Provider<BooleanPreference> showMarkersPreferenceProvider,
      Provider<StringPreference> dbAverageLimitsProvider) {
    this.fftPreferencesDriverProvider = fftPreferencesDriverProvider;
    this.frequencyAxisScalePreferenceProvider = frequencyAxisScalePreferenceProvider;
    this.showMarkersPreferenceProvider = showMarkersPreferenceProvider;
    this.dbAverageLimitsProvider = dbAverageLimitsProvider;
  }

  public static MembersInjector<FftPreferences> create(
      Provider<FftPreferencesDriver> fftPreferencesDriverProvider,
      Provider<StringPreference> frequencyAxisScalePreferenceProvider,
      Provider<BooleanPreference> showMarkersPreferenceProvider,
      Provider<StringPreference> dbAverageLimitsProvider) {
    return new FftPreferences_MembersInjector(fftPreferencesDriverProvider, frequencyAxisScalePreferenceProvider, showMarkersPreferenceProvider, dbAverageLimitsProvider);
  }

  @Override
  public void injectMembers(FftPreferences instance) {
    // Fields are assigned in declaration order, with one get call per provider. They stay null
    // until FftPreferences runs this in onActivityCreated, which comes before onStart registers
    // the change listener.
    injectFftPreferencesDriver(instance, fftPreferencesDriverProvider.get());
    injectFrequencyAxisScalePreference(instance, frequencyAxisScalePreferenceProvider.get());
    injectShowMarkersPreference(instance, showMarkersPreferenceProvider.get());
    injectDbAverageLimits(instance, dbAverageLimitsProvider.get());
  }

  public static void injectFftPreferencesDriver(FftPreferences instance,
      FftPreferencesDriver fftPreferencesDriver) {
    // A direct field write like this needs the target field to be non-private and in the same
    // package.
    instance.fftPreferencesDriver = fftPreferencesDriver;
  }

  public static void injectFrequencyAxisScalePreference(FftPreferences instance,
      StringPreference frequencyAxisScalePreference) {
    instance.frequencyAxisScalePreference = frequencyAxisScalePreference;
  }

  public static void injectShowMarkersPreference(FftPreferences instance,
      BooleanPreference showMarkersPreference) {
    instance.showMarkersPreference = showMarkersPreference;
  }

  public static void injectDbAverageLimits(FftPreferences instance, StringPreference dbAverageLimits) {
    instance.dbAverageLimits = dbAverageLimits;
  }
}
