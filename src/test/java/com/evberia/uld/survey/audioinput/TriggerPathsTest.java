/*
 * Feeds synthetic tone frames through the audio adapter and checks which spectra reach a recording
 * listener, then drives the peak-hold input directly and checks which held spectra it forwards to
 * its graph listener. Buffers records a copy of every spectrum it receives, so a test can check
 * both how many passed and their values. Timing rests on Robolectric's shadow system clock, which
 * moves only when a test advances it, so the hold-off retain time and the peak-hold timeout expire
 * exactly where the test says.
 */
package com.evberia.uld.survey.audioinput;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.nfx.android.graph.androidgraph.GraphManager;
import com.nfx.android.graph.graphbufferinput.InputListener;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The trigger paths: the spectra that hold-off lets through, and the peaks peak hold keeps. */
@RunWith(RobolectricTestRunner.class)
public class TriggerPathsTest {

    private static final int FFT_SIZE = 1024;

    /** Keeps a copy of every buffer it is handed. */
    private static class Buffers extends InputListener {
        final List<float[]> received = new ArrayList<>();

        @Override
        public void bufferUpdate(float[] buffer) {
            // Cloned so that later writes into the passed array cannot alter entries already
            // recorded.
            received.add(buffer.clone());
        }

        @Override
        public void inputBlockSizeUpdate(int blockSize) {
        }

        @Override
        public void inputRemoved() {
        }
    }

    @Test
    public void framesAreAveragedOverTenOrUnderHoldOffPassOnlyAboveTheHeldPeakUntilItsTimeout() {
        TarsosDspToNfxAudioEventAdapter adapter = new TarsosDspToNfxAudioEventAdapter(new GraphManager(RuntimeEnvironment.getApplication(), null), FFT_SIZE);
        Buffers listener = new Buffers();
        adapter.addInputListener(listener);

        adapter.process(frame(0.5));
        // Multiplied by ten to undo the ten-frame average, giving the peak of one frame's spectrum
        // alone; the later checks compare against it.
        float loudest = max(listener.received.get(0)) * 10;
        // The first frame comes out as a tenth: the other nine of the ten averaged are still empty.
        adapter.process(frame(0.5));
        // Two equal frames of the ten now hold data, so the peak is 2/10 of one frame's peak, that
        // is loudest / 5.
        assertEquals(loudest / 5, max(listener.received.get(1)), 1e-3);

        // A retain time of 1000 ms, measured on the shadow clock that the advances below move.
        adapter.setHoldOffRetainTime(1000);
        adapter.setProcessingHoldOff(true);
        adapter.process(frame(0.5));
        // Under hold-off the frame is passed without the ten-frame average, so its peak is that of
        // one frame.
        assertEquals(loudest, max(listener.received.get(2)), 1e-3);
        // A quiet frame below the held peak is not passed, and neither is the next frame at the
        // same 0.5 amplitude. Only a strictly louder frame gets through, as the 0.6 one does.
        adapter.process(frame(0.01));
        adapter.process(frame(0.5));
        assertEquals(3, listener.received.size());
        adapter.process(frame(0.6));
        assertEquals(4, listener.received.size());

        // 500 ms is within the 1000 ms retain time, so the quiet frame is still held back. After
        // another 600 ms, 1100 ms in all, the hold has run out and the quiet frame passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        adapter.process(frame(0.01));
        assertEquals(4, listener.received.size());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        adapter.process(frame(0.01));
        assertEquals(5, listener.received.size());
    }

    @Test
    public void peakHoldKeepsEachBinsHighestValueUntilItsTimeout() {
        Buffers graph = new Buffers();
        PeakHoldInput peakHold = new PeakHoldInput(2, 1000);
        peakHold.setInputListenerToGraph(graph);

        // Two bins with a 1000 ms timeout. The first buffer is forwarded as it is, and the second
        // raises only bin 1 to 0.4. The third changes no peak, so only two buffers reach the
        // graph.
        peakHold.bufferUpdate(new float[]{0.5f, 0.2f});
        peakHold.bufferUpdate(new float[]{0.3f, 0.4f});
        peakHold.bufferUpdate(new float[]{0.3f, 0.4f});
        assertEquals(2, graph.received.size());
        assertArrayEquals(new float[]{0.5f, 0.4f}, graph.received.get(1), 0);

        // 1001 ms passes the 1000 ms timeout, so the held peaks are dropped and the lower new
        // values are forwarded as they are.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
        peakHold.bufferUpdate(new float[]{0.1f, 0.1f});
        assertArrayEquals(new float[]{0.1f, 0.1f}, graph.received.get(2), 0);
    }

    /** 4 FFT frames of samples with a 36.1 kHz tone at 192 kHz in the newest one. */
    private static AudioEvent frame(double amplitude) {
        // Only the last quarter holds the tone. With an overlap of three FFT frames, each event
        // brings one new frame of 1024 samples.
        float[] samples = new float[FFT_SIZE * 4];
        for (int i = FFT_SIZE * 3; i < samples.length; i++) {
            samples[i] = (float) (amplitude * Math.sin(2 * Math.PI * 36100 * i / 192000));
        }
        // The format is 192 kHz, 16-bit, mono, signed and little-endian, matching the sample rate
        // used in the sine above.
        AudioEvent event = new AudioEvent(new TarsosDSPAudioFormat(192000, 16, 1, true, false));
        event.setFloatBuffer(samples);
        event.setOverlap(FFT_SIZE * 3);
        return event;
    }

    private static float max(float[] buffer) {
        // Starting at negative infinity lets an all-negative buffer return its true maximum; an
        // empty buffer returns negative infinity.
        float max = Float.NEGATIVE_INFINITY;
        for (float value : buffer) {
            max = Math.max(max, value);
        }
        return max;
    }
}
