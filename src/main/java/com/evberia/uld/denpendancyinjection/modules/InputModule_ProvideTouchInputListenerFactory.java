/*
 * Builds the touch listener by resolving five providers and passing their values to
 * InputModule.provideTouchInputListener. No provider is queried until get runs. The adapter
 * provider is the one that depends on other bindings, since building the adapter itself needs the
 * Activity and graph view. The static proxy takes ready-made arguments and bypasses the providers.
 * Both paths reject a null listener.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;

import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;
import com.nfx.android.graph.graphuserinput.TouchInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputModule_ProvideTouchInputListenerFactory implements Factory<TouchInput.TouchListener> {
  private final InputModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<GraphViewInterface> graphViewInterfaceProvider;

  private final Provider<SignalManagerInterface> signalManagerInterfaceProvider;

  private final Provider<MarkerManagerInterface> markerManagerInterfaceProvider;

  /**
   * Supplies the same adapter type that InputModule.providesAdapter builds, so resolving it can
   * parse the bin-size resource if no scoped instance exists yet.
   */
  private final Provider<TarsosDspToNfxAudioEventAdapter> adapterProvider;

  public InputModule_ProvideTouchInputListenerFactory(InputModule module,
      Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> adapterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.graphViewInterfaceProvider = graphViewInterfaceProvider;
    this.signalManagerInterfaceProvider = signalManagerInterfaceProvider;
    this.markerManagerInterfaceProvider = markerManagerInterfaceProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TouchInput.TouchListener get() {
    // Providers are resolved in parameter order, with the adapter last, so a failure in an earlier
    // one skips building the adapter. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTouchInputListener(activityProvider.get(), graphViewInterfaceProvider.get(), signalManagerInterfaceProvider.get(), markerManagerInterfaceProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InputModule_ProvideTouchInputListenerFactory create(InputModule module,
      Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> adapterProvider) {
    // Same as the constructor; no argument is checked here, so a null provider fails only when get
    // is called.
    return new InputModule_ProvideTouchInputListenerFactory(module, activityProvider, graphViewInterfaceProvider, signalManagerInterfaceProvider, markerManagerInterfaceProvider, adapterProvider);
  }

  public static TouchInput.TouchListener proxyProvideTouchInputListener(InputModule instance,
      Activity activity, GraphViewInterface graphViewInterface,
      SignalManagerInterface signalManagerInterface,
      MarkerManagerInterface markerManagerInterface,
      TarsosDspToNfxAudioEventAdapter adapter) {
    // Works like get but with caller-supplied values, so no provider, scope or bin-size parsing is
    // involved.
    return Preconditions.checkNotNull(instance.provideTouchInputListener(activity, graphViewInterface, signalManagerInterface, markerManagerInterface, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
