/*
 * Wraps GraphManagerModule.providesGraphManager so that the GraphManager given to the module's
 * constructor can be injected. get and the static proxy both return that stored instance unchanged
 * after a null check.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.nfx.android.graph.androidgraph.GraphManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphManagerModule_ProvidesGraphManagerFactory implements Factory<GraphManager> {
  private final GraphManagerModule module;

  public GraphManagerModule_ProvidesGraphManagerFactory(GraphManagerModule module) {
    this.module = module;
  }

  @Override
  public GraphManager get() {
    // The module only returns its field, so this throws only if the module was built with a null
    // manager.
    return Preconditions.checkNotNull(module.providesGraphManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GraphManagerModule_ProvidesGraphManagerFactory create(GraphManagerModule module) {
    return new GraphManagerModule_ProvidesGraphManagerFactory(module);
  }

  public static GraphManager proxyProvidesGraphManager(GraphManagerModule instance) {
    return Preconditions.checkNotNull(instance.providesGraphManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
