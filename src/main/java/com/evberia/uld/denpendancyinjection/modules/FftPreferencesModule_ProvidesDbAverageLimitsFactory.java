/*
 * Adapts FftPreferencesModule.providesDbAverageLimits to a Factory. Every get reads the Activity
 * and the SharedPreferences from their providers, and the module wraps them in a new
 * StringPreference for the db average limits.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FftPreferencesModule_ProvidesDbAverageLimitsFactory
    implements Factory<StringPreference> {
  private final FftPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FftPreferencesModule_ProvidesDbAverageLimitsFactory(
      FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Both providers are read on each call, and a null StringPreference becomes a
    // NullPointerException with this message. Any NumberFormatException from the module's default
    // parsing passes straight through.
    return Preconditions.checkNotNull(
        module.providesDbAverageLimits(activityProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FftPreferencesModule_ProvidesDbAverageLimitsFactory create(
      FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FftPreferencesModule_ProvidesDbAverageLimitsFactory(
        module, activityProvider, sharedPreferencesProvider);
  }

  public static StringPreference proxyProvidesDbAverageLimits(
      FftPreferencesModule instance, Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.providesDbAverageLimits(activity, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
