/*
 * Sets SettingsActivity's two injected unit preferences from providers. injectMembers asks each
 * provider for a value on every call, pressure first and then flow. It hands each value to a
 * static setter that writes the package-visible field directly, so the static setters can also
 * fill an instance without a provider.
 */
package com.evberia.uld.settings;

import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<StringPreference> pressureDisplayProvider;

  private final Provider<StringPreference> flowDisplayProvider;

  public SettingsActivity_MembersInjector(
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    this.pressureDisplayProvider = pressureDisplayProvider;
    this.flowDisplayProvider = flowDisplayProvider;
  }

  /**
   * Static factory with the same effect as the constructor, keeping the provider order: pressure,
   * then flow.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    return new SettingsActivity_MembersInjector(pressureDisplayProvider, flowDisplayProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectPressureDisplay(instance, pressureDisplayProvider.get());
    injectFlowDisplay(instance, flowDisplayProvider.get());
  }

  public static void injectPressureDisplay(SettingsActivity instance,
      StringPreference pressureDisplay) {
    instance.pressureDisplay = pressureDisplay;
  }

  public static void injectFlowDisplay(SettingsActivity instance, StringPreference flowDisplay) {
    instance.flowDisplay = flowDisplay;
  }
}
