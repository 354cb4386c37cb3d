// Stand-in for com.nfx.android.graph.androidgraph.SignalManagerInterface (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

import com.nfx.android.graph.androidgraph.AxisScale.AxisParameters;
import com.nfx.android.graph.graphbufferinput.InputListener;

/**
 * Adds and removes the signals a graph draws.
 */
public interface SignalManagerInterface {
    /**
     * Adds a signal, replacing any signal with the same id. Value i of each buffer lies at
     * xAxisParameters' minimum plus i / bufferSize of its span; values are fractions of the
     * graph's Y axis.
     *
     * @return the listener that takes the signal's buffers
     */
    InputListener addSignal(int id, int bufferSize, AxisParameters xAxisParameters, int color);

    void removeSignal(int id);

    /**
     * @return the signal with that id, or null if there is none
     */
    SignalBufferInterface getSignalBufferInterface(int id);
}
