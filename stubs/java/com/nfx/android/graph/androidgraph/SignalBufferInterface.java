// Stand-in for com.nfx.android.graph.androidgraph.SignalBufferInterface (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

import com.nfx.android.graph.androidgraph.AxisScale.AxisParameters;

/**
 * One signal of a graph.
 */
public interface SignalBufferInterface {
    AxisParameters getXAxisParameters();

    ZoomDisplay getYZoomDisplay();
}
