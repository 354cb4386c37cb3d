package com.evberia.uld.wastes.artificialdemand;

import java.util.function.DoubleUnaryOperator;

/**
 * Stateless operator kept as one shared INSTANCE. Every call rounds the value to the nearest whole
 * number, as ArtificialDemandBinder's Math::round does.
 */
public final class _$$Lambda$ArtificialDemandBinder$Xu68lRInt97hYOptcp7b38cbYB8 implements DoubleUnaryOperator {
    public static final _$$Lambda$ArtificialDemandBinder$Xu68lRInt97hYOptcp7b38cbYB8 INSTANCE = new _$$Lambda$ArtificialDemandBinder$Xu68lRInt97hYOptcp7b38cbYB8();

    private _$$Lambda$ArtificialDemandBinder$Xu68lRInt97hYOptcp7b38cbYB8() {
    }

    @Override
    public final double applyAsDouble(double d) {
        return Math.round(d);
    }
}
