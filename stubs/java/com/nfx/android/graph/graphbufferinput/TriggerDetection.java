// Stand-in for com.nfx.android.graph.graphbufferinput.TriggerDetection (graph library, served by no registry).
// The app only names it as a return type, so it declares nothing.
package com.nfx.android.graph.graphbufferinput;

public interface TriggerDetection {
}
