/*
 * Supplies the integer hold-off timeout wrapper. On each get() it pulls the Activity and the
 * SharedPreferences from their providers, hands them to the module, and rejects a null result with
 * a NullPointerException carrying the fixed message. No instance is cached, so two requests yield
 * two wrappers over the same key.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggerPreferencesModule_ProvidesHoldOffTimeoutFactory implements Factory<IntegerPreference> {
  private final TriggerPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggerPreferencesModule_ProvidesHoldOffTimeoutFactory(TriggerPreferencesModule module,
      Provider<Activity> activityProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IntegerPreference get() {
    // The provider calls run left to right, Activity then SharedPreferences, before the module
    // builds the wrapper.
    return Preconditions.checkNotNull(module.providesHoldOffTimeout(activityProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerPreferencesModule_ProvidesHoldOffTimeoutFactory create(
      TriggerPreferencesModule module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggerPreferencesModule_ProvidesHoldOffTimeoutFactory(module, activityProvider, sharedPreferencesProvider);
  }

  /**
   * Lets code bypass providers while keeping the non-null guarantee of get().
   */
  public static IntegerPreference proxyProvidesHoldOffTimeout(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesHoldOffTimeout(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
