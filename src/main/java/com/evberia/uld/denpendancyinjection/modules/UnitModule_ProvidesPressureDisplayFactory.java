/*
 * Supplies the pressure display StringPreference to Dagger by passing the SharedPreferences from
 * its provider to the module's providesPressureDisplay and rejecting a null result. The get path
 * and the static proxy make the same call; the proxy takes the module instance and the preferences
 * directly instead of providers.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitModule_ProvidesPressureDisplayFactory implements Factory<StringPreference> {
  private final UnitModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UnitModule_ProvidesPressureDisplayFactory(UnitModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Asks the provider for SharedPreferences again on every call, and checkNotNull throws a
   * NullPointerException carrying the given message when the module returns null.
   */
  @Override
  public StringPreference get() {
    return Preconditions.checkNotNull(
        module.providesPressureDisplay(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnitModule_ProvidesPressureDisplayFactory create(UnitModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UnitModule_ProvidesPressureDisplayFactory(module, sharedPreferencesProvider);
  }

  public static StringPreference proxyProvidesPressureDisplay(UnitModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.providesPressureDisplay(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
