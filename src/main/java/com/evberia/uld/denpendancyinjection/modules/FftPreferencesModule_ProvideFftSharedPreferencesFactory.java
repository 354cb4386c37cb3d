/*
 * Adapts FftPreferencesModule.provideFftSharedPreferences to a Factory. get fetches the Activity
 * from its provider and asks the module for the named preferences file. The static proxy does the
 * same for callers that already hold an Activity.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FftPreferencesModule_ProvideFftSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final FftPreferencesModule module;

  private final Provider<Activity> activityProvider;

  public FftPreferencesModule_ProvideFftSharedPreferencesFactory(
      FftPreferencesModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: each get reaches the module, which calls getSharedPreferences again.
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFftSharedPreferences(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FftPreferencesModule_ProvideFftSharedPreferencesFactory create(
      FftPreferencesModule module, Provider<Activity> activityProvider) {
    return new FftPreferencesModule_ProvideFftSharedPreferencesFactory(module, activityProvider);
  }

  public static SharedPreferences proxyProvideFftSharedPreferences(
      FftPreferencesModule instance, Activity activity) {
    return Preconditions.checkNotNull(
        instance.provideFftSharedPreferences(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
