/*
 * Creates a new peak-hold flag wrapper on every get(), feeding the module the current Activity and
 * SharedPreferences from the stored providers. A null from the module throws at once, so consumers
 * of this factory can rely on a non-null BooleanPreference.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until get() runs.
 */
public final class TriggerPreferencesModule_ProvidesPeakHoldFactory implements Factory<BooleanPreference> {
  private final TriggerPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggerPreferencesModule_ProvidesPeakHoldFactory(TriggerPreferencesModule module,
      Provider<Activity> activityProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Inside the module, the Activity supplies both the key string and the resource default, so it
    // must be usable for resource lookups when this runs.
    return Preconditions.checkNotNull(module.providesPeakHold(activityProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerPreferencesModule_ProvidesPeakHoldFactory create(
      TriggerPreferencesModule module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggerPreferencesModule_ProvidesPeakHoldFactory(module, activityProvider, sharedPreferencesProvider);
  }

  public static BooleanPreference proxyProvidesPeakHold(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesPeakHold(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
