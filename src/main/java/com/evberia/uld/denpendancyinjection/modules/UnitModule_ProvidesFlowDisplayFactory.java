/*
 * Yields the flow-unit StringPreference by calling the module with the SharedPreferences from its
 * provider, and throws if the result is null. The factory itself caches nothing; the @PerActivity
 * scope declared on the module method is applied by the component, not here.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitModule_ProvidesFlowDisplayFactory implements Factory<StringPreference> {
  private final UnitModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UnitModule_ProvidesFlowDisplayFactory(UnitModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Whatever file the provider yields backs the wrapper, and the module reads and writes it
    // under the key "unitDisplayFlow".
    return Preconditions.checkNotNull(module.providesFlowDisplay(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnitModule_ProvidesFlowDisplayFactory create(UnitModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UnitModule_ProvidesFlowDisplayFactory(module, sharedPreferencesProvider);
  }

  public static StringPreference proxyProvidesFlowDisplay(UnitModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesFlowDisplay(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
