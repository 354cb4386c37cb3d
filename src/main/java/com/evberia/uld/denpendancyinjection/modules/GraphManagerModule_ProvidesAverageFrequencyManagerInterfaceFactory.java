/*
 * Turns GraphManagerModule.providesAverageFrequencyManagerInterface into a factory. It holds only
 * the module, so every get call asks the stored GraphManager for its average-frequency manager
 * again. The static proxy does the same for a module instance the caller supplies.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.nfx.android.graph.androidgraph.AverageFrequencyManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphManagerModule_ProvidesAverageFrequencyManagerInterfaceFactory implements Factory<AverageFrequencyManagerInterface> {
  private final GraphManagerModule module;

  public GraphManagerModule_ProvidesAverageFrequencyManagerInterfaceFactory(GraphManagerModule module) {
    this.module = module;
  }

  @Override
  public AverageFrequencyManagerInterface get() {
    // If the GraphManager returns null, checkNotNull throws NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(module.providesAverageFrequencyManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GraphManagerModule_ProvidesAverageFrequencyManagerInterfaceFactory create(
      GraphManagerModule module) {
    return new GraphManagerModule_ProvidesAverageFrequencyManagerInterfaceFactory(module);
  }

  public static AverageFrequencyManagerInterface proxyProvidesAverageFrequencyManagerInterface(
      GraphManagerModule instance) {
    return Preconditions.checkNotNull(instance.providesAverageFrequencyManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
