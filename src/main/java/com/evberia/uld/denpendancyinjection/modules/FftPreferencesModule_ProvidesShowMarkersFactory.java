/*
 * Supplies the show-markers BooleanPreference by handing the Activity and SharedPreferences from
 * its providers to FftPreferencesModule.providesShowMarkers. Lookups happen only inside get, once
 * per call, so repeated calls go back to the module each time. The static proxy skips the
 * providers and takes ready values. Both paths throw NullPointerException if the module returns
 * null.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FftPreferencesModule_ProvidesShowMarkersFactory implements Factory<BooleanPreference> {
  private final FftPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FftPreferencesModule_ProvidesShowMarkersFactory(FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Activity is resolved first, then SharedPreferences; a null preference from the module is
    // rejected here, not passed on.
    return Preconditions.checkNotNull(module.providesShowMarkers(activityProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FftPreferencesModule_ProvidesShowMarkersFactory create(FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FftPreferencesModule_ProvidesShowMarkersFactory(module, activityProvider, sharedPreferencesProvider);
  }

  public static BooleanPreference proxyProvidesShowMarkers(FftPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providesShowMarkers(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
