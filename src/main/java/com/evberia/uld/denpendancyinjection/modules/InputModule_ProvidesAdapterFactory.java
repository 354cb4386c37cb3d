/*
 * Provides the TarsosDspToNfxAudioEventAdapter by passing the Activity and GraphViewInterface from
 * its providers to InputModule.providesAdapter. Because that method parses the bin size from a
 * resource, each get call can throw NumberFormatException as well as NullPointerException. The
 * static proxy does the same with values supplied by the caller.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;

import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.nfx.android.graph.androidgraph.GraphViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputModule_ProvidesAdapterFactory implements Factory<TarsosDspToNfxAudioEventAdapter> {
  private final InputModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<GraphViewInterface> graphViewInterfaceProvider;

  public InputModule_ProvidesAdapterFactory(InputModule module, Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.graphViewInterfaceProvider = graphViewInterfaceProvider;
  }

  @Override
  public TarsosDspToNfxAudioEventAdapter get() {
    // Activity is resolved first, and the module reads the bin-size string from it before the
    // adapter is built; a null adapter is rejected with this message.
    return Preconditions.checkNotNull(module.providesAdapter(activityProvider.get(), graphViewInterfaceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InputModule_ProvidesAdapterFactory create(InputModule module,
      Provider<Activity> activityProvider,
      Provider<GraphViewInterface> graphViewInterfaceProvider) {
    return new InputModule_ProvidesAdapterFactory(module, activityProvider, graphViewInterfaceProvider);
  }

  public static TarsosDspToNfxAudioEventAdapter proxyProvidesAdapter(InputModule instance,
      Activity activity, GraphViewInterface graphViewInterface) {
    return Preconditions.checkNotNull(instance.providesAdapter(activity, graphViewInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
