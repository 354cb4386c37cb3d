/*
 * Compound view that shows a number picker with a title label and a unit label, all set from XML
 * attributes. If a string-array resource is given, the picker shows those strings, and its integer
 * value is the index into that array. Callers read the selection through getNumberPicker and map
 * the index back themselves. The unit label can be changed later.
 */
package com.evberia.uld.survey.dbaverage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.uld.R;
import com.shawnlin.numberpicker.NumberPicker;

public class CaValueNumberPickerView extends LinearLayout {
    private final NumberPicker userInput;
    private TextView unitTextView;

    public CaValueNumberPickerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CaValueNumberPicker,0,0);
        String hint = a.getString(R.styleable.CaValueNumberPicker_pickerHint);
        String unit = a.getString(R.styleable.CaValueNumberPicker_pickerUnit);
        // Zero means the attribute is absent, so the picker keeps the range and labels that the
        // inflated layout gives it.
        int arrayId = a.getResourceId(R.styleable.CaValueNumberPicker_pickerArray,0);
        a.recycle();

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.ca_value_number_picker, this, true);

        userInput =  findViewById(R.id.input_number_picker);
        if (arrayId != 0) {
            String[] displayedValues = getResources().getStringArray(arrayId);
            userInput.setDisplayedValues(displayedValues);
            userInput.setMinValue(0);
            // The range covers one index per displayed string, so a three-entry array gives 0 to
            // 2.
            userInput.setMaxValue(displayedValues.length -1);
        }

        unitTextView = findViewById(R.id.measurement_unit);
        unitTextView.setText(unit);

        TextView hintTextView = findViewById(R.id.input_title);
        hintTextView.setText(hint);
    }

    public CaValueNumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPicker getNumberPicker() {
        return userInput;
    }

    public void setUnitTextView(String unit) {
        unitTextView.setText(unit);
    }
}
