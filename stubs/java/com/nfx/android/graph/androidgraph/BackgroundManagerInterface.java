// Stand-in for com.nfx.android.graph.androidgraph.BackgroundManagerInterface (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

/**
 * The graph's background.
 */
public interface BackgroundManagerInterface {
    GridLines getYGridLines();
}
