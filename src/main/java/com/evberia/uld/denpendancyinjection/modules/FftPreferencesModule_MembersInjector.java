/*
 * Runs each provider method of FftPreferencesModule on an existing module instance, taking
 * arguments from five providers held since construction. injectMembers calls the three preference
 * methods and then the driver method. The static helpers do the same for callers that supply the
 * arguments themselves. This class does not store the objects these calls return.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.evberia.uld.survey.preferences.FftPreferencesDriver;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FftPreferencesModule_MembersInjector
    implements MembersInjector<FftPreferencesModule> {
  private final Provider<Activity> activityProvider;

  /**
   * An unqualified SharedPreferences provider; whichever file it yields is the one the three
   * preference methods wrap.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GraphViewInterface> graphViewInterfaceProvider;

  private final Provider<MarkerManagerInterface> markerManagerInterfaceProvider;

  private final Provider<DbAverageCalculator> dbAverageCalculatorProvider;

  public FftPreferencesModule_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<DbAverageCalculator> dbAverageCalculatorProvider) {
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.graphViewInterfaceProvider = graphViewInterfaceProvider;
    this.markerManagerInterfaceProvider = markerManagerInterfaceProvider;
    this.dbAverageCalculatorProvider = dbAverageCalculatorProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface so callers do not
   * depend on this class.
   */
  public static MembersInjector<FftPreferencesModule> create(
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<DbAverageCalculator> dbAverageCalculatorProvider) {
    return new FftPreferencesModule_MembersInjector(
        activityProvider,
        sharedPreferencesProvider,
        graphViewInterfaceProvider,
        markerManagerInterfaceProvider,
        dbAverageCalculatorProvider);
  }

  @Override
  public void injectMembers(FftPreferencesModule instance) {
    // activityProvider.get runs once per method call, so four times per injectMembers, and
    // sharedPreferencesProvider.get runs three times; if those providers are unscoped, each call
    // may see a fresh object.
    injectProvidesDbAverageLimits(instance, activityProvider.get(), sharedPreferencesProvider.get());
    injectProvidesFrequencyAxis(instance, activityProvider.get(), sharedPreferencesProvider.get());
    injectProvidesShowMarkers(instance, activityProvider.get(), sharedPreferencesProvider.get());
    // The driver method takes none of the preferences created above, so no data passes between
    // these four calls.
    injectProvidesFftPreferencesDriver(
        instance,
        activityProvider.get(),
        graphViewInterfaceProvider.get(),
        markerManagerInterfaceProvider.get(),
        dbAverageCalculatorProvider.get());
  }

  /**
   * Returns the module's result unchanged, with no null check, unlike the factory classes.
   */
  public static StringPreference injectProvidesDbAverageLimits(
      FftPreferencesModule instance, Activity activity, SharedPreferences sharedPreferences) {
    return instance.providesDbAverageLimits(activity, sharedPreferences);
  }

  public static StringPreference injectProvidesFrequencyAxis(
      FftPreferencesModule instance, Activity activity, SharedPreferences sharedPreferences) {
    return instance.providesFrequencyAxis(activity, sharedPreferences);
  }

  public static BooleanPreference injectProvidesShowMarkers(
      FftPreferencesModule instance, Activity activity, SharedPreferences sharedPreferences) {
    return instance.providesShowMarkers(activity, sharedPreferences);
  }

  /**
   * Passes the four arguments through in the same order as the module method's parameters.
   */
  public static FftPreferencesDriver injectProvidesFftPreferencesDriver(
      FftPreferencesModule instance,
      Activity activity,
      GraphViewInterface graphViewInterface,
      MarkerManagerInterface markerManagerInterface,
      DbAverageCalculator dbAverageCalculator) {
    return instance.providesFftPreferencesDriver(
        activity, graphViewInterface, markerManagerInterface, dbAverageCalculator);
  }
}
