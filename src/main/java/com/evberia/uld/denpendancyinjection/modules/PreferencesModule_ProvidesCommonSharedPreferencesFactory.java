/*
 * Supplies the common SharedPreferences by taking the Application from its provider and passing it
 * to PreferencesModule.providesCommonSharedPreferences. The constructor and create() only keep the
 * module and the provider. The get() method asks for the Application on every call, and the static
 * proxy takes one directly. Both reject a null result.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidesCommonSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModule_ProvidesCommonSharedPreferencesFactory(
      PreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Android hands back the same SharedPreferences for the same file name, so repeated calls
    // reach one file even though nothing is cached here.
    return Preconditions.checkNotNull(module.providesCommonSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesModule_ProvidesCommonSharedPreferencesFactory create(
      PreferencesModule module, Provider<Application> applicationProvider) {
    return new PreferencesModule_ProvidesCommonSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidesCommonSharedPreferences(
      PreferencesModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providesCommonSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
