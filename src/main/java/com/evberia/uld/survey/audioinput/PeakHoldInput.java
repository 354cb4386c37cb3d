package com.evberia.uld.survey.audioinput;

import android.os.SystemClock;

import com.nfx.android.graph.graphbufferinput.InputListener;

/**
 * This input will retain the maximum magnitudes from the FFT input over a specific period of time.
 */
public class PeakHoldInput extends InputListener {

    /**
     * lastBufferUpdate starts at 0, so the first difference is the full elapsed realtime, which
     * expires any peak whose retain time is shorter.
     */
    private long peakHoldRetainTime = 0, lastBufferUpdate = 0;
    /**
     * Age in milliseconds of each bin's held peak, parallel to peakBuffer.
     */
    private long[] peakBufferRefresh;
    private float[] peakBuffer;
    private InputListener inputListenerToGraph;

    public PeakHoldInput(int blockSize, long retainTime) {
        peakBuffer = new float[blockSize];
        peakBufferRefresh = new long[blockSize];
        this.peakHoldRetainTime = retainTime;
    }


    /**
     * Used when the dimensions of the input buffer change.
     */
    @Override
    public void inputBlockSizeUpdate(int blockSize) {
        //Let the next listener know about the update
        inputListenerToGraph.inputBlockSizeUpdate(blockSize);
        peakBuffer = new float[blockSize];
        peakBufferRefresh = new long[blockSize];
    }

    @Override
    public void bufferUpdate(float[] buffer) {
        int length = buffer.length;
        boolean isRefreshed = false;
        long currentTime = SystemClock.elapsedRealtime();
        long difference = currentTime - lastBufferUpdate;
        lastBufferUpdate = currentTime;
        for (int i = 0; i < length; i++) {
            // Every bin ages by the time since the previous update, whether or not it is replaced.
            peakBufferRefresh[i] += difference;

            //Updating the buffer only if the magnitude exceeds the peak or the peak has expired
            if (buffer[i] > peakBuffer[i] || peakBufferRefresh[i] > peakHoldRetainTime) {
                peakBuffer[i] = buffer[i];
                peakBufferRefresh[i] = 0;
                isRefreshed = true;
            }
        }
        if (inputListenerToGraph != null) {
            if (isRefreshed) {//Only inform the listener if the buffer has altered
                // The same peakBuffer array is passed each time and is changed in place on later
                // updates.
                inputListenerToGraph.bufferUpdate(peakBuffer);
            }
        }
    }


    @Override
    public void inputRemoved() {
        inputListenerToGraph.inputRemoved();
    }

    public void setInputListenerToGraph(InputListener inputListenerToGraph) {
        this.inputListenerToGraph = inputListenerToGraph;
    }

    public void setPeakHoldRetainTime(long peakHoldRetainTime) {
        this.peakHoldRetainTime = peakHoldRetainTime;
    }
}
