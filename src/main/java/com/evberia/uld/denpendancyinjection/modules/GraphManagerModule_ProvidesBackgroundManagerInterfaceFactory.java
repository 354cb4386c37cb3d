/*
 * Exposes GraphManagerModule.providesBackgroundManagerInterface as a factory that needs no other
 * dependencies. Each get call asks the module again, which reads from its stored GraphManager. The
 * static proxy reaches the same method on a module the caller passes in.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.nfx.android.graph.androidgraph.BackgroundManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphManagerModule_ProvidesBackgroundManagerInterfaceFactory implements Factory<BackgroundManagerInterface> {
  private final GraphManagerModule module;

  public GraphManagerModule_ProvidesBackgroundManagerInterfaceFactory(GraphManagerModule module) {
    this.module = module;
  }

  @Override
  public BackgroundManagerInterface get() {
    // A null background manager from the GraphManager is turned into a NullPointerException here.
    return Preconditions.checkNotNull(module.providesBackgroundManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GraphManagerModule_ProvidesBackgroundManagerInterfaceFactory create(
      GraphManagerModule module) {
    return new GraphManagerModule_ProvidesBackgroundManagerInterfaceFactory(module);
  }

  public static BackgroundManagerInterface proxyProvidesBackgroundManagerInterface(
      GraphManagerModule instance) {
    return Preconditions.checkNotNull(instance.providesBackgroundManagerInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
