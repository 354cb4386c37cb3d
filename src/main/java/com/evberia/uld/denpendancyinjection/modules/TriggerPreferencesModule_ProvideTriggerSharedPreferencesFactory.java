/*
 * Produces the trigger SharedPreferences on demand by calling the module with the Activity pulled
 * from its provider. It fails fast with a NullPointerException if the module returns null.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggerPreferencesModule_ProvideTriggerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final TriggerPreferencesModule module;

  private final Provider<Activity> activityProvider;

  public TriggerPreferencesModule_ProvideTriggerSharedPreferencesFactory(
      TriggerPreferencesModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Activity is fetched at each get(), so the file is opened for whichever activity the
    // provider currently yields.
    return Preconditions.checkNotNull(module.provideTriggerSharedPreferences(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerPreferencesModule_ProvideTriggerSharedPreferencesFactory create(
      TriggerPreferencesModule module, Provider<Activity> activityProvider) {
    return new TriggerPreferencesModule_ProvideTriggerSharedPreferencesFactory(module, activityProvider);
  }

  /**
   * Same null check for callers that already hold the module and Activity and skip the provider.
   */
  public static SharedPreferences proxyProvideTriggerSharedPreferences(TriggerPreferencesModule instance,
      Activity activity) {
    return Preconditions.checkNotNull(instance.provideTriggerSharedPreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
