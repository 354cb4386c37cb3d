/*
 * Compound view that shows a computed result next to its unit label. Only the constructor that
 * takes attributes inflates the layout and finds both text views. The starting value comes from an
 * XML float attribute and defaults to 0. Later results arrive through setResultValue, which rounds
 * them to two decimals.
 */
package com.evberia.uld.survey.dbaverage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.uld.R;

import java.util.Locale;

public class CalculationValuesView extends LinearLayout {
    private TextView resultTextView = null;
    private TextView unitTextView;

    public CalculationValuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalculationValue,0,0);
        float initialValue = a.getFloat(R.styleable.CalculationValue_resultValue,0);
        String unit = a.getString(R.styleable.CalculationValue_resultUnit);
        a.recycle();

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.flow_estimate_values, this, true);

        resultTextView = findViewById(R.id.result_value);
        // String.valueOf prints the raw float, so the default shows as 0.0 until the first
        // setResultValue call switches to two-decimal form.
        resultTextView.setText(String.valueOf(initialValue));
        unitTextView = findViewById(R.id.measurement_unit);
        unitTextView.setText(unit);
    }

    public CalculationValuesView(Context context) {
        super(context, null);
    }

    public CalculationValuesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CalculationValuesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setResultValue(double value) {
        // The field is null when one of the constructors that skip inflation was used, and then
        // the call does nothing.
        if (resultTextView != null) {
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
            // For example, 3.14159 shows as 3.14 and 7 shows as 7.00.
            String formatted = String.format(Locale.ENGLISH, "%.2f", value);
            resultTextView.setText(formatted);
        }
    }

    public void setUnitTextView(String unit) {
        unitTextView.setText(unit);
    }
}
