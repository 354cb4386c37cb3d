/*
 * Builds the hold-off flag wrapper each time get() is called, passing the module the Activity and
 * SharedPreferences taken from two providers. The result is checked for null, so a broken binding
 * fails at the request rather than later in the code that reads the flag.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggerPreferencesModule_ProvidesHoldOffFactory implements Factory<BooleanPreference> {
  private final TriggerPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggerPreferencesModule_ProvidesHoldOffFactory(TriggerPreferencesModule module,
      Provider<Activity> activityProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Both providers are read before the module runs; with an unscoped SharedPreferences binding,
    // that can mean a new lookup per call.
    return Preconditions.checkNotNull(module.providesHoldOff(activityProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerPreferencesModule_ProvidesHoldOffFactory create(
      TriggerPreferencesModule module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggerPreferencesModule_ProvidesHoldOffFactory(module, activityProvider, sharedPreferencesProvider);
  }

  /**
   * Static route for code that owns the module and its arguments; it applies the same null check.
   */
  public static BooleanPreference proxyProvidesHoldOff(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesHoldOff(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
