/*
 * Averages a band of each incoming graph buffer and turns the result into relative and absolute dB
 * values, which are pushed to two PublishSubjects on every buffer. The band is the x-axis range
 * minimumLimit..maximumLimit mapped onto buffer indices, and the buffer average is treated as a
 * fraction of the y-axis span. setAverage lets a value be given directly in dB, bypassing the
 * scaling until the next buffer. getCaFlow and getCostEstimation derive flow and cost from the
 * relative value.
 */
package com.evberia.uld.survey.dbaverage;

import com.nfx.android.graph.androidgraph.AxisScale.GraphParameters;
import com.nfx.android.graph.graphbufferinput.InputListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DbAverageCalculator extends InputListener{

    private final PublishSubject<Float> relativeDbAverageObservable = PublishSubject.create();

    private final PublishSubject<Float> absoluteDbAverageObservable = PublishSubject.create();

    private float average = 0.0F;

    private float zeroOffset = 0.0F;

    private int minimumLimit;

    private int maximumLimit;

    private boolean manualMode = false;

    private static final double CALCULATION_LOWER_LIMIT = 0.0;

    private GraphParameters graphParameters = null;

    public DbAverageCalculator(int minimumLimit, int maximumLimit){
        this.minimumLimit = minimumLimit;
        this.maximumLimit = maximumLimit;
    }

    public void setGraphParameters(GraphParameters graphParameters){
        this.graphParameters = graphParameters;
    }

    @Override
    public void bufferUpdate(float[] buffer){
        // A new buffer always ends manual mode, so a value from setAverage lasts only until the
        // next buffer arrives.
        manualMode = false;
        float sum = 0.0F;
        if (graphParameters != null) {
            float bufferLength = buffer.length;
            // Maps an x-axis value to an index by its fraction of the axis span; a limit a quarter
            // of the way along a 100-sample buffer gives index 25.
            int min = Math.round((minimumLimit - graphParameters.getXAxisParameters().getMinimumValue())/graphParameters.getXAxisParameters().getAxisSpan() * bufferLength);
            int max = Math.round((maximumLimit - graphParameters.getXAxisParameters().getMinimumValue())/graphParameters.getXAxisParameters().getAxisSpan() * bufferLength);
            for (int i = min; i < max; i++) {
                sum += buffer[i];
            }
            sum /= (max - min);
        }
        // Without graph parameters, the average is 0.
        average = sum;
        updateObservers();
    }

    @Override
    public void inputBlockSizeUpdate(int blockSize){

    }

    @Override
    public void inputRemoved(){

    }

    public void setMinimumLimit(int theMinimumLimit){
        minimumLimit = theMinimumLimit;
    }

    public void setMaximumLimit(int theMaximumLimit) {
        maximumLimit = theMaximumLimit;
    }

    private void updateObservers(){
        relativeDbAverageObservable.onNext(getRelativeDbAverage());
        absoluteDbAverageObservable.onNext(getAbsoluteDbAverage());
    }

    public float getRelativeDbAverage(){
        float result = average;
        if (graphParameters != null && !manualMode)  {
            // Scales the fraction onto the y axis: with a minimum of 0 and a span of 120, an
            // average of 0.5 gives 60, and a zero offset of 10 then leaves 50.
            result = graphParameters.getYAxisParameters().getMinimumValue() + graphParameters.getYAxisParameters().getAxisSpan() * average;
        }
        result -= zeroOffset;
        // The result is clamped to 0..200 after the offset is removed.
        if (result < 0.0F) {
            result = 0.0F;
        }
        if (result > 200.0F) {
            result = 200.0F;
        }
        return result;
    }

    public float getAbsoluteDbAverage(){
        float result = average;
        if (graphParameters != null && !manualMode) {
            result = graphParameters.getYAxisParameters().getMinimumValue() + graphParameters.getYAxisParameters().getAxisSpan() * average;
        }
        if (result < 0.0F) {
            result = 0.0F;
        }
        if (result > 200.0F) {
            result = 200.0F;
        }
        return result;
    }

    public void setAverage(float value){
        // Does not notify observers; the value is visible only through the getters.
        average = value;
        manualMode = true;
    }

    public float getZeroOffset() {
        return zeroOffset;
    }

    public void setZeroOffset(float value){
        zeroOffset = value;
    }

    public double getCaFlow(double caPressure){
        double averageResult = getRelativeDbAverage();

        // A relative average of 0 or less gives no flow, so a reading clamped to 0 returns 0.
        if (averageResult > CALCULATION_LOWER_LIMIT)
        {
            // Polynomial in the relative dB average and the log of the pressure
            double value = 0.00188215738595225 * averageResult
                    + 24.6196478547007 - 49.2793596100432 * Math.log(caPressure)
                    + 0.0132969949143267 * Math.pow(averageResult, 2) + 17.7952055250059 * Math.pow(Math.log(caPressure),2)
                    + 0.656051834472377 * averageResult * Math.log(caPressure);
            // The fitted value is scaled by fixed constants and made non-negative.
            return Math.abs(value / 2.6 / 3600 / 16.6 * 1.38);
        }

        return 0.0;
    }

    public double getCostEstimation(double caPressure, double caCost, double caOperation){
        return getCaFlow(caPressure) * caCost * caOperation * 3600;
    }

    public Observable<Float> getRelativeDbAverageObservable(){
        return relativeDbAverageObservable;
    }

    public Observable<Float> getAbsoluteDbAverageObservable(){
        return absoluteDbAverageObservable;
    }
}
