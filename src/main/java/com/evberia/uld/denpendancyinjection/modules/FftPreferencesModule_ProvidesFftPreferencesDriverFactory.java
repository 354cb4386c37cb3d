/*
 * Builds an FftPreferencesDriver for the dependency graph by pulling an Activity, a
 * GraphViewInterface, a MarkerManagerInterface and a DbAverageCalculator from their providers and
 * passing them to FftPreferencesModule.providesFftPreferencesDriver. The instance path (create or
 * the constructor, then get) delays every lookup until get is called. The static proxy method
 * instead takes arguments that are already resolved and never touches a provider. Both paths
 * reject a null result with the same message.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;

import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.evberia.uld.survey.preferences.FftPreferencesDriver;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FftPreferencesModule_ProvidesFftPreferencesDriverFactory implements Factory<FftPreferencesDriver> {
  private final FftPreferencesModule module;

  /**
   * Providers are stored instead of values, so each get call queries them again; whether that
   * yields a new or shared object depends on how each type is bound.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<GraphViewInterface> graphViewInterfaceProvider;

  private final Provider<MarkerManagerInterface> markerManagerInterfaceProvider;

  private final Provider<DbAverageCalculator> dbAverageCalculatorProvider;

  public FftPreferencesModule_ProvidesFftPreferencesDriverFactory(FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<DbAverageCalculator> dbAverageCalculatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.graphViewInterfaceProvider = graphViewInterfaceProvider;
    this.markerManagerInterfaceProvider = markerManagerInterfaceProvider;
    this.dbAverageCalculatorProvider = dbAverageCalculatorProvider;
  }

  @Override
  public FftPreferencesDriver get() {
    // Arguments are resolved left to right, Activity first, so an exception from an earlier
    // provider stops the later ones from being asked. checkNotNull throws NullPointerException
    // with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesFftPreferencesDriver(activityProvider.get(), graphViewInterfaceProvider.get(), markerManagerInterfaceProvider.get(), dbAverageCalculatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FftPreferencesModule_ProvidesFftPreferencesDriverFactory create(FftPreferencesModule module,
      Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<DbAverageCalculator> dbAverageCalculatorProvider) {
    // Same as calling the constructor; nothing is checked here, so a null module or provider only
    // fails later inside get.
    return new FftPreferencesModule_ProvidesFftPreferencesDriverFactory(module, activityProvider, graphViewInterfaceProvider, markerManagerInterfaceProvider, dbAverageCalculatorProvider);
  }

  public static FftPreferencesDriver proxyProvidesFftPreferencesDriver(FftPreferencesModule instance,
      Activity activity, GraphViewInterface graphViewInterface,
      MarkerManagerInterface markerManagerInterface, DbAverageCalculator dbAverageCalculator) {
    return Preconditions.checkNotNull(instance.providesFftPreferencesDriver(activity, graphViewInterface, markerManagerInterface, dbAverageCalculator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
