// Stand-in for the zoom display of the graph library com.nfx.android.graph (served by no registry).
package com.nfx.android.graph.androidgraph;

/**
 * The zoom of an axis. A signal's display can follow another one, as every signal follows the
 * graph's Y display. The app never zooms, so traces are drawn over the full Y axis.
 */
public class ZoomDisplay {
    private volatile ZoomDisplay zoomDisplay = this;

    /**
     * Makes this display follow the given one.
     */
    public void setZoomDisplay(ZoomDisplay zoomDisplay) {
        this.zoomDisplay = zoomDisplay;
    }
}
