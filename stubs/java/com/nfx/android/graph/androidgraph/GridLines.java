// Stand-in for the grid lines of the graph library com.nfx.android.graph (served by no registry).
package com.nfx.android.graph.androidgraph;

/**
 * Evenly spaced grid lines across one axis, each labelled with its value.
 */
public class GridLines {
    private volatile int numberOfGridLines = 10;
    private final Runnable onChange;

    GridLines(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * The axis is divided into this many parts.
     */
    public void setNumberOfGridLines(int numberOfGridLines) {
        this.numberOfGridLines = numberOfGridLines;
        onChange.run();
    }

    int getNumberOfGridLines() {
        return numberOfGridLines;
    }
}
