/*
 * Fills the five injectable fields of a TriggerPreferences instance from Dagger providers: one
 * TriggerPreferencesDriver, two boolean enable preferences and two integer timeout preferences.
 * The providers are captured once, through the constructor or create. Each injectMembers call then
 * asks every provider for one value and passes it to a static per-field setter, which writes it
 * straight into the instance. The setters assign the fields directly, so the matching fields on
 * TriggerPreferences must stay non-private and in this package.
 */
package com.evberia.uld.survey.drawer;

import com.evberia.uld.survey.preferences.TriggerPreferencesDriver;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggerPreferences_MembersInjector implements MembersInjector<TriggerPreferences> {
  /**
   * Providers are held instead of values, so each injectMembers call makes a fresh get(). Whether
   * that returns a new object or a shared one depends on the binding behind the provider.
   */
  private final Provider<TriggerPreferencesDriver> triggerPreferencesDriverProvider;

  /**
   * The peak-hold and hold-off providers share types in pairs, BooleanPreference and
   * IntegerPreference. Passing them to the constructor in the wrong order would still compile and
   * would quietly swap the two settings.
   */
  private final Provider<BooleanPreference> peakHoldEnabledPreferenceProvider;

  private final Provider<IntegerPreference> peakHoldTimeoutPreferenceProvider;

  private final Provider<BooleanPreference> holdOffEnabledPreferenceProvider;

  private final Provider<IntegerPreference> holdOffTimeoutPreferenceProvider;

  public TriggerPreferences_MembersInjector(
      Provider<TriggerPreferencesDriver> triggerPreferencesDriverProvider,
      Provider<BooleanPreference> peakHoldEnabledPreferenceProvider,
      Provider<IntegerPreference> peakHoldTimeoutPreferenceProvider,
      Provider<BooleanPreference> holdOffEnabledPreferenceProvider,
      Provider<IntegerPreference> holdOffTimeoutPreferenceProvider) {
    this.triggerPreferencesDriverProvider = triggerPreferencesDriverProvider;
    this.peakHoldEnabledPreferenceProvider = peakHoldEnabledPreferenceProvider;
    this.peakHoldTimeoutPreferenceProvider = peakHoldTimeoutPreferenceProvider;
    this.holdOffEnabledPreferenceProvider = holdOffEnabledPreferenceProvider;
    this.holdOffTimeoutPreferenceProvider = holdOffTimeoutPreferenceProvider;
  }

  /**
   * Static factory that does the same job as the constructor but returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<TriggerPreferences> create(
      Provider<TriggerPreferencesDriver> triggerPreferencesDriverProvider,
      Provider<BooleanPreference> peakHoldEnabledPreferenceProvider,
      Provider<IntegerPreference> peakHoldTimeoutPreferenceProvider,
      Provider<BooleanPreference> holdOffEnabledPreferenceProvider,
      Provider<IntegerPreference> holdOffTimeoutPreferenceProvider) {
    return new TriggerPreferences_MembersInjector(
        triggerPreferencesDriverProvider,
        peakHoldEnabledPreferenceProvider,
        peakHoldTimeoutPreferenceProvider,
        holdOffEnabledPreferenceProvider,
        holdOffTimeoutPreferenceProvider);
  }

  @Override
  public void injectMembers(TriggerPreferences instance) {
    injectTriggerPreferencesDriver(instance, triggerPreferencesDriverProvider.get());
    injectPeakHoldEnabledPreference(instance, peakHoldEnabledPreferenceProvider.get());
    injectPeakHoldTimeoutPreference(instance, peakHoldTimeoutPreferenceProvider.get());
    injectHoldOffEnabledPreference(instance, holdOffEnabledPreferenceProvider.get());
    injectHoldOffTimeoutPreference(instance, holdOffTimeoutPreferenceProvider.get());
  }

  /**
   * None of the setters checks for null, so passing null simply leaves that field null on the
   * instance.
   */
  public static void injectTriggerPreferencesDriver(
      TriggerPreferences instance, TriggerPreferencesDriver triggerPreferencesDriver) {
    instance.triggerPreferencesDriver = triggerPreferencesDriver;
  }

  public static void injectPeakHoldEnabledPreference(
      TriggerPreferences instance, BooleanPreference peakHoldEnabledPreference) {
    instance.peakHoldEnabledPreference = peakHoldEnabledPreference;
  }

  public static void injectPeakHoldTimeoutPreference(
      TriggerPreferences instance, IntegerPreference peakHoldTimeoutPreference) {
    instance.peakHoldTimeoutPreference = peakHoldTimeoutPreference;
  }

  public static void injectHoldOffEnabledPreference(
      TriggerPreferences instance, BooleanPreference holdOffEnabledPreference) {
    instance.holdOffEnabledPreference = holdOffEnabledPreference;
  }

  public static void injectHoldOffTimeoutPreference(
      TriggerPreferences instance, IntegerPreference holdOffTimeoutPreference) {
    instance.holdOffTimeoutPreference = holdOffTimeoutPreference;
  }
}
