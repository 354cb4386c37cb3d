/*
 * Shows a value in a chosen display unit while callers pass and receive SI values, converting
 * through UnitUtil on each get and set. setUnit must run before any of them, because every
 * conversion reads the stored unit. The bar-array pair works in barg instead and snaps values to
 * steps: multiples of 5 when shown, and halves clamped to 2..10 when read.
 */
package com.evberia.uld.helper;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.evberia.uld.denpendancyinjection.modules.units.Quantity;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.evberia.uld.denpendancyinjection.modules.units.UnitUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Optional;

public class UnitInputEditText extends TextInputEditText {

    /**
     * Display unit, null until setUnit is called.
     */
    Unit unit;

    public UnitInputEditText(Context context) {
        super(context);
    }

    public UnitInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnitInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The suffix is added to whatever hint the layout already holds, so a hint of Pressure with a
     * unit whose display is psi becomes Pressure (psi).
     */
    public void setUnit(Unit unit, TextInputLayout inputLayout) {
        this.unit = unit;
        inputLayout.setHint(inputLayout.getHint() + " (" + this.unit.display + ")");
    }

    /**
     * A null value empties the field; otherwise the SI value is converted to the display unit and
     * shown through String.valueOf.
     */
    public void setValue(Double value) {
        setText(Optional.ofNullable(value).map(val -> UnitUtil.convertSIUnit(val, unit)).map(String::valueOf).orElse(""));
    }

    /**
     * Converts the typed value back to SI. With no number typed yet, empty or a lone ".", the
     * result is 0.
     */
    public Double getValue() {
        return Optional.ofNullable(getText())
                .filter(text -> ViewHelpers.hasNumber(this))
                .map(Editable::toString)
                .map(Double::parseDouble)
                .map(val -> UnitUtil.convertToSIUnit(val, unit))
                .orElse(0.);
    }

    /**
     * Takes barg, converts it to the display unit and rounds to the nearest multiple of 5, so a
     * converted 32.4 shows as 30.0 and 33 as 35.0; null empties the field.
     */
    public void setBarArrayValue(Double value) {
        setText(Optional.ofNullable(value).map(val -> UnitUtil.convertUnit(value, new Unit(Quantity.PRESSURE, "barg"), unit)).map(val -> Math.round(val / 5.) * 5.).map(String::valueOf).orElse(""));
    }

    public Double getBarArrayValue() {
        // Converts back to barg, rounds to the nearest 0.5 and clamps to 2..10. For example, 6.3
        // gives 6.5 and 12 gives 10. With no number typed yet, the result is 2.
        return Optional.ofNullable(getText())
                .filter(text -> ViewHelpers.hasNumber(this))
                .map(Editable::toString)
                .map(Double::parseDouble)
                .map(val -> UnitUtil.convertUnit(val, unit, new Unit(Quantity.PRESSURE, "barg")))
                .map(val -> Math.round(val * 2.) / 2.)
                .map(val -> val > 10 ? 10 : val < 2 ? 2 : val).orElse(2.);
    }
}
