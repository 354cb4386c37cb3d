/*
 * Supplies the lastUsername StringPreference by taking a SharedPreferences from its provider and
 * passing it to PreferencesModule.providesEmailStorage. The constructor and create() only store
 * the module and the provider. The get() method resolves the SharedPreferences and builds a new
 * StringPreference on each call, and the static proxy does the same with a SharedPreferences the
 * caller supplies.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidesEmailStorageFactory implements Factory<StringPreference> {
  private final PreferencesModule module;

  /**
   * The module method's parameter is qualified as common_pref, so this provider is expected to
   * yield that file's SharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesModule_ProvidesEmailStorageFactory(PreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // A null preference object from the module is rejected with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.providesEmailStorage(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesModule_ProvidesEmailStorageFactory create(PreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesModule_ProvidesEmailStorageFactory(module, sharedPreferencesProvider);
  }

  public static StringPreference proxyProvidesEmailStorage(PreferencesModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesEmailStorage(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
