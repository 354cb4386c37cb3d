// Stand-in for com.nfx.android.graph.graphbufferinput.Input (graph library, served by no registry).
package com.nfx.android.graph.graphbufferinput;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source of buffers. Listeners may be added and removed on any thread while the input notifies
 * them on its own; a listener already added is not added twice.
 */
public abstract class Input {
    private final CopyOnWriteArrayList<InputListener> inputListeners = new CopyOnWriteArrayList<>();

    public void addInputListener(InputListener inputListener) {
        inputListeners.addIfAbsent(inputListener);
    }

    /**
     * Does not call the listener's inputRemoved.
     */
    public void removeInputListener(InputListener inputListener) {
        inputListeners.remove(inputListener);
    }

    protected void notifyListenersOfBufferChange(float[] buffer) {
        for (InputListener inputListener : inputListeners) {
            inputListener.bufferUpdate(buffer);
        }
    }

    protected void notifyListenersOfInputBlockSizeUpdate(int blockSize) {
        for (InputListener inputListener : inputListeners) {
            inputListener.inputBlockSizeUpdate(blockSize);
        }
    }

    /**
     * @return the length of the buffers handed to the listeners
     */
    public abstract int getBufferSize();

    public abstract void setBufferSize(int bufferSize);

    public abstract void start();

    public abstract void stop();

    public abstract void initialise();

    public abstract boolean isPaused();

    public abstract void pause();

    public abstract void unpause();

    public abstract int getSampleRate();

    public abstract void setSampleRate(int sampleRate) throws Exception;

    public abstract TriggerDetection getTriggerDetection();

    public abstract boolean hasTriggerDetection();
}
