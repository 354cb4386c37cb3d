// Stand-in for com.nfx.android.graph.androidgraph.AxisScale (graph library, served by no registry).
package com.nfx.android.graph.androidgraph;

/**
 * Axis ranges of a graph and the mapping between axis values and positions on it.
 */
public class AxisScale {

    /**
     * The range of one axis and how values are spread along it.
     */
    public static class AxisParameters {
        private final float minimumValue;
        private final float maximumValue;
        private final Scale scale;

        public AxisParameters(float minimumValue, float maximumValue, Scale scale) {
            this.minimumValue = minimumValue;
            this.maximumValue = maximumValue;
            this.scale = scale;
        }

        public float getMinimumValue() {
            return minimumValue;
        }

        public float getMaximumValue() {
            return maximumValue;
        }

        public float getAxisSpan() {
            return maximumValue - minimumValue;
        }

        Scale getScale() {
            return scale;
        }

        /**
         * A logarithmic axis cannot start at 0 or below, so it then spans three decades under the
         * maximum.
         */
        private float logarithmicMinimum() {
            return minimumValue > 0 ? minimumValue : maximumValue / 1000;
        }

        /**
         * The position of a value along the axis, as a fraction of the axis length.
         */
        float fractionOf(float value) {
            if (scale == Scale.logarithmic) {
                double minimum = logarithmicMinimum();
                return (float) (Math.log(value / minimum) / Math.log(maximumValue / minimum));
            }
            return (value - minimumValue) / getAxisSpan();
        }

        /**
         * The value at a fraction of the axis length.
         */
        float valueAt(float fraction) {
            if (scale == Scale.logarithmic) {
                double minimum = logarithmicMinimum();
                return (float) (minimum * Math.pow(maximumValue / minimum, fraction));
            }
            return minimumValue + getAxisSpan() * fraction;
        }
    }

    /**
     * The X and Y axes of a graph.
     */
    public static class GraphParameters {
        private final AxisParameters xAxisParameters;
        private final AxisParameters yAxisParameters;

        public GraphParameters(AxisParameters xAxisParameters, AxisParameters yAxisParameters) {
            this.xAxisParameters = xAxisParameters;
            this.yAxisParameters = yAxisParameters;
        }

        public AxisParameters getXAxisParameters() {
            return xAxisParameters;
        }

        public AxisParameters getYAxisParameters() {
            return yAxisParameters;
        }
    }
}
