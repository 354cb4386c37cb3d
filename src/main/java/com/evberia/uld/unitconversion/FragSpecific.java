/*
 * Keeps four specific-energy fields in step: typing into one scales its value by the ratio of the
 * unit factors and writes the result into the other three. Views are bound in onCreateView,
 * watchers are added in onActivityCreated, and onClickClear clears all four whenever any of them
 * gains focus. The editing flag shared by convert and onClickClear stops the setText calls they
 * make from starting new conversions through the watchers.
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

public class FragSpecific extends Fragment {

    @BindView(R.id.edt_kWhm3)
    EditText edt_kWhm3;
    @BindView(R.id.edt_kWm3min)
    EditText edt_kWm3min;
    @BindView(R.id.edt_kW100cfm)
    EditText edt_kW100cfm;
    @BindView(R.id.edt_kWhcf)
    EditText edt_kWhcf;

    /**
     * True while this code is writing into fields. Watcher-triggered calls to convert return at
     * once during that time, which prevents recursion between the fields.
     */
    private boolean editing = false;

    /**
     * Only the ratios between factors matter, since every conversion divides one factor by
     * another. For example, KILOWATTPERCUBICMETERPERMINUTE over KILOWATTHOURPERCUBICMETER is
     * 7.2/0.12 = 60.
     */
    public enum Unit {
        KILOWATTHOURPERCUBICMETER(0.12),
        KILOWATTPERCUBICMETERPERMINUTE(7.2),
        CFM(20.388),
        CF(0.338);

        private double numVal;

        Unit(final double numVal) {
            this.numVal = numVal;
        }

        public double getNumVal() {
            return numVal;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_specific_layout, container, false);
        hideSoftKeyboard();
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each watcher reports its own field and unit constant; convert re-reads the field rather
        // than using the watcher's text arguments.
        edt_kWhm3.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.KILOWATTHOURPERCUBICMETER, edt_kWhm3);
            }
        });

        edt_kWm3min.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.KILOWATTPERCUBICMETERPERMINUTE, edt_kWm3min);
            }
        });

        edt_kW100cfm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CFM, edt_kW100cfm);
            }
        });

        edt_kWhcf.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CF, edt_kWhcf);
            }
        });
    }

    /**
     * Only gaining focus clears; editing is held true so the four cleared fields don't re-enter
     * convert.
     */
    @OnFocusChange({R.id.edt_kWhm3, R.id.edt_kWm3min, R.id.edt_kW100cfm, R.id.edt_kWhcf})
    void onClickClear(boolean focused) {
        if (focused) {
            editing = true;
            edt_kWhm3.setText("");
            edt_kWm3min.setText("");
            edt_kW100cfm.setText("");
            edt_kWhcf.setText("");
            editing = false;
        }
    }

    public void convert(Unit selectedUnit, EditText selectedEditText) {
            if (!editing) {
                editing = true;
                // Blank input clears the other three fields and keeps the source field's own text.
                if (selectedEditText.getText().toString().trim().length() == 0) {
                    if (selectedUnit != Unit.KILOWATTHOURPERCUBICMETER) edt_kWhm3.setText("");
                    if (selectedUnit != Unit.KILOWATTPERCUBICMETERPERMINUTE)
                        edt_kWm3min.setText("");
                    if (selectedUnit != Unit.CFM) edt_kW100cfm.setText("");
                    if (selectedUnit != Unit.CF) edt_kWhcf.setText("");
                    editing = false;
                    return;
                }
                // Text starting with a dot returns without converting, so the other fields keep
                // whatever they showed before.
                if (selectedEditText.getText().toString().trim().startsWith(".")) {
                    editing = false;
                    return;
                }
                // Double.valueOf ignores surrounding whitespace, so the untrimmed text parses the
                // same as the trimmed text tested above.
                Double inputvalue = Double.valueOf(selectedEditText.getText().toString());

                // Worked case: source CF with 1.0 gives kWhm3 0.12/0.338 ≈ 0.355, kWm3min
                // 7.2/0.338 ≈ 21.30 and kW100cfm 20.388/0.338 ≈ 60.32.
                Double kWhm3ConvRate = Unit.KILOWATTHOURPERCUBICMETER.getNumVal() / selectedUnit.getNumVal();
                Double kWm3minConvRate = Unit.KILOWATTPERCUBICMETERPERMINUTE.getNumVal() / selectedUnit.getNumVal();
                Double kW100cfmConvRate = Unit.CFM.getNumVal() / selectedUnit.getNumVal();
                Double kWhcfConvRate = Unit.CF.getNumVal() / selectedUnit.getNumVal();

                // The source unit is skipped so the text being typed is left alone.
                if (selectedUnit != Unit.KILOWATTHOURPERCUBICMETER)
                    edt_kWhm3.setText(DecimalFormatHelper.formatDouble(inputvalue * kWhm3ConvRate));
                if (selectedUnit != Unit.KILOWATTPERCUBICMETERPERMINUTE)
                    edt_kWm3min.setText(DecimalFormatHelper.formatDouble(inputvalue * kWm3minConvRate));
                if (selectedUnit != Unit.CFM)
                    edt_kW100cfm.setText(DecimalFormatHelper.formatDouble(inputvalue * kW100cfmConvRate));
                if (selectedUnit != Unit.CF)
                    edt_kWhcf.setText(DecimalFormatHelper.formatDouble(inputvalue * kWhcfConvRate));
                editing = false;
            }

        }

    /**
     * Asks the input method service to hide the keyboard for the activity's focused view, if there
     * is one.
     */
    public void hideSoftKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
