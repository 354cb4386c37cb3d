/*
 * Compound view with a Material text field and a unit label, taking its hint and unit from XML
 * attributes. It handles the keyboard's Done action by dropping focus and hiding the soft
 * keyboard. getUserInput exposes the edit text so callers can read the entered value and listen to
 * it.
 */
package com.evberia.uld.survey.dbaverage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.uld.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CaValueView extends LinearLayout {
    private final TextInputEditText userInput;
    private TextView unitTextView;

    public CaValueView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CaValues,0,0);
        String hint = a.getString(R.styleable.CaValues_caValueHint);
        String unit = a.getString(R.styleable.CaValues_caUnit);
        a.recycle();

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.ca_values, this, true);

        userInput = findViewById(R.id.input_number);
        // The context captured here is the one passed to the constructor, and it is used later to
        // reach the input method service when Done is pressed.
        userInput.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                userInput.clearFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs after focus is cleared.
            return false;
        });

        unitTextView = findViewById(R.id.measurement_unit);
        unitTextView.setText(unit);

        TextInputLayout hintTextView = findViewById(R.id.input_layout_number);
        // The hint is set on the surrounding layout rather than on the edit text, so the layout
        // draws it as a floating label.
        hintTextView.setHint(hint);
    }

    public CaValueView(Context context) {
        this(context, null);
    }

    public TextInputEditText getUserInput() {
        return userInput;
    }

    public void setUnitTextView(String unit) {
        unitTextView.setText(unit);
    }
}
