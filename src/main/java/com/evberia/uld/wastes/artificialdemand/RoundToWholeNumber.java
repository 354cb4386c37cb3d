package com.evberia.uld.wastes.artificialdemand;

import java.util.function.DoubleUnaryOperator;

/**
 * Stateless operator kept as one shared INSTANCE. Every call rounds the value to the nearest whole
 * number with Math.round; ArtificialDemandBinder.round uses it for the psi labels.
 */
public final class RoundToWholeNumber implements DoubleUnaryOperator {
    public static final RoundToWholeNumber INSTANCE = new RoundToWholeNumber();

    private RoundToWholeNumber() {
    }

    @Override
    public final double applyAsDouble(double d) {
        return Math.round(d);
    }
}
