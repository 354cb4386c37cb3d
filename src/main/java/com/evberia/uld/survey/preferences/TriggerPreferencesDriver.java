/*
 * Applies trigger settings. Peak hold adds or removes an extra graph signal, fed by a
 * PeakHoldInput registered as a listener on the audio adapter. Hold-off settings are forwarded to
 * the adapter unchanged. The only state the driver keeps is the current PeakHoldInput, which is
 * null until peak hold is first enabled. After peak hold is enabled, every signal's y zoom is
 * pointed at the graph's y zoom display.
 */
package com.evberia.uld.survey.preferences;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.evberia.uld.R;
import com.evberia.uld.survey.audioinput.PeakHoldInput;
import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.SignalBufferInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;

public class TriggerPreferencesDriver {
    private final Activity activity;
    private final GraphViewInterface graphViewInterface;
    private final SignalManagerInterface signalManagerInterface;
    private final TarsosDspToNfxAudioEventAdapter tarsosDspToNfxAudioEventAdapter;
    /**
     * Set by createPeakHoldSignal. removePeakHoldSignal detaches this input but leaves the field
     * pointing at it, so peakHoldTimeout still updates the last input created.
     */
    private PeakHoldInput peakHoldInput = null;

    public TriggerPreferencesDriver(Activity activity,
                                    GraphViewInterface graphViewInterface,
                                    SignalManagerInterface signalManagerInterface,
                                    TarsosDspToNfxAudioEventAdapter tarsosDspToNfxAudioEventAdapter) {
        this.activity = activity;
        this.graphViewInterface = graphViewInterface;
        this.signalManagerInterface = signalManagerInterface;
        this.tarsosDspToNfxAudioEventAdapter = tarsosDspToNfxAudioEventAdapter;
    }

    public void peakHoldEnable(boolean enable, int timeout_in_ms) {
        // When disabling, timeout_in_ms is ignored. Enabling always rebuilds the signal, so two
        // calls with true replace the first input with a new one.
        if(enable) {
            createPeakHoldSignal(timeout_in_ms);
        } else {
            removePeakHoldSignal();
        }
    }

    public void peakHoldTimeout(int timeout_in_ms) {
        // If no peak-hold input exists yet, the timeout is dropped rather than stored. A later
        // enable uses its own timeout argument instead.
        if(peakHoldInput != null) {
            peakHoldInput.setPeakHoldRetainTime(timeout_in_ms);
        }
    }

    public void holdOffEnable(boolean enable, int timeout_in_ms) {
        tarsosDspToNfxAudioEventAdapter.setProcessingHoldOff(enable);
        // The retain time is set even when hold-off is disabled, so it is already in place when
        // hold-off is switched on later.
        tarsosDspToNfxAudioEventAdapter.setHoldOffRetainTime(timeout_in_ms);
    }

    public void holdOffTimeout(int timeout_in_ms) {
        tarsosDspToNfxAudioEventAdapter.setHoldOffRetainTime(timeout_in_ms);
    }

    private void createPeakHoldSignal(int timeout_in_ms) {
        // Every start of the audio recalls peak hold; the input of the previous start goes first.
        removePeakHoldSignal();
        // The input is sized with the adapter's buffer size, the same length passed to addSignal
        // below.
        peakHoldInput = new PeakHoldInput(tarsosDspToNfxAudioEventAdapter.getBufferSize(), timeout_in_ms);
        final int signalIndex = activity.getResources().getInteger(R.integer.peak_hold);
        // The microphone signal has to exist already at its resource index, because the x-axis
        // parameters of its buffer are reused for the new peak-hold signal.
        final SignalBufferInterface microphone_input =
                signalManagerInterface.getSignalBufferInterface(
                        activity.getResources().getInteger(R.integer.microphone_input));

        // The peak hold signal shares the microphone input's x axis
        peakHoldInput.setInputListenerToGraph(signalManagerInterface.addSignal(signalIndex,
                tarsosDspToNfxAudioEventAdapter.getBufferSize(),
                microphone_input.getXAxisParameters(),
                ContextCompat.getColor(activity, R.color.peak_hold_signal)));
        // The listener is added only after the input is connected to its graph signal, so the
        // graph output is in place before the adapter can deliver audio to the input.
        tarsosDspToNfxAudioEventAdapter.addInputListener(peakHoldInput);
        // Re-pointing every signal's y zoom at the graph's y zoom display makes the new peak-hold
        // trace share the same vertical zoom as the other signals.
        alignAllYZoomDisplays();
    }

    private void removePeakHoldSignal() {
        // The null guard only covers detaching the input. removeSignal runs regardless, so
        // disabling before any enable still asks the manager to remove the peak-hold index.
        if(peakHoldInput != null) {
            tarsosDspToNfxAudioEventAdapter.removeInputListener(peakHoldInput);
            peakHoldInput.inputRemoved();
        }

        final int signalIndex = activity.getResources().getInteger(R.integer.peak_hold);

        signalManagerInterface.removeSignal(signalIndex);
    }

    private void alignAllYZoomDisplays() {
        final int numberOfSignals = activity.getResources().getInteger(R.integer.number_of_signals);

        // Indices 0 up to number_of_signals minus 1 are visited, and indices with no buffer are
        // skipped. For example, with number_of_signals set to 3 and buffers only at 0 and 2, two
        // signals are aligned.
        for (int i = 0; i < numberOfSignals; ++i) {
            SignalBufferInterface signalBufferInterface = signalManagerInterface.getSignalBufferInterface(i);

            if(signalBufferInterface != null) {
                signalBufferInterface.getYZoomDisplay().setZoomDisplay(graphViewInterface.getGraphYZoomDisplay());
            }
        }
    }
}
