/*
 * Supplies the unit SharedPreferences to Dagger: get obtains the Application from its provider,
 * hands it to the module's providesUnitSharedPreferences and throws a NullPointerException if that
 * returns null. The static proxy does the same with an Application passed in directly, and create
 * only wraps the constructor.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitModule_ProvidesUnitSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final UnitModule module;

  /**
   * Read at each get call rather than at construction, so the Application is resolved only when
   * preferences are requested.
   */
  private final Provider<Application> applicationProvider;

  public UnitModule_ProvidesUnitSharedPreferencesFactory(UnitModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.providesUnitSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnitModule_ProvidesUnitSharedPreferencesFactory create(UnitModule module,
      Provider<Application> applicationProvider) {
    return new UnitModule_ProvidesUnitSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidesUnitSharedPreferences(UnitModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.providesUnitSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
