/*
 * Makes the GraphManager's SignalManagerInterface injectable by calling
 * GraphManagerModule.providesSignalManagerInterface on each get. The static proxy reaches the same
 * module method directly. Both paths reject a null result.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.nfx.android.graph.androidgraph.SignalManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphManagerModule_ProvidesSignalManagerInterfaceFactory implements Factory<SignalManagerInterface> {
  private final GraphManagerModule module;

  public GraphManagerModule_ProvidesSignalManagerInterfaceFactory(GraphManagerModule module) {
    this.module = module;
  }

  @Override
  public SignalManagerInterface get() {
    // If the GraphManager returns null, this throws NullPointerException instead of passing null
    // to a consumer such as the touch listener.
    return Preconditions.checkNotNull(module.providesSignalManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GraphManagerModule_ProvidesSignalManagerInterfaceFactory create(
      GraphManagerModule module) {
    return new GraphManagerModule_ProvidesSignalManagerInterfaceFactory(module);
  }

  public static SignalManagerInterface proxyProvidesSignalManagerInterface(
      GraphManagerModule instance) {
    return Preconditions.checkNotNull(instance.providesSignalManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
