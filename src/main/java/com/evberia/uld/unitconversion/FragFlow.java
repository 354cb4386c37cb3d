/*
 * Converts an airflow value typed into any of ten flow fields into the other nine, live. The ten
 * fields form two groups of five units each, FAD and normal, and the second group is scaled by a
 * coefficient built from each group's temperature, pressure and humidity fields. Text watchers
 * attached in onActivityCreated route every edit to convert(Unit, EditText), and the shared
 * editing flag stops the resulting setText calls from re-entering it. lastUnit and lastField
 * remember the last source, so a change to a condition field, or to a unit spinner through
 * onItemSelected*, reruns that conversion. ButterKnife binding in onCreateView has to happen
 * before onActivityCreated touches any view.
 */
package com.evberia.uld.unitconversion;

import static com.evberia.uld.helper.ViewHelpers.hasNumber;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.evberia.uld.R;
import com.evberia.uld.helper.DecimalFormatHelper;
import com.evberia.uld.helper.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class FragFlow extends Fragment {


    /**
     * Flow fields of the FAD group, in the units their watchers pass: m3/min, cfm, l/s, l/min and
     * m3/h.
     */
    @BindView(R.id.edt_m3minFAD)
    EditText edt_m3minFAD;
    @BindView(R.id.edt_cfmFAD)
    EditText edt_cfmFAD;
    @BindView(R.id.edt_lsFAD)
    EditText edt_lsFAD;
    @BindView(R.id.edt_lminFAD)
    EditText edt_lminFAD;
    @BindView(R.id.edt_mhFAD)
    EditText edt_mhFAD;
    /**
     * Flow fields of the normal group, with the same five units in the same order as the FAD
     * group.
     */
    @BindView(R.id.edt_m3minNormal)
    EditText edt_m3minNormal;
    @BindView(R.id.edt_cfmNormal)
    EditText edt_cfmNormal;
    @BindView(R.id.edt_lsNormal)
    EditText edt_lsNormal;
    @BindView(R.id.edt_lminNormal)
    EditText edt_lminNormal;
    @BindView(R.id.edt_mhNormal)
    EditText edt_mhNormal;
    /**
     * Temperature, pressure and humidity for the FAD side, read by getCoeficientNormal; editing
     * any of them reruns the last conversion.
     */
    @BindView(R.id.edt_T1FAD)
    EditText edt_T1FAD;
    @BindView(R.id.edt_P1FAD)
    EditText edt_P1FAD;
    @BindView(R.id.edt_PH1FAD)
    EditText edt_PH1FAD;
    /**
     * Temperature, pressure and humidity for the normal side, the numerator conditions of the
     * coefficient.
     */
    @BindView(R.id.edt_T0Normal)
    EditText edt_T0Normal;
    @BindView(R.id.edt_P0Normal)
    EditText edt_P0Normal;
    @BindView(R.id.edt_PH0Normal)
    EditText edt_PH0Normal;
    /**
     * Unit pickers for the four temperature and pressure fields; their labels are matched by the
     * switch in convert(Unit, String, EditText).
     */
    @BindView(R.id.spinnerT1)
    Spinner spinnerT1;
    @BindView(R.id.spinnerP1)
    Spinner spinnerP1;
    @BindView(R.id.spinnerT0)
    Spinner spinnerT0;
    @BindView(R.id.spinnerP0)
    Spinner spinnerP0;

    /**
     * Source unit and field of the last conversion that wrote results; both stay null until a
     * numeric value is first converted.
     */
    private Unit lastUnit;
    private EditText lastField;
    /**
     * Re-entrancy guard: each setText in convert fires that field's own watcher, which must return
     * at once instead of converting again.
     */
    private boolean editing;

    /**
     * Current units of the condition fields, used to bring their text back to kelvin and kPa; they
     * match the first label of each spinner list.
     */
    Unit unitT1 = Unit.KELVIN;
    Unit unitP1 = Unit.KILOPASCAL;
    Unit unitT0 = Unit.KELVIN;
    Unit unitP0 = Unit.KILOPASCAL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_flow_layout, container, false);
        hideSoftKeyboard();

        // Binding has to precede spinnerItems, which sets adapters on the bound spinners.
        ButterKnife.bind(this, view);
        spinnerItems();

        return view;
    }

    @OnFocusChange({R.id.edt_m3minFAD, R.id.edt_cfmFAD, R.id.edt_lsFAD, R.id.edt_lminFAD, R.id.edt_mhFAD, R.id.edt_m3minNormal, R.id.edt_cfmNormal, R.id.edt_lsNormal, R.id.edt_lminNormal, R.id.edt_mhNormal})
    void onClickClear(boolean focused) {
        if (focused) {
            editing = true;
            edt_m3minFAD.setText("");
            edt_cfmFAD.setText("");
            edt_lsFAD.setText("");
            edt_lminFAD.setText("");
            edt_mhFAD.setText("");
            edt_m3minNormal.setText("");
            edt_cfmNormal.setText("");
            edt_lsNormal.setText("");
            edt_lminNormal.setText("");
            edt_mhNormal.setText("");
            editing = false;
        }
    }

    /**
     * Reruns the last flow conversion after a condition field or unit changes; it is skipped
     * before any conversion has happened or when that source field is empty.
     */
    public void convert() {
        if(lastField != null && lastUnit != null && lastField.getText().length() != 0){
            convert(lastUnit, lastField);
        }
    }

    /**
     * Returns the normal-to-FAD factor T0·(P1/100 − H1·ph1) / (T1·(P0/100 − H0·ph0)), with
     * temperatures in kelvin and pressures turned from kPa to bar. Each ph term depends only on
     * its own temperature, and a humidity of 0 drops it.
     */
    private double getCoeficientNormal() {
        // An empty field, or one with no number yet such as a lone ".", falls back to 298 K.
        // Otherwise the offset is removed and the value scaled back to the base unit; for
        // Fahrenheit, (77 - (-459.67)) / 1.8 = 298.15 K.
        double temp1Kel = !hasNumber(edt_T1FAD) ? 298 : (Double.valueOf(edt_T1FAD.getText().toString()) - unitT1.getOffset()) / unitT1.getNumVal();
        // Dividing by numVal brings the pressure back to kPa; 2 bar gives 2 / 0.01 = 200 kPa, and
        // an empty field uses 98.
        double pres1KP = !hasNumber(edt_P1FAD) ? 98 : Double.valueOf(edt_P1FAD.getText().toString()) / unitP1.getNumVal();
        // Humidity has no unit conversion and is used as typed; empty means 0.
        double humedad1 = !hasNumber(edt_PH1FAD) ? 0 : Double.valueOf(edt_PH1FAD.getText().toString());
        double ph1 = Math.exp(0.066953 * temp1Kel + 153.5411 - Math.pow(temp1Kel, 2) * 0.0000505796 + Math.pow(temp1Kel, 3) * 0.00000002183911 - Math.pow(temp1Kel, -1) * 8990.134 - 25.07797 * Math.log(temp1Kel));
        // The normal side falls back to 273 K and 101.3 kPa when its fields hold no number.
        double temp0Kel = !hasNumber(edt_T0Normal) ? 273 : (Double.valueOf(edt_T0Normal.getText().toString()) - unitT0.getOffset()) / unitT0.getNumVal();
        double pres0Kp = !hasNumber(edt_P0Normal) ? 101.3 : Double.valueOf(edt_P0Normal.getText().toString()) / unitP0.getNumVal();
        double humedad0 = !hasNumber(edt_PH0Normal) ? 0 : Double.valueOf(edt_PH0Normal.getText().toString());
        double ph0 = Math.exp(0.066953 * temp0Kel + 153.5411 - Math.pow(temp0Kel, 2) * 0.0000505796 + Math.pow(temp0Kel, 3) * 0.00000002183911 - Math.pow(temp0Kel, -1) * 8990.134 - 25.07797 * Math.log(temp0Kel));

        // Dry-air pressures in bar, over the temperatures. With every condition field empty: 273 *
        // 0.98 / (298 * 1.013) ≈ 0.886, so 10 in a FAD field shows about 8.86 in the matching
        // normal field.
        return temp0Kel * (pres1KP / 100.0 - humedad1 * ph1) / (temp1Kel * (pres0Kp / 100.0 - humedad0 * ph0));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Each flow watcher passes its field's own unit, and convert tells the FAD group from the
        // normal group by comparing the field.
        super.onActivityCreated(savedInstanceState);

        edt_m3minFAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CUBICMETERPERMINUTE, edt_m3minFAD);
            }
        });

        edt_cfmFAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CUBICFOOTPERMINUTE, edt_cfmFAD);
            }
        });

        edt_lsFAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.LITERPERSECOND, edt_lsFAD);
            }
        });

        edt_lminFAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.LITERPERMINUTE, edt_lminFAD);
            }
        });

        edt_mhFAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CUBICMETERPERHOUR, edt_mhFAD);
            }
        });


        edt_m3minNormal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CUBICMETERPERMINUTE, edt_m3minNormal);
            }
        });

        edt_cfmNormal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CUBICFOOTPERMINUTE, edt_cfmNormal);
            }
        });

        edt_lsNormal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.LITERPERSECOND, edt_lsNormal);
            }
        });

        edt_lminNormal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.LITERPERMINUTE, edt_lminNormal);
            }
        });

        edt_mhNormal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert(Unit.CUBICMETERPERHOUR, edt_mhNormal);
            }
        });

        // Condition fields carry no flow value of their own, so their watchers only repeat the
        // last flow conversion with the new coefficient.
        edt_T1FAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert();
            }
        });
        edt_P1FAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert();
            }
        });
        edt_PH1FAD.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert();
            }
        });
        edt_T0Normal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert();
            }
        });
        edt_P0Normal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert();
            }
        });
        edt_PH0Normal.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert();
            }
        });
    }

    /**
     * Fills the nine other flow fields from editText, read in srcUnit. The value is multiplied by
     * a unit factor, and the coefficient is applied only when the value crosses between the
     * groups.
     */
    public void convert(Unit srcUnit, EditText editText) {

        if (editing) return;

        editing = true;

        // Empty source clears every other flow field, in both groups (FAD and normal).
        if (editText.getText().toString().trim().length() == 0) {
            // Clearing skips the source itself so that the text being edited stays untouched.
            if (!editText.equals(edt_m3minFAD))
                edt_m3minFAD.setText("");
            if (!editText.equals(edt_cfmFAD))
                edt_cfmFAD.setText("");
            if (!editText.equals(edt_lsFAD))
                edt_lsFAD.setText("");
            if (!editText.equals(edt_lminFAD))
                edt_lminFAD.setText("");
            if (!editText.equals(edt_mhFAD))
                edt_mhFAD.setText("");
            if (!editText.equals(edt_m3minNormal))
                edt_m3minNormal.setText("");
            if (!editText.equals(edt_cfmNormal))
                edt_cfmNormal.setText("");
            if (!editText.equals(edt_lsNormal))
                edt_lsNormal.setText("");
            if (!editText.equals(edt_lminNormal))
                edt_lminNormal.setText("");
            if (!editText.equals(edt_mhNormal))
                edt_mhNormal.setText("");
            editing = false;
            return;
        }
        // Text starting with "." returns before parsing, and the other fields keep their previous
        // values.
        if(editText.getText().toString().trim().startsWith(".")){
            editing = false;
            return;
        }
        Double in = Double.valueOf(editText.getText().toString());
        // The coefficient is recomputed from the condition fields on every call, so no stale
        // factor is kept.
        Double coeficiente = getCoeficientNormal();

        // Target numVal over source numVal converts directly between flow units: 2 m3/min gives 2
        // · 35.31 / 1 = 70.62 cfm, and 70.62 cfm gives 70.62 · 16.66 / 35.31 = 33.32 l/s.
        Double m3min = Unit.CUBICMETERPERMINUTE.getNumVal() / srcUnit.getNumVal();
        Double cfm = Unit.CUBICFOOTPERMINUTE.getNumVal() / srcUnit.getNumVal();
        Double ls = Unit.LITERPERSECOND.getNumVal() / srcUnit.getNumVal();
        Double lmin = Unit.LITERPERMINUTE.getNumVal() / srcUnit.getNumVal();
        Double mh = Unit.CUBICMETERPERHOUR.getNumVal() / srcUnit.getNumVal();

        // A FAD source copies unit-converted values into its own group and multiplies the normal
        // group by the coefficient: 10 m3/min FAD with 0.886 gives 10 · 35.31 · 0.886 ≈ 312.8 cfm
        // normal.
        double fadMult = 1;
        double normalMult = coeficiente;

        // Input typed in a normal field: normal values are taken as-is, FAD values are derived
        if (!editText.equals(edt_m3minFAD)
                && !editText.equals(edt_cfmFAD)
                && !editText.equals(edt_lsFAD)
                && !editText.equals(edt_lminFAD)
                && !editText.equals(edt_mhFAD)) {
            normalMult = 1;
            // A normal source inverts the factor, so 8.86 m3/min normal maps back to 8.86 / 0.886
            // = 10 m3/min FAD.
            fadMult = 1 / coeficiente;
        }

        // The source field is never rewritten, so its text and cursor stay as the user left them.
        if (!editText.equals(edt_m3minFAD))
            edt_m3minFAD.setText(DecimalFormatHelper.formatDouble(in * m3min * fadMult));
        if (!editText.equals(edt_cfmFAD))
            edt_cfmFAD.setText(DecimalFormatHelper.formatDouble(in * cfm * fadMult));
        if (!editText.equals(edt_lsFAD))
            edt_lsFAD.setText(DecimalFormatHelper.formatDouble(in * ls * fadMult));
        if (!editText.equals(edt_lminFAD))
            edt_lminFAD.setText(DecimalFormatHelper.formatDouble(in * lmin * fadMult));
        if (!editText.equals(edt_mhFAD))
            edt_mhFAD.setText(DecimalFormatHelper.formatDouble(in * mh * fadMult));

        if (!editText.equals(edt_m3minNormal))
            edt_m3minNormal.setText(DecimalFormatHelper.formatDouble(in * m3min * normalMult));
        if (!editText.equals(edt_cfmNormal))
            edt_cfmNormal.setText(DecimalFormatHelper.formatDouble(in * cfm * normalMult));
        if (!editText.equals(edt_lsNormal))
            edt_lsNormal.setText(DecimalFormatHelper.formatDouble(in * ls * normalMult));
        if (!editText.equals(edt_lminNormal))
            edt_lminNormal.setText(DecimalFormatHelper.formatDouble(in * lmin * normalMult));
        if (!editText.equals(edt_mhNormal))
            edt_mhNormal.setText(DecimalFormatHelper.formatDouble(in * mh * normalMult));

        // Stored only after a full conversion, so convert() replays the last value that actually
        // produced results.
        lastUnit = srcUnit;
        lastField = editText;

        editing = false;
    }

    /**
     * Turns a spinner label into a Unit and rewrites the field's value from srcUnit into it
     * through the base unit. 25 °C gives (25 + 273) / 1 = 298 K, then 298 · 1.8 − 459.67 = 76.73
     * °F. The new unit is returned for the caller to store.
     */
    private Unit convert(Unit srcUnit, String unitName, EditText edit) {
        Unit destUnit = null;
        switch (unitName) {
            case "C":
                destUnit = Unit.CELSIUS;
                break;
            case "F":
                destUnit = Unit.FAHRENHEIT;
                break;
            case "K":
                destUnit = Unit.KELVIN;
                break;
            case "kPa":
                destUnit = Unit.KILOPASCAL;
                break;
            case "psig":
                destUnit = Unit.POUNDFORCEPERSQUAREINCH;
                break;
            case "bar":
                destUnit = Unit.BAR;
                break;
        }


        // A field with no number yet, empty or a lone ".", only changes the unit; no text is
        // written.
        if (hasNumber(edit)) {
            Double in = Double.valueOf(edit.getText().toString());
            double scaled = (in / srcUnit.getNumVal() - srcUnit.getOffset() / srcUnit.getNumVal()) * destUnit.getNumVal();
            double converted = scaled + destUnit.getOffset();
            // String.valueOf writes the full double rather than the formatted value; this setText
            // fires the field's watcher, which calls convert().
            edit.setText(String.valueOf(converted));
        }
        return destUnit;
    }

    /**
     * The labels here have to equal the switch cases in convert(Unit, String, EditText), and each
     * list starts with the unit the matching field is initialised to.
     */
    private void spinnerItems() {
        List<String> listT1 = new ArrayList<String>();
        listT1.add("K");
        listT1.add("C");
        listT1.add("F");
        List<String> listP1 = new ArrayList<String>();
        listP1.add("kPa");
        listP1.add("bar");
        listP1.add("psig");
        List<String> listT0 = new ArrayList<String>();
        listT0.add("K");
        listT0.add("C");
        listT0.add("F");
        List<String> listP0 = new ArrayList<String>();
        listP0.add("kPa");
        listP0.add("bar");
        listP0.add("psig");

        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, listT1);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerT1.setAdapter(dataAdapter);

        dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, listP1);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP1.setAdapter(dataAdapter);

        dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, listT0);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerT0.setAdapter(dataAdapter);

        dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, listP0);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP0.setAdapter(dataAdapter);
    }

    void onItemSelectedT1(int position) {
        String unitName = spinnerT1.getAdapter().getItem(position).toString();
        // The watcher fired by the rewrite runs while unitT1 still holds the old unit, so the
        // convert() after the assignment is what leaves the flow fields matching the new unit.
        unitT1 = convert(unitT1, unitName, edt_T1FAD);
        convert();
    }

    /**
     * Same sequence for the FAD pressure: rewrite the text, store the unit, then rerun the
     * conversion.
     */
    void onItemSelectedP1(int position) {
        String unitName = spinnerP1.getAdapter().getItem(position).toString();
        unitP1 = convert(unitP1, unitName, edt_P1FAD);
        convert();
    }


    /**
     * Same sequence for the normal-side temperature field.
     */
    void onItemSelectedT0(int position) {
        String unitName = spinnerT0.getAdapter().getItem(position).toString();
        unitT0 = convert(unitT0, unitName, edt_T0Normal);
        convert();
    }

    /**
     * Same sequence for the normal-side pressure field.
     */
    void onItemSelectedP0(int position) {
        String unitName = spinnerP0.getAdapter().getItem(position).toString();
        unitP0 = convert(unitP0, unitName, edt_P0Normal);
        convert();
    }

    /**
     * Hides the keyboard only when a view of the host activity has focus; the fragment must
     * already be attached, since getActivity is used without a check.
     */
    public void hideSoftKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * numVal is how many of this unit make one base unit (m3/min for flow, kelvin for temperature,
     * kPa for pressure), and offset is added after scaling. For example 1 m3/min is 60 m3/h, and 0
     * K is −273 °C. Flow, temperature and pressure share one enum, and nothing checks that two
     * units being converted belong to the same kind.
     */
    public enum Unit {
        CUBICMETERPERMINUTE(1), CUBICFOOTPERMINUTE(35.31), LITERPERSECOND(16.66),
        LITERPERMINUTE(1000), CUBICMETERPERHOUR(60), CELSIUS(1, -273), FAHRENHEIT(1.8, -459.67),
        KELVIN(1), KILOPASCAL(1), BAR(0.01), POUNDFORCEPERSQUAREINCH(0.1450377377), ATMOSHPHERE(0.009869), MILIMETERSWATERGAUGE(101.97162);

        private double numVal;
        private double offset;

        /**
         * Units without an offset are pure multiples of the base unit.
         */
        Unit(double numVal) {
            this.numVal = numVal;
            this.offset = 0;
        }

        Unit(double numVal, double offset) {
            this.numVal = numVal;
            this.offset = offset;
        }

        public double getNumVal() {
            return this.numVal;
        }

        public double getOffset(){
            return this.offset;
        }
    }
}
