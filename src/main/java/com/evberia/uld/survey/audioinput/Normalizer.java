/*
 * Scales samples in place by an adaptive gain and clips them to [-1, 1]. Each clipped sample
 * lowers the gain by 0.1, and a buffer with no scaled sample above 0.8 in magnitude raises it by
 * 0.5.
 */
package com.evberia.uld.survey.audioinput;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;

public class Normalizer implements AudioProcessor
{
    private static final double GAIN_LIMIT = 50.0f;

    private static final double GAIN_STEP_UP = 0.5f, GAIN_STEP_DOWN = 0.1;

    private double gain = 1.0f;

    @Override
    public boolean process(AudioEvent audioEvent) {
        float[] floatBuffer = audioEvent.getFloatBuffer();

        boolean withinThreshold = true;
        int overLap = audioEvent.getOverlap();
        // Only samples after the overlap are scaled and written back.
        for (int i = overLap; i < floatBuffer.length; i++) {
            float sample = (float) (gain * floatBuffer[i]);
            float absSample = (sample > 0 ? sample : -sample);

            if (absSample > 0.8f) {
                withinThreshold = false;
            }

            if (sample > 1.0f) {
                sample = 1.0f;
                // The gain drops mid-loop, so later samples in this buffer get the reduced gain.
                subtractGain(GAIN_STEP_DOWN);
            } else if (sample < -1.0f) {
                sample = -1.0f;
                subtractGain(GAIN_STEP_DOWN);
            }

            floatBuffer[i] = sample;
        }

        if (withinThreshold) {
            addGain(GAIN_STEP_UP);
        }

        return true;
    }

    @Override
    public void processingFinished() {
    }

    private void addGain(double addGain){
        // The limit is checked before adding, so 49.9 becomes 50.4.
        if(gain<GAIN_LIMIT) {
            gain += addGain;
        }
    }

    private void subtractGain(double gain){
        this.gain-=gain;
    }
}
