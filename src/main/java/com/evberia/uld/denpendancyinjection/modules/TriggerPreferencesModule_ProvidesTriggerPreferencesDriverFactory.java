/*
 * Resolves the four collaborators of a TriggerPreferencesDriver through providers and hands them
 * to the module, which calls the driver's constructor. Providers are stored rather than values, so
 * the graph view, signal manager and audio adapter are taken at request time. A scope wrapped
 * around this factory decides how long a driver lives. A null from the module raises a
 * NullPointerException with a fixed message instead of being returned.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;

import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.evberia.uld.survey.preferences.TriggerPreferencesDriver;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for TriggerPreferencesDriver. Every get() builds a new driver; the component keeps the
 * one of its scope in a DoubleCheck.
 */
public final class TriggerPreferencesModule_ProvidesTriggerPreferencesDriverFactory implements Factory<TriggerPreferencesDriver> {
  private final TriggerPreferencesModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<GraphViewInterface> graphViewInterfaceProvider;

  private final Provider<SignalManagerInterface> signalManagerInterfaceProvider;

  /**
   * All four providers must be non-null: get() dereferences each one with no check of its own.
   */
  private final Provider<TarsosDspToNfxAudioEventAdapter> tarsosDspToNfxAudioEventAdapterProvider;

  public TriggerPreferencesModule_ProvidesTriggerPreferencesDriverFactory(
      TriggerPreferencesModule module, Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> tarsosDspToNfxAudioEventAdapterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.graphViewInterfaceProvider = graphViewInterfaceProvider;
    this.signalManagerInterfaceProvider = signalManagerInterfaceProvider;
    this.tarsosDspToNfxAudioEventAdapterProvider = tarsosDspToNfxAudioEventAdapterProvider;
  }

  @Override
  public TriggerPreferencesDriver get() {
    // Providers are called left to right (Activity, graph view, signal manager, audio adapter), so
    // any side effect of resolving the graph view happens before the signal manager is requested.
    return Preconditions.checkNotNull(module.providesTriggerPreferencesDriver(activityProvider.get(), graphViewInterfaceProvider.get(), signalManagerInterfaceProvider.get(), tarsosDspToNfxAudioEventAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; it stores the arguments and resolves nothing.
   */
  public static TriggerPreferencesModule_ProvidesTriggerPreferencesDriverFactory create(
      TriggerPreferencesModule module, Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> tarsosDspToNfxAudioEventAdapterProvider) {
    return new TriggerPreferencesModule_ProvidesTriggerPreferencesDriverFactory(module, activityProvider, graphViewInterfaceProvider, signalManagerInterfaceProvider, tarsosDspToNfxAudioEventAdapterProvider);
  }

  /**
   * Builds a driver outside any scope, so calling this twice gives two separate drivers.
   */
  public static TriggerPreferencesDriver proxyProvidesTriggerPreferencesDriver(
      TriggerPreferencesModule instance, Activity activity,
      GraphViewInterface graphViewInterface,
      SignalManagerInterface signalManagerInterface,
      TarsosDspToNfxAudioEventAdapter tarsosDspToNfxAudioEventAdapter) {
    return Preconditions.checkNotNull(instance.providesTriggerPreferencesDriver(activity, graphViewInterface, signalManagerInterface, tarsosDspToNfxAudioEventAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
