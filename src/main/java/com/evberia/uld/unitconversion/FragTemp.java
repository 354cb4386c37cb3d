/*
 * Converts between Celsius, Fahrenheit and Kelvin across three linked fields by passing every
 * value through Kelvin. The typed value is shifted by its unit's offset and divided by its scale,
 * then each other field applies its own scale and subtracts its own offset. Views are bound in
 * onCreateView, text watchers are added in onActivityCreated, and focus on any field clears all
 * three via onClickClear. The editing flag, shared by convert and onClickClear, keeps the fields'
 * own setText calls from re-entering convert.
 */
package com.evberia.uld.unitconversion;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.evberia.uld.R;
import com.evberia.uld.helper.DecimalFormatHelper;
import com.evberia.uld.helper.SimpleTextWatcher;

public class FragTemp extends Fragment {

    @BindView(R.id.edt_C)
    EditText edt_C;
    @BindView(R.id.edt_F)
    EditText edt_F;
    @BindView(R.id.edt_K)
    EditText edt_K;

    public EditText editText;

    private boolean editing = false;

    /**
     * numVal is how many of this unit's degrees make one kelvin, and offset is what must be added
     * to a reading to count from absolute zero. KELVIN uses the one-argument constructor, so its
     * offset is 0.
     */
    public enum unit {
        CELSIUS(1.0, 273.15),
        FAHRENHEIT(1.8, 459.67), //temperature scale as defined by the difference between the freezing and boiling points of water, which are 32° and 212° F., respectively.
        KELVIN(1.0);

        private double numVal;
        private double offset;

        unit(final double numVal) {
            this.numVal = numVal;
            this.offset = 0;
        }

        unit(final double numVal, final double offset) {
            this.numVal = numVal;
            this.offset = offset;
        }

        public double getNumVal() {
            return numVal;
        }

        public double getOffset() {
            return offset;
        }
    }

    /**
     * Shortcuts read by convert when computing each output field.
     */
    unit unitC = unit.CELSIUS;
    unit unitK = unit.KELVIN;
    unit unitF = unit.FAHRENHEIT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_temp_layout, container, false);
        hideSoftKeyboard();
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edt_C.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(unit.CELSIUS, edt_C);
            }
        });

        edt_F.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(unit.FAHRENHEIT, edt_F);
            }
        });

        edt_K.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(unit.KELVIN, edt_K);
            }
        });
    }

    /**
     * Gaining focus blanks all three fields with editing held true, so their watchers don't
     * convert or clear again.
     */
    @OnFocusChange({R.id.edt_C, R.id.edt_F, R.id.edt_K})
    void onClickClear(boolean focused) {
        if (focused) {
            editing = true;
            edt_C.setText("");
            edt_F.setText("");
            edt_K.setText("");
            editing = false;
        }
    }

    public void convert(unit selectedUnit, EditText selectedEditText) {
        if (!editing) {
            editing = true;
            // Empty or whitespace-only input clears the other two fields; the source field keeps
            // its text.
            if (selectedEditText.getText().toString().trim().length() == 0) {
                if (selectedUnit != unit.CELSIUS) edt_C.setText("");
                if (selectedUnit != unit.FAHRENHEIT) edt_F.setText("");
                if (selectedUnit != unit.KELVIN) edt_K.setText("");
                editing = false;
                return;
            }
            // A leading dot returns early and leaves the other fields as they were.
            if (selectedEditText.getText().toString().trim().startsWith(".")) {
                editing = false;
                return;
            }
            Double inputvalue = Double.valueOf(selectedEditText.getText().toString());
            // The input as a Kelvin value; for example, 212 °F gives (212 + 459.67) / 1.8 =
            // 373.15.
            Double defaultUnitValue = (inputvalue + selectedUnit.getOffset()) / selectedUnit.getNumVal();

            // Kelvin back to the target unit: 373.15 * 1.0 - 273.15 = 100 °C, and from 25 °C,
            // 298.15 * 1.8 - 459.67 = 77 °F.
            if (selectedUnit != unit.CELSIUS)
                edt_C.setText(DecimalFormatHelper.formatDouble((defaultUnitValue * unitC.getNumVal()) - unitC.getOffset()));
            if (selectedUnit != unit.FAHRENHEIT)
                edt_F.setText(DecimalFormatHelper.formatDouble((defaultUnitValue * unitF.getNumVal()) - unitF.getOffset()));
            if (selectedUnit != unit.KELVIN)
                edt_K.setText(DecimalFormatHelper.formatDouble((defaultUnitValue * unitK.getNumVal()) - unitK.getOffset()));
            editing = false;
        }
    }

    /**
     * Hides the keyboard for the activity's focused view; when nothing has focus it does nothing.
     */
    public void hideSoftKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
