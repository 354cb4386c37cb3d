/*
 * Publishes one GraphManager, passed in at construction, and the interfaces taken from it as
 * injectable types. Every provides method reads from that same stored manager, so the graph view,
 * signal, marker, average-frequency and background managers bound here all belong to one graph.
 * Each call asks the manager again rather than keeping its own copy.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.nfx.android.graph.androidgraph.AverageFrequencyManagerInterface;
import com.nfx.android.graph.androidgraph.BackgroundManagerInterface;
import com.nfx.android.graph.androidgraph.GraphManager;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;

import dagger.Module;
import dagger.Provides;

@Module
public class GraphManagerModule {

    /**
     * Assigned only in the constructor and never changed; if it is null, every provides method
     * below throws NullPointerException.
     */
    private final GraphManager graphManager;

    public GraphManagerModule(GraphManager graphManager) {
        this.graphManager = graphManager;
    }

    @Provides GraphManager providesGraphManager() {
        return graphManager;
    }

    @Provides GraphViewInterface providesGraphView() {
        return graphManager.getGraphViewInterface();
    }

    @Provides SignalManagerInterface providesSignalManagerInterface() {
        return graphManager.getSignalManagerInterface();
    }

    @Provides MarkerManagerInterface providesMarkerManagerInterface() {
        return graphManager.getMarkerManagerInterface();
    }

    @Provides AverageFrequencyManagerInterface providesAverageFrequencyManagerInterface() {
        return graphManager.getAverageFrequencyManager();
    }

    @Provides BackgroundManagerInterface providesBackgroundManagerInterface() { return graphManager.getBackgroundManagerInterface(); }
}
