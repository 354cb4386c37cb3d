package com.evberia.uld.survey.audioinput;

import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.graphbufferinput.MicrophoneFFTInput;

/**
 * This class is an extension of the standard MicrophoneFFTInput in the NFX Graphing library.
 * The class has been adapted for CALMS.
 */
class CalmsFftInput extends MicrophoneFFTInput {


    CalmsFftInput(GraphViewInterface graphViewInterface, int binSize) {
        super(graphViewInterface, binSize);
    }

    /**
     * Converts the FFT magnitudes to dB, offsets them by 110 and scales them by the Y axis maximum.
     */
    @Override
    protected void applyMagnitudeConversions() {
        // Without a graph there is no Y axis maximum, so the buffer is left unconverted.
        if (graphViewInterface != null) {
            int length = returnedMagnitudeBuffer.length;
            for (int i = 0; i < length; i++) {
                // A zero magnitude gives negative infinity here and stays so. Example: 0.001
                // becomes -60 dB, 50 after the offset, 0.5 with a Y maximum of 100.
                returnedMagnitudeBuffer[i] = (float) Math.log10(magnitudeBuffer[i]) * 20;
                returnedMagnitudeBuffer[i] += 110;
                returnedMagnitudeBuffer[i] /=
                graphViewInterface.getGraphParameters().getYAxisParameters().getMaximumValue();
            }
        }
    }
}
