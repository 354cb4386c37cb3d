/*
 * Value object that pairs a number picker with its new value. It can only be built through the
 * static create factory, because the constructor is private.
 */
package com.evberia.uld.survey.dbaverage.view;

import com.shawnlin.numberpicker.NumberPicker;

public class NumberPickerChangeEvent {

    public NumberPicker view;
    public int newValue;

    private NumberPickerChangeEvent(NumberPicker view, int newValue) {
        this.view = view;
        this.newValue = newValue;
    }

    public static NumberPickerChangeEvent create(NumberPicker view, int newValue)
    {
        return new NumberPickerChangeEvent(view, newValue);
    }
}
