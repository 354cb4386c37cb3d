package com.evberia.uld.survey.audioinput;

import android.os.SystemClock;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.util.fft.FFT;

import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.graphbufferinput.Input;
import com.nfx.android.graph.graphbufferinput.TriggerDetection;

/**
 * An AudioProcessor from the Tarsos DSP Library for performing FFT calculations and passing the
 * resulting magnitudes to the input listeners.
 */
public class TarsosDspToNfxAudioEventAdapter extends Input implements AudioProcessor {

    /**
     * amplitudes holds bufferSize / 2 bins and is reused: converted, averaged and handed to
     * listeners in place.
     */
    private float[] amplitudes, transformBuffer;
    private GraphViewInterface graphViewInterface;
    private FFT fft;
    /**
     * Applied with the bin count as a divisor before the dB conversion. Example: bufferSize 1024
     * gives 512 bins, divided by 512 * 0.6361, about 325.7.
     */
    private static final float FUDGE = 0.6361f;
    private boolean isPaused = false;

    /**
     * History buffers used to average the FFT results.  This is filled from the amplitudes array.
     */
    private float[][] historyMagnitudeBuffers;

    /**
     * Used to index the history buffers
     */
    private int historyIndex = 0, numberOfHistoryBuffers = 10;

    /**
     * Certain modes require the buffers held back
     */
    private boolean processingHoldOff = false;


    /**
     * Used in the Hold off mode
     */
    private long holdOffRetainTime = 0, lastBufferUpdate = 0;

    /**
     * Used in the Hold off mode
     */
    private float previousMaxMagnitude;

    /**
     * @param graphViewInterface required for the graphing interface class to obtain the magnitude maximum
     * @param bufferSize         is the sample buffer size of the FFT.  This must be a power of 2.
     */
    public TarsosDspToNfxAudioEventAdapter(GraphViewInterface graphViewInterface, int bufferSize) {
        this.graphViewInterface = graphViewInterface;
        fft = new FFT(bufferSize);
        amplitudes = new float[bufferSize / 2];
        transformBuffer = new float[bufferSize];

        // History starts as zeros, so early averages are pulled down. After the first frame, each
        // bin is one tenth of its value.
        historyMagnitudeBuffers = new float[numberOfHistoryBuffers][bufferSize / 2];
    }


    @Override
    public boolean process(AudioEvent audioEvent) {
        if (!isPaused) {
            float[] floatBuffer = audioEvent.getFloatBuffer();
            // Events whose non-overlap part is not exactly the FFT size are dropped without
            // notifying listeners.
            if (floatBuffer.length - audioEvent.getOverlap() == fft.size()) {
                // Copied out because forwardTransform works in place and would overwrite the
                // event's samples.
                System.arraycopy(floatBuffer, audioEvent.getOverlap(), transformBuffer, 0, floatBuffer.length - audioEvent.getOverlap());

                fft.forwardTransform(transformBuffer);
                fft.modulus(transformBuffer, amplitudes);

                applyMagnitudeConversions(amplitudes);

                // Hold-off frames skip averaging and do not enter the history.
                if (processingHoldOff) {
                    processHoldOff();
                } else {
                    applyingFFTAveraging();
                    notifyListenersOfBufferChange(amplitudes);
                }
            }
        }
        // Returning true keeps later processors in the chain running, even while paused.
        return true;
    }

    @Override
    public void processingFinished() {

    }

    private void applyMagnitudeConversions(float[] amplitudes) {
        int length = amplitudes.length;
        double fudgedLength = length * FUDGE;
        for (int i = 0; i < length; i++) {
            // A zero magnitude gives log10(0), which is negative infinity.
            amplitudes[i] = (float) (amplitudes[i] / fudgedLength);

            amplitudes[i] = (float) Math.log10(amplitudes[i]) * 20;
            amplitudes[i] += 110;//offset the dB value by 110
            amplitudes[i] /= graphViewInterface.getGraphParameters().getYAxisParameters().getMaximumValue();
        }
    }


    private void applyingFFTAveraging() {
        // The index advances before writing, so the first frame lands in slot 1. Slot order does
        // not affect the mean.
        if (++historyIndex >= numberOfHistoryBuffers) {
            historyIndex = 0;
        }

        int length = amplitudes.length;

        System.arraycopy(amplitudes, 0, historyMagnitudeBuffers[historyIndex], 0, length);

        for (int i = 0; i < length; i++) {
            amplitudes[i] = 0;
            for (int j = 0; j < numberOfHistoryBuffers; j++) {
                amplitudes[i] += historyMagnitudeBuffers[j][i];
            }
            // Plain mean of the last 10 frames of dB-scaled values, not of linear power.
            amplitudes[i] /= numberOfHistoryBuffers;
        }
    }

    private void processHoldOff() {
        long currentTime = SystemClock.elapsedRealtime();
        // lastBufferUpdate starts at 0, so the first hold-off frame resets the ceiling unless the
        // retain time exceeds the time since boot.
        if (currentTime - lastBufferUpdate > holdOffRetainTime) {
            //Reset the ceiling if the time since the last update is greater than the retain time of the peak.
            previousMaxMagnitude = 0;
        }

        boolean highestMagnitudes = false;
        for (float magnitude : amplitudes) {
            if (magnitude > previousMaxMagnitude) {
                highestMagnitudes = true;
                previousMaxMagnitude = magnitude;
            }
        }

        if (highestMagnitudes) {
            notifyListenersOfBufferChange(amplitudes);
            lastBufferUpdate = currentTime;
        }
    }

    @Override
    public int getBufferSize() {
        // Reports the bin count, half the FFT size.
        return amplitudes.length;
    }


    @Override
    public void setBufferSize(int bufferSize) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void initialise() {

    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public void pause() {
        isPaused = true;
    }

    @Override
    public void unpause() {
        isPaused = false;
    }

    @Override
    public int getSampleRate() {
        return 0;
    }

    @Override
    public void setSampleRate(int sampleRate) throws Exception {

    }

    @Override
    public TriggerDetection getTriggerDetection() {
        return null;
    }

    @Override
    public boolean hasTriggerDetection() {
        return false;
    }


    public void setHoldOffRetainTime(long mHoldOffRetainTime) {
        holdOffRetainTime = mHoldOffRetainTime;
    }

    public void setProcessingHoldOff(boolean processingHoldOff) {
        this.processingHoldOff = processingHoldOff;
    }


}
