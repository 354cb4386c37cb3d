// Stand-in for com.nfx.android.graph.androidgraph.GraphManager (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.nfx.android.graph.androidgraph.AxisScale.AxisParameters;
import com.nfx.android.graph.androidgraph.AxisScale.GraphParameters;
import com.nfx.android.graph.graphbufferinput.InputListener;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A graph view drawing each signal as a trace in its colour over a fixed Y axis, with labelled Y
 * grid lines, X axis labels and markers. The view is its own set of managers, usable as soon as it
 * is inflated. Buffers may arrive on any thread; everything else is called on the UI thread.
 */
public class GraphManager extends View implements GraphViewInterface, SignalManagerInterface,
        MarkerManagerInterface, BackgroundManagerInterface, AverageFrequencyManagerInterface {

    /**
     * Signal values are fractions of this range (dB), which never zooms.
     */
    private static final AxisParameters Y_AXIS = new AxisParameters(0, 120, Scale.linear);

    private static final int NUMBER_OF_X_LABELS = 5;

    private final Map<Integer, Signal> signals = new ConcurrentSkipListMap<>();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final GridLines yGridLines = new GridLines(this::postInvalidate);
    private final ZoomDisplay yZoomDisplay = new ZoomDisplay();
    /**
     * The X range is that of the last signal added, shown on a linear or logarithmic scale.
     */
    private volatile GraphParameters graphParameters =
            new GraphParameters(new AxisParameters(0, 1, Scale.linear), Y_AXIS);
    private volatile boolean running = false;
    private boolean xAsInteger = false, yAsFloat = false;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(density);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(12 * density);
    }

    public GraphViewInterface getGraphViewInterface() {
        return this;
    }

    public SignalManagerInterface getSignalManagerInterface() {
        return this;
    }

    public MarkerManagerInterface getMarkerManagerInterface() {
        return this;
    }

    public AverageFrequencyManagerInterface getAverageFrequencyManager() {
        return this;
    }

    public BackgroundManagerInterface getBackgroundManagerInterface() {
        return this;
    }

    @Override
    public void start() {
        running = true;
        postInvalidate();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public GraphParameters getGraphParameters() {
        return graphParameters;
    }

    @Override
    public void setXAxisLinear() {
        setXAxis(graphParameters.getXAxisParameters(), Scale.linear);
    }

    @Override
    public void setXAxisLogarithmic() {
        setXAxis(graphParameters.getXAxisParameters(), Scale.logarithmic);
    }

    private void setXAxis(AxisParameters range, Scale scale) {
        graphParameters = new GraphParameters(
                new AxisParameters(range.getMinimumValue(), range.getMaximumValue(), scale), Y_AXIS);
        postInvalidate();
    }

    @Override
    public ZoomDisplay getGraphYZoomDisplay() {
        return yZoomDisplay;
    }

    @Override
    public InputListener addSignal(int id, int bufferSize, AxisParameters xAxisParameters, int color) {
        Signal signal = new Signal(bufferSize, xAxisParameters, color);
        signals.put(id, signal);
        setXAxis(xAxisParameters, graphParameters.getXAxisParameters().getScale());
        return signal;
    }

    @Override
    public void removeSignal(int id) {
        signals.remove(id);
        postInvalidate();
    }

    @Override
    public SignalBufferInterface getSignalBufferInterface(int id) {
        return signals.get(id);
    }

    @Override
    public void addMarker(int signalId, int color) {
        markers.add(new Marker(signalId, color));
        postInvalidate();
    }

    @Override
    public void removeMarkers(int signalId) {
        markers.removeIf(marker -> marker.signalId == signalId);
        postInvalidate();
    }

    @Override
    public void representXAsInteger() {
        xAsInteger = true;
        postInvalidate();
    }

    @Override
    public void representYAsFloat() {
        yAsFloat = true;
        postInvalidate();
    }

    @Override
    public GridLines getYGridLines() {
        return yGridLines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight();
        float textSize = textPaint.getTextSize();
        AxisParameters xAxis = graphParameters.getXAxisParameters();
        linePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.GRAY);

        int gridLines = yGridLines.getNumberOfGridLines();
        for (int i = 0; i <= gridLines; i++) {
            float fraction = (float) i / gridLines;
            float y = height - fraction * height;
            canvas.drawLine(0, y, width, y, linePaint);
            // The bottom line is left unlabelled: the first X label is there.
            if (i > 0) {
                canvas.drawText(format(Y_AXIS.valueAt(fraction), yAsFloat), 0, Math.max(y - 2, textSize), textPaint);
            }
        }
        for (int i = 0; i < NUMBER_OF_X_LABELS; i++) {
            float fraction = (float) i / (NUMBER_OF_X_LABELS - 1);
            String label = format(xAxis.valueAt(fraction), !xAsInteger);
            float labelWidth = textPaint.measureText(label);
            float x = Math.min(Math.max(fraction * width - labelWidth / 2, 0), width - labelWidth);
            canvas.drawText(label, x, height - 2, textPaint);
        }

        for (Signal signal : signals.values()) {
            linePaint.setColor(signal.color);
            canvas.drawPath(signal.trace(xAxis, width, height), linePaint);
        }

        // Markers are spread evenly across the graph and read out their signal there.
        int count = markers.size(), k = 0;
        for (Marker marker : markers) {
            k++;
            Signal signal = signals.get(marker.signalId);
            if (signal == null) {
                continue;
            }
            float fraction = (float) k / (count + 1);
            float xValue = xAxis.valueAt(fraction);
            float yValue = Y_AXIS.valueAt(signal.valueAt(xValue));
            linePaint.setColor(marker.color);
            textPaint.setColor(marker.color);
            canvas.drawLine(fraction * width, 0, fraction * width, height, linePaint);
            canvas.drawText(format(xValue, !xAsInteger) + ", " + format(yValue, yAsFloat),
                    fraction * width + 2, textSize * (k + 1), textPaint);
        }
    }

    private static String format(float value, boolean asFloat) {
        return asFloat ? String.format(Locale.getDefault(), "%.1f", value) : String.valueOf(Math.round(value));
    }

    /**
     * A fraction of the Y axis, kept on the axis (NaN and -Infinity, as from log10(0), go to 0).
     */
    private static float onAxis(float fraction) {
        return fraction > 0 ? Math.min(fraction, 1) : 0;
    }

    private class Signal extends InputListener implements SignalBufferInterface {
        private final AxisParameters xAxisParameters;
        private final int color;
        private final ZoomDisplay yZoomDisplay = new ZoomDisplay();
        private float[] buffer;

        Signal(int bufferSize, AxisParameters xAxisParameters, int color) {
            this.xAxisParameters = xAxisParameters;
            this.color = color;
            buffer = new float[bufferSize];
        }

        @Override
        public AxisParameters getXAxisParameters() {
            return xAxisParameters;
        }

        @Override
        public ZoomDisplay getYZoomDisplay() {
            return yZoomDisplay;
        }

        /**
         * Copies the values, as inputs reuse their buffer.
         */
        @Override
        public void bufferUpdate(float[] newBuffer) {
            synchronized (this) {
                if (buffer.length != newBuffer.length) {
                    buffer = new float[newBuffer.length];
                }
                System.arraycopy(newBuffer, 0, buffer, 0, newBuffer.length);
            }
            if (running) {
                postInvalidate();
            }
        }

        @Override
        public synchronized void inputBlockSizeUpdate(int blockSize) {
            buffer = new float[blockSize];
        }

        /**
         * The trace drops to the bottom of the graph.
         */
        @Override
        public void inputRemoved() {
            synchronized (this) {
                Arrays.fill(buffer, 0);
            }
            postInvalidate();
        }

        synchronized Path trace(AxisParameters xAxis, float width, float height) {
            Path path = new Path();
            boolean started = false;
            for (int i = 0; i < buffer.length; i++) {
                float xValue = xAxisParameters.getMinimumValue() + xAxisParameters.getAxisSpan() * i / buffer.length;
                float xFraction = xAxis.fractionOf(xValue);
                if (!(xFraction >= 0 && xFraction <= 1)) {
                    continue;
                }
                float x = xFraction * width, y = height - onAxis(buffer[i]) * height;
                if (started) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    started = true;
                }
            }
            return path;
        }

        /**
         * The value, as a fraction of the Y axis, of the buffer entry at an X axis value.
         */
        synchronized float valueAt(float xValue) {
            if (buffer.length == 0) {
                return 0;
            }
            int i = (int) ((xValue - xAxisParameters.getMinimumValue()) / xAxisParameters.getAxisSpan() * buffer.length);
            return onAxis(buffer[Math.min(Math.max(i, 0), buffer.length - 1)]);
        }
    }

    private static class Marker {
        private final int signalId;
        private final int color;

        Marker(int signalId, int color) {
            this.signalId = signalId;
            this.color = color;
        }
    }
}
