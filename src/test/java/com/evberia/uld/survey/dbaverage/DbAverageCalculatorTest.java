/*
 * Builds a DbAverageCalculator for the 32 to 40 kHz band and gives it linear axes of 0 to 96 kHz
 * and 0 to 120 dB. It then feeds spectra of fractions and reads the relative and absolute
 * averages, the published values, the CA flow and the cost estimate. The graph parameters are set
 * before any buffer, so each fraction maps to a dB value.
 */
package com.evberia.uld.survey.dbaverage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nfx.android.graph.androidgraph.AxisScale.AxisParameters;
import com.nfx.android.graph.androidgraph.AxisScale.GraphParameters;
import com.nfx.android.graph.androidgraph.Scale;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dB average: the band of the spectrum, the zero offset and a typed value. */
public class DbAverageCalculatorTest {

    private final DbAverageCalculator calculator = new DbAverageCalculator(32000, 40000);
    /** 512 bins over 0-96 kHz, as from the microphone; values are fractions of 0-120 dB. */
    private final float[] spectrum = new float[512];

    @Before
    public void setUp() {
        // On a linear 0 to 120 dB axis a fraction reads as 120 times its value: 0.75 is 90 dB and
        // 0.25 is 30 dB.
        calculator.setGraphParameters(new GraphParameters(new AxisParameters(0, 96000, Scale.linear), new AxisParameters(0, 120, Scale.linear)));
    }

    @Test
    public void averagesOnlyTheBinsOfTheBandAndReadsTheMeanOnTheDbAxis() {
        Arrays.fill(spectrum, 0.25f);
        // Bins 171 to 212 lie between 32 and 40 kHz; the bins just outside are loud.
        Arrays.fill(spectrum, 171, 213, 0.75f);
        // At 187.5 Hz a bin, bin 170 starts below 32 kHz and bin 213 ends above 40 kHz. Both are
        // set to full scale, which would lift the mean above 90 if they were counted.
        spectrum[170] = 1;
        spectrum[213] = 1;
        List<Float> published = new ArrayList<>();
        calculator.getRelativeDbAverageObservable().subscribe(published::add);

        calculator.bufferUpdate(spectrum);
        assertEquals(90, calculator.getRelativeDbAverage(), 1e-3);
        assertEquals(90, calculator.getAbsoluteDbAverage(), 1e-3);
        // One buffer publishes exactly one value, 90.
        assertEquals(Arrays.asList(90f), published);

        // With the minimum at 0, the 30 dB bins below the band are counted too, so the mean drops
        // under 60.
        calculator.setMinimumLimit(0);
        calculator.bufferUpdate(spectrum);
        assertTrue(calculator.getRelativeDbAverage() < 60);
    }

    @Test
    public void theZeroOffsetLowersOnlyTheRelativeValueAndATypedValueCountsAsDbUntilTheNextBuffer() {
        Arrays.fill(spectrum, 0.75f);
        calculator.bufferUpdate(spectrum);
        calculator.setZeroOffset(80);
        // 90 minus the offset of 80 gives 10; the absolute value ignores the offset.
        assertEquals(10, calculator.getRelativeDbAverage(), 1e-3);
        assertEquals(90, calculator.getAbsoluteDbAverage(), 1e-3);
        calculator.setZeroOffset(100);
        // An offset above the average clamps the relative value at 0 rather than -10, and the flow
        // derived from it is 0.
        assertEquals(0, calculator.getRelativeDbAverage(), 0);
        assertEquals(0, calculator.getCaFlow(6), 0);

        calculator.setZeroOffset(0);
        // The offset is reset to 0 first, so the typed 60 is read directly as the relative value.
        calculator.setAverage(60);
        assertEquals(60, calculator.getRelativeDbAverage(), 0);
        assertEquals(0.0006448, calculator.getCaFlow(1), 1e-7);
        // m³/s times cost a m³ times hours of 3600 s.
        assertEquals(0.0006448 * 0.02 * 4000 * 3600, calculator.getCostEstimation(1, 0.02, 4000), 0.01);

        // The next buffer replaces the typed value with the measured 90.
        calculator.bufferUpdate(spectrum);
        assertEquals(90, calculator.getRelativeDbAverage(), 1e-3);
    }
}
