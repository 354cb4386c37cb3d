/*
 * Converts a power value typed into any of three fields into the other two, so all three stay in
 * step as the user types. Each field's text watcher calls convert with its own unit. convert
 * scales the value by ratios of the Unit factors and writes the other fields, while the shared
 * editing flag stops those writes from starting further conversions. Gaining focus in any field
 * clears all three.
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

public class FragPower extends Fragment {

    @BindView(R.id.edt_kW)
    EditText edt_kW;
    @BindView(R.id.edt_hp)
    EditText edt_hp;
    @BindView(R.id.edt_kcalH)
    EditText edt_kcalH;

    private boolean editing;

    public enum Unit {
        KILOWATT(1),
        HORSEPOWER(1.34),
        KILOCALORIE(860);

        /**
         * Factors are amounts per one KILOWATT, so converting from unit a to unit b multiplies by
         * b.numVal / a.numVal.
         */
        private double numVal;

        Unit(double numVal) {
            this.numVal = numVal;
        }

        public double getNumVal() {
            return numVal;
        }
    }

    public FragPower() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_power_layout, container, false);

        hideSoftKeyboard();

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edt_kW.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.KILOWATT, edt_kW);
            }
        });
        edt_hp.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.HORSEPOWER, edt_hp);
            }
        });
        edt_kcalH.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.KILOCALORIE, edt_kcalH);
            }
        });
    }

    @OnFocusChange({R.id.edt_kW, R.id.edt_hp, R.id.edt_kcalH})
    void onClickClear(boolean bFocus){
        // Only gaining focus clears the fields. editing stays true around the three setText calls,
        // so the watchers' convert calls return at once instead of reacting to the empty text.
        if (bFocus) {
            editing = true;
            edt_kW.setText("");
            edt_hp.setText("");
            edt_kcalH.setText("");
            editing = false;
        }
    }

    public void convert(Unit unit, EditText sourceEdtTxt) {
        // editing guards against reentry. A setText on another field fires that field's watcher,
        // which calls convert again and comes back here without doing any work.
        if (!editing) {
            editing = true;

            if (sourceEdtTxt.getText().toString().trim().length() == 0) {
                if (unit != Unit.KILOWATT) edt_kW.setText("");
                if (unit != Unit.HORSEPOWER) edt_hp.setText("");
                if (unit != Unit.KILOCALORIE) edt_kcalH.setText("");
                editing = false;
                return;
            }

            if (sourceEdtTxt.getText().toString().trim().startsWith(".")) {
                editing = false;
                return;
            }

            Double sourceValue = Double.valueOf(sourceEdtTxt.getText().toString());

            // Example: typing 2 into edt_hp gives toKW = 1 / 1.34, so about 1.4925 kW, and toKcalH
            // = 860 / 1.34, so about 1283.58, before formatting.
            Double toKW = Unit.KILOWATT.getNumVal() / unit.getNumVal();
            Double toHp = Unit.HORSEPOWER.getNumVal() / unit.getNumVal();
            Double toKcalH = Unit.KILOCALORIE.getNumVal() / unit.getNumVal();

            // The source field is skipped, so the user's own text is not rewritten while they
            // type.
            if (unit != Unit.KILOWATT) edt_kW.setText(DecimalFormatHelper.formatDouble(sourceValue * toKW));
            if (unit != Unit.HORSEPOWER) edt_hp.setText(DecimalFormatHelper.formatDouble(sourceValue * toHp));
            if (unit != Unit.KILOCALORIE) edt_kcalH.setText(DecimalFormatHelper.formatDouble(sourceValue * toKcalH));

            editing = false;
        }
    }

    public void hideSoftKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
