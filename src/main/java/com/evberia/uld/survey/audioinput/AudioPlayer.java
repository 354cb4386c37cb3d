package com.evberia.uld.survey.audioinput;

import android.media.AudioFormat;
import android.media.AudioTrack;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

/**
 * Last processor of the survey chain: plays the shifted, filtered and normalised samples, mono
 * 16-bit, on an AudioTrack of the given stream type. Like Normalizer it writes only the samples
 * past the overlap, which are the new ones.
 */
public class AudioPlayer implements AudioProcessor {

    private final AudioTrack audioTrack;
    private boolean finished = false;

    public AudioPlayer(TarsosDSPAudioFormat format, int bufferSizeInSamples, int streamType) {
        audioTrack = new AudioTrack(streamType, (int) format.getSampleRate(), AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSizeInSamples * 2, AudioTrack.MODE_STREAM);
        audioTrack.play();
    }

    @Override
    public synchronized boolean process(AudioEvent audioEvent) {
        // stop() on the dispatcher may finish this player while the audio thread still delivers.
        if (finished) {
            return true;
        }
        float[] floatBuffer = audioEvent.getFloatBuffer();
        int overlap = audioEvent.getOverlap();
        short[] samples = new short[floatBuffer.length - overlap];
        for (int i = overlap; i < floatBuffer.length; i++) {
            samples[i - overlap] = (short) (floatBuffer[i] * Short.MAX_VALUE);
        }
        audioTrack.write(samples, 0, samples.length);
        return true;
    }

    @Override
    public synchronized void processingFinished() {
        if (!finished) {
            finished = true;
            audioTrack.stop();
            audioTrack.release();
        }
    }
}
