// Stand-in for com.nfx.android.graph.androidgraph.AverageFrequencyManagerInterface (graph library, served by no
// registry). The app only passes it around, so it declares nothing.
package com.nfx.android.graph.androidgraph;

public interface AverageFrequencyManagerInterface {
}
