// Stand-in for com.nfx.android.graph.graphbufferinput.InputListener (graph library, served by no registry).
package com.nfx.android.graph.graphbufferinput;

/**
 * Receives the buffers of an Input. Called on the input's thread.
 */
public abstract class InputListener {
    /**
     * The input may reuse the buffer once this returns.
     */
    public abstract void bufferUpdate(float[] buffer);

    /**
     * The next buffers have blockSize values.
     */
    public abstract void inputBlockSizeUpdate(int blockSize);

    /**
     * No more buffers will come.
     */
    public abstract void inputRemoved();
}
