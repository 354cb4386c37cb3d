/*
 * Factory for the peak-hold timeout as an IntegerPreference. Each get() resolves the Activity and
 * SharedPreferences through its providers, calls the module, and throws if the module returns
 * null. The static create method and the constructor take the same arguments, and the proxy method
 * makes the same call and check without providers.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggerPreferencesModule_ProvidesPeakHoldTimeoutFactory implements Factory<IntegerPreference> {
  private final TriggerPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggerPreferencesModule_ProvidesPeakHoldTimeoutFactory(TriggerPreferencesModule module,
      Provider<Activity> activityProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IntegerPreference get() {
    // Each call yields a distinct wrapper; the module reads the timeout's default from an integer
    // resource at that moment.
    return Preconditions.checkNotNull(module.providesPeakHoldTimeout(activityProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggerPreferencesModule_ProvidesPeakHoldTimeoutFactory create(
      TriggerPreferencesModule module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggerPreferencesModule_ProvidesPeakHoldTimeoutFactory(module, activityProvider, sharedPreferencesProvider);
  }

  /**
   * For callers that already hold resolved dependencies; the null check matches get().
   */
  public static IntegerPreference proxyProvidesPeakHoldTimeout(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesPeakHoldTimeout(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
