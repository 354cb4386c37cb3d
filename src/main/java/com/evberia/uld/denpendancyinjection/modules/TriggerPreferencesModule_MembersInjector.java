/*
 * Runs every provides method of the trigger module against one module instance, drawing each
 * argument from a Provider held since construction. injectMembers calls the five methods in a
 * fixed order (peak hold, peak hold timeout, hold off, hold off timeout, then the driver) and
 * drops each returned object. The static inject methods are thin forwarders that return the
 * module's result, so a caller can invoke a single one with arguments of its own. The driver is
 * built by calling the module method directly, so each injectMembers run constructs one more
 * driver, separate from any scoped instance.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.evberia.uld.survey.preferences.TriggerPreferencesDriver;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.IntegerPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggerPreferencesModule_MembersInjector implements MembersInjector<TriggerPreferencesModule> {
  private final Provider<Activity> activityProvider;

  /**
   * Unqualified type: the four preference methods receive whatever SharedPreferences this provider
   * yields, and their keys are read and written in that file.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GraphViewInterface> graphViewInterfaceProvider;

  private final Provider<SignalManagerInterface> signalManagerInterfaceProvider;

  private final Provider<TarsosDspToNfxAudioEventAdapter> tarsosDspToNfxAudioEventAdapterProvider;

  public TriggerPreferencesModule_MembersInjector(Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> tarsosDspToNfxAudioEventAdapterProvider) {
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.graphViewInterfaceProvider = graphViewInterfaceProvider;
    this.signalManagerInterfaceProvider = signalManagerInterfaceProvider;
    this.tarsosDspToNfxAudioEventAdapterProvider = tarsosDspToNfxAudioEventAdapterProvider;
  }

  public static MembersInjector<TriggerPreferencesModule> create(
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> tarsosDspToNfxAudioEventAdapterProvider) {
    return new TriggerPreferencesModule_MembersInjector(
      activityProvider, 
      sharedPreferencesProvider, 
      graphViewInterfaceProvider, 
      signalManagerInterfaceProvider, 
      tarsosDspToNfxAudioEventAdapterProvider);
  }

  @Override
  public void injectMembers(TriggerPreferencesModule instance) {
    // Each call asks the providers afresh, so an unscoped provider may hand a different Activity
    // or SharedPreferences object to each method.
    injectProvidesPeakHold(instance, activityProvider.get(), sharedPreferencesProvider.get());
    injectProvidesPeakHoldTimeout(instance, activityProvider.get(), sharedPreferencesProvider.get());
    injectProvidesHoldOff(instance, activityProvider.get(), sharedPreferencesProvider.get());
    injectProvidesHoldOffTimeout(instance, activityProvider.get(), sharedPreferencesProvider.get());
    // Last step. The driver's four arguments are fetched left to right, following Java's argument
    // evaluation order, before the module method runs.
    injectProvidesTriggerPreferencesDriver(instance, activityProvider.get(), graphViewInterfaceProvider.get(), signalManagerInterfaceProvider.get(), tarsosDspToNfxAudioEventAdapterProvider.get());
  }

  /**
   * Returns the module's wrapper unchecked: unlike the factory's proxy method, a null result is
   * passed back as is.
   */
  public static BooleanPreference injectProvidesPeakHold(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return instance.providesPeakHold(activity, sharedPreferences);
  }

  public static IntegerPreference injectProvidesPeakHoldTimeout(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return instance.providesPeakHoldTimeout(activity, sharedPreferences);
  }

  public static BooleanPreference injectProvidesHoldOff(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return instance.providesHoldOff(activity, sharedPreferences);
  }

  public static IntegerPreference injectProvidesHoldOffTimeout(TriggerPreferencesModule instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return instance.providesHoldOffTimeout(activity, sharedPreferences);
  }

  /**
   * Delegates straight to the module, which builds a new driver on each call.
   */
  public static TriggerPreferencesDriver injectProvidesTriggerPreferencesDriver(
      TriggerPreferencesModule instance, Activity activity,
      GraphViewInterface graphViewInterface,
      SignalManagerInterface signalManagerInterface,
      TarsosDspToNfxAudioEventAdapter tarsosDspToNfxAudioEventAdapter) {
    return instance.providesTriggerPreferencesDriver(activity, graphViewInterface, signalManagerInterface, tarsosDspToNfxAudioEventAdapter);
  }
}
