// Stand-in for com.nfx.android.graph.androidgraph.MarkerManagerInterface (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

/**
 * Markers read out a signal's X and Y values at spread positions across the graph.
 */
public interface MarkerManagerInterface {
    void addMarker(int signalId, int color);

    void removeMarkers(int signalId);

    void representXAsInteger();

    void representYAsFloat();
}
