/*
 * Forwards an FFT magnitude buffer to listeners only when some bin beats a ceiling, which is the
 * highest magnitude seen since the last reset. The ceiling drops to 0 once holdOffRetainTime
 * milliseconds pass with nothing forwarded.
 */
package com.evberia.uld.survey.audioinput;

import android.os.SystemClock;

import com.nfx.android.graph.androidgraph.GraphViewInterface;

/**
 * This FFT Input only propagates the values above the previous peak found.
 */
public class HoldOffFFTInput extends CalmsFftInput {


    private long holdOffRetainTime = 0, lastBufferUpdate = 0;

    private float previousMaxMagnitude;

    public HoldOffFFTInput(GraphViewInterface graphSignalInputInterface, int binSize, long holdOffRetainTime) {
        super(graphSignalInputInterface, binSize);
        previousMaxMagnitude = graphSignalInputInterface.getGraphParameters().getYAxisParameters().getMinimumValue();
        this.holdOffRetainTime = holdOffRetainTime;
    }


    @Override
    protected void readDone(float[] buffer) {
        if (isRunning()) {
            long currentTime = SystemClock.elapsedRealtime();

            // lastBufferUpdate starts at 0, so the first read usually resets. Example: retain 500,
            // last forward at 1000, now 1600: 600 > 500 resets.
            if (currentTime - lastBufferUpdate > holdOffRetainTime) {
                //Reset the ceiling if the time since the last update is greater than the retain time of the peak.
                previousMaxMagnitude = 0;
            }

            transformSignalToFftSignal(buffer);

            boolean highestMagnitudes = false;
            // The ceiling ends at this buffer's maximum, and one bin above it forwards the whole
            // buffer.
            for (float magnitude : returnedMagnitudeBuffer) {
                if (magnitude > previousMaxMagnitude) {
                    highestMagnitudes = true;
                    previousMaxMagnitude = magnitude;
                }
            }

            if (highestMagnitudes) {
                notifyListenersOfBufferChange(returnedMagnitudeBuffer);
                // Only forwarded buffers restart the retain window.
                lastBufferUpdate = currentTime;
            }

        }
    }

    public void setHoldOffRetainTime(long mHoldOffRetainTime) {
        this.holdOffRetainTime = mHoldOffRetainTime;
    }


}
