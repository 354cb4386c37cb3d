// Stand-in for com.nfx.android.graph.graphbufferinput.MicrophoneFFTInput (graph library, served by no registry).
package com.nfx.android.graph.graphbufferinput;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.nfx.android.graph.androidgraph.GraphViewInterface;

import be.tarsos.dsp.util.fft.FFT;

/**
 * Reads the microphone on its own thread and hands the FFT magnitudes of each block of samples to
 * the listeners: binSize samples give binSize / 2 magnitudes.
 */
public class MicrophoneFFTInput extends Input {
    protected GraphViewInterface graphViewInterface;
    /**
     * The magnitudes of the last transform.
     */
    protected float[] magnitudeBuffer;
    /**
     * The magnitudes after applyMagnitudeConversions, as handed to the listeners.
     */
    protected float[] returnedMagnitudeBuffer;
    private FFT fft;
    private float[] transformBuffer;
    private int sampleRate = 44100;
    private volatile boolean running = false, paused = false;

    public MicrophoneFFTInput(GraphViewInterface graphViewInterface, int binSize) {
        this.graphViewInterface = graphViewInterface;
        allocate(binSize);
    }

    private void allocate(int samples) {
        fft = new FFT(samples);
        transformBuffer = new float[samples];
        magnitudeBuffer = new float[samples / 2];
        returnedMagnitudeBuffer = new float[samples / 2];
    }

    /**
     * Copies the magnitudes unchanged.
     */
    protected void applyMagnitudeConversions() {
        System.arraycopy(magnitudeBuffer, 0, returnedMagnitudeBuffer, 0, magnitudeBuffer.length);
    }

    /**
     * Fills magnitudeBuffer from the samples and returnedMagnitudeBuffer from that.
     */
    protected void transformSignalToFftSignal(float[] buffer) {
        System.arraycopy(buffer, 0, transformBuffer, 0, transformBuffer.length);
        fft.forwardTransform(transformBuffer);
        fft.modulus(transformBuffer, magnitudeBuffer);
        applyMagnitudeConversions();
    }

    /**
     * Called with each block of samples read.
     */
    protected void readDone(float[] buffer) {
        if (isRunning()) {
            transformSignalToFftSignal(buffer);
            notifyListenersOfBufferChange(returnedMagnitudeBuffer);
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public int getBufferSize() {
        return returnedMagnitudeBuffer.length;
    }

    /**
     * Call while stopped.
     */
    @Override
    public void setBufferSize(int bufferSize) {
        allocate(bufferSize * 2);
        notifyListenersOfInputBlockSizeUpdate(bufferSize);
    }

    @Override
    public void start() {
        running = true;
        new Thread(this::readMicrophone, "Microphone FFT Input").start();
    }

    private void readMicrophone() {
        int samples = transformBuffer.length;
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), samples * 2));
        short[] pcm = new short[samples];
        float[] buffer = new float[samples];
        audioRecord.startRecording();
        try {
            while (running && audioRecord.read(pcm, 0, samples) == samples) {
                if (!paused) {
                    for (int i = 0; i < samples; i++) {
                        buffer[i] = pcm[i] / 32768f;
                    }
                    readDone(buffer);
                }
            }
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    /**
     * Clears the buffers.
     */
    @Override
    public void initialise() {
        allocate(transformBuffer.length);
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void unpause() {
        paused = false;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Takes effect from the next start.
     */
    @Override
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public TriggerDetection getTriggerDetection() {
        return null;
    }

    @Override
    public boolean hasTriggerDetection() {
        return false;
    }
}
