/*
 * Supplies the frequency-axis StringPreference by passing the current Activity and
 * SharedPreferences from their providers to FftPreferencesModule.providesFrequencyAxis. Neither
 * provider is asked until get runs, and every get call builds its result again through the module.
 * The static proxy does the same with values the caller already holds. Both paths turn a null from
 * the module into a NullPointerException.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FftPreferencesModule_ProvidesFrequencyAxisFactory implements Factory<StringPreference> {
  private final FftPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FftPreferencesModule_ProvidesFrequencyAxisFactory(FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Activity is resolved before SharedPreferences; if either provider throws, the module method
    // is never called.
    return Preconditions.checkNotNull(module.providesFrequencyAxis(activityProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FftPreferencesModule_ProvidesFrequencyAxisFactory create(FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FftPreferencesModule_ProvidesFrequencyAxisFactory(module, activityProvider, sharedPreferencesProvider);
  }

  public static StringPreference proxyProvidesFrequencyAxis(FftPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesFrequencyAxis(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
