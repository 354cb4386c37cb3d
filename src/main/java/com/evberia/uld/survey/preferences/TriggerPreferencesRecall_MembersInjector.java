/*
 * Fills the five injectable fields of a TriggerPreferencesRecall from Dagger providers: its
 * TriggerPreferencesDriver plus the peak-hold and hold-off enable flags and timeouts. The
 * providers are captured once at construction or through create. injectMembers then fetches one
 * value from each and hands it to a static setter, which assigns the field directly. For that
 * reason the fields on TriggerPreferencesRecall have to stay non-private and in this package.
 */
package com.evberia.uld.survey.preferences;

import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggerPreferencesRecall_MembersInjector
    implements MembersInjector<TriggerPreferencesRecall> {
  /**
   * Stored as providers, so every injectMembers call fetches a new value; whether that is a fresh
   * object depends on the binding.
   */
  private final Provider<TriggerPreferencesDriver> triggerPreferencesDriverProvider;

  /**
   * The enable and timeout providers repeat the BooleanPreference and IntegerPreference types.
   * Passing the peak-hold and hold-off providers in each other's positions would compile and cross
   * the two settings during recall.
   */
  private final Provider<BooleanPreference> peakHoldEnabledPreferenceProvider;

  private final Provider<IntegerPreference> peakHoldTimeoutPreferenceProvider;

  private final Provider<BooleanPreference> holdOffEnabledPreferenceProvider;

  private final Provider<IntegerPreference> holdOffTimeoutPreferenceProvider;

  public TriggerPreferencesRecall_MembersInjector(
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
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<TriggerPreferencesRecall> create(
      Provider<TriggerPreferencesDriver> triggerPreferencesDriverProvider,
      Provider<BooleanPreference> peakHoldEnabledPreferenceProvider,
      Provider<IntegerPreference> peakHoldTimeoutPreferenceProvider,
      Provider<BooleanPreference> holdOffEnabledPreferenceProvider,
      Provider<IntegerPreference> holdOffTimeoutPreferenceProvider) {
    return new TriggerPreferencesRecall_MembersInjector(
        triggerPreferencesDriverProvider,
        peakHoldEnabledPreferenceProvider,
        peakHoldTimeoutPreferenceProvider,
        holdOffEnabledPreferenceProvider,
        holdOffTimeoutPreferenceProvider);
  }

  @Override
  public void injectMembers(TriggerPreferencesRecall instance) {
    injectTriggerPreferencesDriver(instance, triggerPreferencesDriverProvider.get());
    injectPeakHoldEnabledPreference(instance, peakHoldEnabledPreferenceProvider.get());
    injectPeakHoldTimeoutPreference(instance, peakHoldTimeoutPreferenceProvider.get());
    injectHoldOffEnabledPreference(instance, holdOffEnabledPreferenceProvider.get());
    injectHoldOffTimeoutPreference(instance, holdOffTimeoutPreferenceProvider.get());
  }

  /**
   * None of these setters checks its argument, so passing null leaves the field null.
   */
  public static void injectTriggerPreferencesDriver(
      TriggerPreferencesRecall instance, TriggerPreferencesDriver triggerPreferencesDriver) {
    instance.triggerPreferencesDriver = triggerPreferencesDriver;
  }

  public static void injectPeakHoldEnabledPreference(
      TriggerPreferencesRecall instance, BooleanPreference peakHoldEnabledPreference) {
    instance.peakHoldEnabledPreference = peakHoldEnabledPreference;
  }

  public static void injectPeakHoldTimeoutPreference(
      TriggerPreferencesRecall instance, IntegerPreference peakHoldTimeoutPreference) {
    instance.peakHoldTimeoutPreference = peakHoldTimeoutPreference;
  }

  public static void injectHoldOffEnabledPreference(
      TriggerPreferencesRecall instance, BooleanPreference holdOffEnabledPreference) {
    instance.holdOffEnabledPreference = holdOffEnabledPreference;
  }

  public static void injectHoldOffTimeoutPreference(
      TriggerPreferencesRecall instance, IntegerPreference holdOffTimeoutPreference) {
    instance.holdOffTimeoutPreference = holdOffTimeoutPreference;
  }
}
