/*
 * Adapts ActivityModule.providesSharedPreferences to Dagger's Factory interface. get pulls the
 * current Activity from its provider and calls the module on every call, with no caching. The
 * static proxy serves callers that already hold an Activity.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvidesSharedPreferencesFactory(
      ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module becomes a NullPointerException carrying this message, so consumers
    // never receive null.
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidesSharedPreferencesFactory create(
      ActivityModule module, Provider<Activity> activityProvider) {
    return new ActivityModule_ProvidesSharedPreferencesFactory(module, activityProvider);
  }

  /**
   * Same check as get, but skips the Activity provider.
   */
  public static SharedPreferences proxyProvidesSharedPreferences(
      ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
