/*
 * Makes the GraphManager's MarkerManagerInterface injectable by calling
 * GraphManagerModule.providesMarkerManagerInterface each time get runs. The static proxy calls the
 * same method on a module instance supplied by the caller. There are no other dependencies.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.nfx.android.graph.androidgraph.MarkerManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphManagerModule_ProvidesMarkerManagerInterfaceFactory implements Factory<MarkerManagerInterface> {
  private final GraphManagerModule module;

  public GraphManagerModule_ProvidesMarkerManagerInterfaceFactory(GraphManagerModule module) {
    this.module = module;
  }

  @Override
  public MarkerManagerInterface get() {
    // Consumers such as the preferences driver and the touch listener depend on this being
    // non-null, so a null from the GraphManager is rejected here.
    return Preconditions.checkNotNull(module.providesMarkerManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GraphManagerModule_ProvidesMarkerManagerInterfaceFactory create(
      GraphManagerModule module) {
    return new GraphManagerModule_ProvidesMarkerManagerInterfaceFactory(module);
  }

  public static MarkerManagerInterface proxyProvidesMarkerManagerInterface(
      GraphManagerModule instance) {
    return Preconditions.checkNotNull(instance.providesMarkerManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
