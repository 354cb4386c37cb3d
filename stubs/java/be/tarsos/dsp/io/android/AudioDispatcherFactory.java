// Stands in for TarsosDSP's Android AudioDispatcherFactory (not in the served jar): an
// AudioDispatcher reading the default microphone through AudioRecord, mono 16-bit PCM.
package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

public class AudioDispatcherFactory {

    /**
     * Starts recording at once. audioBufferSize and bufferOverlap are in samples.
     *
     * @throws IllegalStateException when the microphone cannot be opened
     */
    public static AudioDispatcher fromDefaultMicrophone(int sampleRate, int audioBufferSize, int bufferOverlap) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minBufferSize, audioBufferSize * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("The microphone cannot be opened at " + sampleRate + " Hz");
        }
        record.startRecording();
        TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        return new AudioDispatcher(new AudioRecordInputStream(record, format), audioBufferSize, bufferOverlap);
    }

    /** The recorder's bytes; after close, reads give the end of the stream. */
    private static class AudioRecordInputStream implements TarsosDSPAudioInputStream {
        private final AudioRecord record;
        private final TarsosDSPAudioFormat format;
        private volatile boolean closed;

        AudioRecordInputStream(AudioRecord record, TarsosDSPAudioFormat format) {
            this.record = record;
            this.format = format;
        }

        @Override
        public long skip(long bytesToSkip) {
            int n = (int) bytesToSkip;
            return Math.max(read(new byte[n], 0, n), 0);
        }

        @Override
        public int read(byte[] b, int off, int len) {
            if (closed) return -1;
            int n = record.read(b, off, len);
            return n < 0 ? -1 : n;
        }

        @Override
        public synchronized void close() {
            if (closed) return;
            closed = true;
            record.stop();
            record.release();
        }

        @Override
        public TarsosDSPAudioFormat getFormat() {
            return format;
        }

        @Override
        public long getFrameLength() {
            return -1;
        }
    }
}
