/*
 * Keeps five pressure fields in step: typing in any one converts its value through kPa-relative
 * factors and writes the result into the other four. ButterKnife fills the EditText fields in
 * onCreateView, and onActivityCreated then adds the text watchers, which needs those fields to be
 * set already. Focus changes arrive through onClickClear. convert and onClickClear share the
 * editing flag, which stops the text changes they make from triggering further conversions.
 * Gaining focus in any field clears all five, so the user starts from a blank form.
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

public class FragPressure extends Fragment {

    @BindView(R.id.edt_kPa)
    EditText edt_kPa;
    @BindView(R.id.edt_bar)
    EditText edt_bar;
    @BindView(R.id.edt_Psi)
    EditText edt_Psi;
    @BindView(R.id.edt_atm)
    EditText edt_atm;
    @BindView(R.id.edt_mmwc)
    EditText edt_mmwc;

    /**
     * Re-entrancy guard: setText on a sibling field fires that field's watcher, which calls
     * convert again. While this is true those nested calls do nothing, so one keystroke causes one
     * pass instead of an endless ping-pong between fields.
     */
    private boolean editing = false;

    /**
     * Each constant holds how many of its unit equal one kilopascal, which is why KILOPASCAL is
     * 1.0. Any pair converts by dividing the target's factor by the source's.
     */
    public enum Unit {
        KILOPASCAL(1.0),
        BAR(0.01),
        POUNDFORCEPERSQUAREINCH(0.1450377377),
        ATMOSHPHERE(0.009869),
        MILIMETERSWATERGAUGE(101.97162)
        ;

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
        View root = inflater.inflate(R.layout.frag_pressure_layout, container, false);
        hideSoftKeyboard();
        // Fills the @BindView fields and wires the focus listeners; the watchers added in
        // onActivityCreated need these fields to be non-null.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each watcher passes its own unit and field to convert, so one method serves every field;
        // the text arguments are not used.
        edt_kPa.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.KILOPASCAL, edt_kPa);
            }
        });

        edt_bar.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.BAR, edt_bar);
            }
        });

        edt_Psi.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.POUNDFORCEPERSQUAREINCH, edt_Psi);
            }
        });

        edt_atm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.ATMOSHPHERE, edt_atm);
            }
        });

        edt_mmwc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.MILIMETERSWATERGAUGE, edt_mmwc);
            }
        });
    }

    /**
     * Only gaining focus clears; focus loss is ignored. Holding editing true around the clears
     * keeps the five resulting watcher calls from converting or clearing anything.
     */
    @OnFocusChange({R.id.edt_kPa, R.id.edt_bar, R.id.edt_Psi, R.id.edt_atm, R.id.edt_mmwc})
    void onClickClear(boolean focused) {
        if (focused) {
            editing = true;
            edt_kPa.setText("");
            edt_bar.setText("");
            edt_Psi.setText("");
            edt_atm.setText("");
            edt_mmwc.setText("");
            editing = false;
        }
    }

    public void convert(Unit selectedUnit, EditText selectedEditText) {
        if (!editing) {
            editing = true;
            // Empty or whitespace-only input blanks the other fields and leaves the source as
            // typed; for example, deleting the last digit of '5' clears the rest.
            if(selectedEditText.getText().toString().trim().length() == 0) {
                if (selectedUnit != Unit.KILOPASCAL) edt_kPa.setText("");
                if (selectedUnit != Unit.BAR) edt_bar.setText("");
                if (selectedUnit != Unit.POUNDFORCEPERSQUAREINCH) edt_Psi.setText("");
                if (selectedUnit != Unit.ATMOSHPHERE) edt_atm.setText("");
                if (selectedUnit != Unit.MILIMETERSWATERGAUGE) edt_mmwc.setText("");
                editing = false;
                return;
            }
            // A leading dot, as in '.5' part-way through typing, returns early and leaves the
            // other fields showing their previous values.
            if(selectedEditText.getText().toString().trim().startsWith(".")){
                editing = false;
                return;
            }
            Double inputvalue = Double.valueOf(selectedEditText.getText().toString());

            // Rate = target factor / source factor. With source BAR at 2, the kPa rate is 1.0/0.01
            // = 100, giving 200, and the Psi rate is 0.1450377377/0.01 ≈ 14.50, giving about
            // 29.01.
            Double kPaConvRate = Unit.KILOPASCAL.getNumVal() / selectedUnit.getNumVal();
            Double barConvRate = Unit.BAR.getNumVal() / selectedUnit.getNumVal();
            Double psiConvRate = Unit.POUNDFORCEPERSQUAREINCH.getNumVal() / selectedUnit.getNumVal();
            Double atmConvRate = Unit.ATMOSHPHERE.getNumVal() / selectedUnit.getNumVal();
            Double mmwcConvRate = Unit.MILIMETERSWATERGAUGE.getNumVal() / selectedUnit.getNumVal();

            // The source field is skipped so the text being typed is not replaced.
            if (selectedUnit != Unit.KILOPASCAL)
                edt_kPa.setText(DecimalFormatHelper.formatDouble(inputvalue * kPaConvRate));
            if (selectedUnit != Unit.BAR)
                edt_bar.setText(DecimalFormatHelper.formatDouble(inputvalue * barConvRate));
            if (selectedUnit != Unit.POUNDFORCEPERSQUAREINCH)
                edt_Psi.setText(DecimalFormatHelper.formatDouble(inputvalue * psiConvRate));
            if (selectedUnit != Unit.ATMOSHPHERE)
                edt_atm.setText(DecimalFormatHelper.formatDouble(inputvalue * atmConvRate));
            if (selectedUnit != Unit.MILIMETERSWATERGAUGE)
                edt_mmwc.setText(DecimalFormatHelper.formatDouble(inputvalue * mmwcConvRate));
            editing = false;
        }
    }

    /**
     * Hides the soft keyboard for whichever view in the activity has focus; it does nothing when
     * no view is focused.
     */
    public void hideSoftKeyboard(){
        if(getActivity().getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
