// Stand-in for com.nfx.android.graph.androidgraph.Scale (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

/**
 * How values are spread along an axis.
 */
public enum Scale {
    linear,
    logarithmic
}
