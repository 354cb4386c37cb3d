/*
 * Makes the GraphManager's GraphViewInterface injectable through
 * GraphManagerModule.providesGraphView. Each get call asks the module again; the static proxy does
 * the same for a module passed in by the caller.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.nfx.android.graph.androidgraph.GraphViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphManagerModule_ProvidesGraphViewFactory implements Factory<GraphViewInterface> {
  private final GraphManagerModule module;

  public GraphManagerModule_ProvidesGraphViewFactory(GraphManagerModule module) {
    this.module = module;
  }

  @Override
  public GraphViewInterface get() {
    // A null graph view from the GraphManager causes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesGraphView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GraphManagerModule_ProvidesGraphViewFactory create(GraphManagerModule module) {
    return new GraphManagerModule_ProvidesGraphViewFactory(module);
  }

  public static GraphViewInterface proxyProvidesGraphView(GraphManagerModule instance) {
    return Preconditions.checkNotNull(instance.providesGraphView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
