// Stand-in for com.nfx.android.graph.androidgraph.GraphViewInterface (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

import com.nfx.android.graph.androidgraph.AxisScale.GraphParameters;

/**
 * The drawing side of a graph: its axes and whether it redraws as signals change.
 */
public interface GraphViewInterface {
    /**
     * Redraws the graph each time a signal receives a buffer.
     */
    void start();

    /**
     * Stops redrawing on new buffers.
     */
    void stop();

    /**
     * The graph's axes. The Y axis is the fixed full range that signal values are fractions of.
     */
    GraphParameters getGraphParameters();

    void setXAxisLinear();

    void setXAxisLogarithmic();

    ZoomDisplay getGraphYZoomDisplay();
}
