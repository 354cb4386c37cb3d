/*
 * Supplies AssessmentPreference by taking a SharedPreferences from its provider and passing it to
 * PreferencesModule.providesAssessmentStorage, which wraps it. The constructor and create() only
 * store the module and the provider. The get() method fetches the SharedPreferences and builds a
 * new wrapper on every call, and the static proxy does the same for a SharedPreferences the caller
 * already has.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.content.SharedPreferences;

import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidesAssessmentStorageFactory implements Factory<AssessmentPreference> {
  private final PreferencesModule module;

  /**
   * The module method's parameter is qualified as common_pref, so this provider is expected to
   * yield that file's SharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesModule_ProvidesAssessmentStorageFactory(PreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AssessmentPreference get() {
    // A null wrapper from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesAssessmentStorage(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesModule_ProvidesAssessmentStorageFactory create(
      PreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesModule_ProvidesAssessmentStorageFactory(module, sharedPreferencesProvider);
  }

  public static AssessmentPreference proxyProvidesAssessmentStorage(PreferencesModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesAssessmentStorage(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
