/*
 * Estimates compressed-air leak flow, and from it leak energy and cost, from a receiver's volume,
 * two pressures and the time the pressure takes to move between them. Each change to an input
 * field reruns calculating, which fills the flow once volume, both pressures and time hold
 * numbers, then energy and cost when the compressor, hours and price fields are filled too. The
 * time can be typed or taken with a stopwatch: the start button toggles running, a Handler
 * re-posts a runnable that shows the elapsed time, and on stop the runnable writes the seconds
 * into the time field. The parent LeakCalculator, set through setOnAttachListener, supplies the
 * unit system that calculating and changeLanguage read.
 */
package com.evberia.uld.leakcalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.helper.DecimalFormatHelper;
import com.evberia.uld.helper.SimpleTextWatcher;

import static com.evberia.uld.helper.ViewHelpers.hasNumber;
import static java.lang.Math.abs;

public class FragEmptying extends Fragment {

    /**
     * Elements used in the fragment layout
     */
    @BindView(R.id.edt_ReceiverVolume)
    EditText edt_ReceiverVolume;
    @BindView(R.id.txv_ReceiverVolume)
    TextView txv_ReceiverVolume;
    @BindView(R.id.edt_UnloadPressurePi)
    EditText edt_UnloadPressurePi;
    @BindView(R.id.txv_UnloadPressurePi)
    TextView txv_UnloadPressurePi;
    @BindView(R.id.edt_ReloadPressurePf)
    EditText edt_ReloadPressurePf;
    @BindView(R.id.txv_ReloadPressurePf)
    TextView txv_ReloadPressurePf;
    @BindView(R.id.edt_ProductionHours)
    EditText edt_ProductionHours;
    @BindView(R.id.edt_ElectricityCost)
    EditText edt_ElectricityCost;
    @BindView(R.id.tv_ElectricityCost)
    TextView tv_ElectricityCost;
    @BindView(R.id.edt_CompresorCapacity)
    EditText edt_CompresorCapacity;
    @BindView(R.id.tv_CompresorCapacity)
    TextView tv_CompresorCapacity;
    @BindView(R.id.edt_CompresorPower)
    EditText edt_CompresorPower;
    @BindView(R.id.tv_CompresorPower)
    TextView tv_CompresorPower;
    @BindView(R.id.tv_EstLeakFlow)
    TextView tv_EstLeakFlow;
    @BindView(R.id.tv_EstLeakCost)
    TextView tv_EstLeakCost;
    @BindView(R.id.tv_MeasuringTimePiPfSet)
    EditText tv_MeasuringTimePiPfSet;
    @BindView(R.id.tv_EstLeakEnergySet)
    TextView tv_EstLeakEnergySet;
    @BindView(R.id.tv_EstLeakFlowSet)
    TextView tv_EstLeakFlowSet;
    @BindView(R.id.tv_EstLeakCostSet)
    TextView tv_EstLeakCostSet;

    @BindView(R.id.timeCounter)
    TextView timeCounter;


    /**
     * Conversion factors for the supported units.
     */
    public enum unit {
        /**
         * Each pressure factor is how many of that unit make up one kilopascal, so KILOPASCAL is
         * 1.0 and BAR is 0.01; LITER is the volume base at 1.0.
         */
        LITER(1.0), KILOPASCAL(1.0), BAR(0.01), POUNDFORCEPERSQUAREINCH(0.1450377377), ATMOSHPHERE(0.009869), MILIMETERSWATERGAUGE(101.97162);
        private double numVal;

        unit(double numVal) {
            this.numVal = numVal;
        }

        public double getNumVal() {
            return numVal;
        }
    }


    /**
     * calculating and setOnChangeLanguageListener read this without a null check, so it must be
     * set before any input changes or the language is switched.
     */
    private LeakCalculator leakCalculator;
    /**
     * Created in onCreateView on the main thread, so the stopwatch runnable it posts updates the
     * views on that thread.
     */
    private Handler handler;
    /**
     * Uptime in milliseconds at the last start; the runnable measures elapsed time from it.
     */
    private Long startTime = 0L;
    /**
     * Uptime at which the runnable saw that the stopwatch had stopped, written on its last run.
     */
    private Long stopTime = 0L;
    private Long timeBuff;
    /**
     * Flipped by the start button; the runnable re-posts itself only while this is true, and
     * writes the result on its first run after it turns false.
     */
    private boolean running;
    /**
     * Set while convert writes the other fields, so a call made during that write returns at once
     * instead of converting again.
     */
    private boolean editing;

    public interface OnHeadlineSelectedListener {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_emptying_layout, container, false);
        ButterKnife.bind(this, view);
        hideSoftKeyboard();
        // Must exist before the start button can be tapped, because onButtonClick posts to it.
        handler = new Handler();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watchers are added once the views are bound; each keystroke in any of these fields
        // reruns calculating, so the results follow the inputs as they are typed.
        edt_ReceiverVolume.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });
        edt_UnloadPressurePi.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });
        edt_ReloadPressurePf.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });

        edt_ProductionHours.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });
        edt_ElectricityCost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });
        edt_CompresorCapacity.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });
        edt_CompresorPower.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });

        // The stopwatch writes its result into this field, so stopping it also recalculates the
        // results.
        tv_MeasuringTimePiPfSet.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculating();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The runnable re-posts itself while the timer runs; leaving the screen ends it.
        handler.removeCallbacks(runnable);
    }

    public void setOnAttachListener(LeakCalculator leakCalculator) {
        this.leakCalculator = leakCalculator;
    }

    /**
     * Applies whatever unit system the parent holds at the moment.
     */
    public void setOnChangeLanguageListener() {
        changeLanguage(this.leakCalculator.language);
    }

    /**
     * Switches labels and hints to the selected unit system.
     *
     * @param language unit system, "SI" or "US"
     * @see LeakCalculator
     */
    void changeLanguage(String language) {
        // Any other value leaves labels and hints as they are; the hints are sample inputs in the
        // chosen units.
        switch (language) {
            case "US": {
                txv_ReceiverVolume.setText("Receiver volume (US. gallons)");
                edt_ReceiverVolume.setHint("250");
                txv_UnloadPressurePi.setText("Unload pressure P1(psig)");
                edt_UnloadPressurePi.setHint("100");
                txv_ReloadPressurePf.setText("Reaload pressure P2 (psig)");
                edt_ReloadPressurePf.setHint("75");
                tv_ElectricityCost.setText("Electricity cost (USD/kWh)");
                tv_CompresorCapacity.setText("Compressor capacity (cfm)");
                edt_CompresorCapacity.setHint("424");
                tv_CompresorPower.setText("Compressor power (hp)");
                edt_CompresorPower.setHint("100");
                tv_EstLeakFlow.setText("Est. Leak Flow (cfm)");
                tv_EstLeakCost.setText("Est. Leak Cost (USD/Year)");
                break;
            }
            case "SI": {
                txv_ReceiverVolume.setText("Receiver volume (l)");
                edt_ReceiverVolume.setHint("2000");
                txv_UnloadPressurePi.setText("Unload pressure P1(barg)");
                edt_UnloadPressurePi.setHint("6.0");
                txv_ReloadPressurePf.setText("Reaload pressure P2 (barg)");
                edt_ReloadPressurePf.setHint("4.0");
                tv_ElectricityCost.setText("Electricity cost (EUR/kWh)");
                tv_CompresorCapacity.setText("Compressor capacity (m\u00b3/min)");
                edt_CompresorCapacity.setHint("12");
                tv_CompresorPower.setText("Compressor power (kW)");
                edt_CompresorPower.setHint("75");
                tv_EstLeakFlow.setText("Est. Leak Flow (m\u00b3/min)");
                tv_EstLeakCost.setText("Est. Leak Cost (EUR/Year)");
                break;
            }
        }
    }


    /**
     * @see R.id.timerStart - Event that on click starts or stops the timer
     */
    @OnClick(R.id.timerStart)
    void onButtonClick() {
        // A stop tap only clears the flag; the runnable's next run takes the final time, so the
        // recorded time can land slightly after the tap.
        if (running) {
            // stopping lets the runnable write the measured time into the text field
            running = false;
        } else {
            // Uptime is used rather than wall-clock time, so changes to the device clock do not
            // affect the measurement.
            startTime = SystemClock.uptimeMillis();
            running = true;
            // A zero delay runs the first update on the next pass of the main loop.
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * Runnable event for running timeCounter
     *
     * @see R.id.timeCounter - Visible value of time counter
     */
    public Runnable runnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        public void run() {
            // Elapsed time is split into minutes, seconds and milliseconds: 83456 ms gives 83 s,
            // so 1 minute, 23 seconds and 456 ms, shown as 1:23:456.
            long MillisecondTime = SystemClock.uptimeMillis() - startTime;
            int Seconds = (int) (MillisecondTime / 1000);
            int Minutes = Seconds / 60;
            Seconds = Seconds % 60;
            int MilliSeconds = (int) (MillisecondTime % 1000);
            timeCounter.setText("" + Minutes + ":" + String.format("%02d", Seconds) + ":" + String.format("%03d", MilliSeconds));
            if (running) {
                // Re-posting with no delay refreshes the counter as often as the main loop allows,
                // until running turns false.
                handler.postDelayed(this, 0);
            } else {
                stopTime = MillisecondTime + startTime;
                // Writes seconds with a fraction, so 83456 ms becomes 83.456, and the field's
                // watcher then passes it on to calculating.
                tv_MeasuringTimePiPfSet.setText(String.valueOf(Double.valueOf(MillisecondTime)/1000));
            }
        }
    };



    /**
     * @param from - is a value that identifies wich element we are converting
     * @param ed   - is a value of the element that we will be modifying
     */
    public void convert(unit from, EditText ed) {
        if (editing) return;
        editing = true;
        // Blank input clears the fields in the other units instead of converting, and the flag is
        // reset before each early return so that later calls still run.
        if (ed.getText().toString().trim().length() == 0) {
            if (from != unit.LITER) edt_ReceiverVolume.setText("");
            if (from != unit.BAR) edt_UnloadPressurePi.setText("");
            if (from != unit.BAR) edt_ReloadPressurePf.setText("");
            editing = false;
            return;
        }
        // Text starting with a dot is not converted, and the other fields keep their current
        // values.
        if (ed.getText().toString().trim().startsWith(".")) {
            editing = false;
            return;
        }
        Double value = Double.valueOf(ed.getText().toString());
        Double toLiter = from.getNumVal() / unit.LITER.getNumVal();
        Double toBar = from.getNumVal() / unit.BAR.getNumVal();
        if (from != unit.LITER) edt_ReceiverVolume.setText(String.valueOf(value * toLiter));
        if (from != unit.BAR) edt_UnloadPressurePi.setText(String.valueOf(value * toBar));
        if (from != unit.BAR) edt_ReloadPressurePf.setText(String.valueOf(value * toBar));
        editing = false;
    }

    /**
     * values are loaded from user inputs
     * @see R.id.edt_ReceiverVolume - volume of reservoir is asigned to receiverVolume
     * @see R.id.edt_UnloadPressurePi -Unloud pressure in pressure vessel is saved in unloadPressure
     * @see R.id.edt_ReloadPressurePf reload pressure is saved in reloadPressure
     * @see R.id.tv_MeasuringTimePiPfSet measured time of reloading of pressure vessel
     * estLeakFlow is estimated leak flow
     */
    private void calculating() {
        // Nothing is computed until volume, both pressures and the measured time all hold a number.
        if (!hasNumber(edt_ReceiverVolume) || !hasNumber(edt_UnloadPressurePi) || !hasNumber(edt_ReloadPressurePf) || !hasNumber(tv_MeasuringTimePiPfSet))

            return;
        // Values are read as typed, in the units of the current system; hasNumber has already
        // checked each of these fields above.
        double receiverVolume = Double.valueOf(edt_ReceiverVolume.getText().toString());
        double unloadPressure = Double.valueOf(edt_UnloadPressurePi.getText().toString());
        double reloadPressure = Double.valueOf(edt_ReloadPressurePf.getText().toString());
        double measuringTime = Double.valueOf(tv_MeasuringTimePiPfSet.getText().toString());
        // Dividing the volume by 1000 turns litres into cubic metres; this is multiplied by the
        // pressure difference and divided by the typed seconds turned into minutes, and abs makes
        // the order of the two pressures irrelevant. For example, 2000 l, 6.0 and 4.0 barg and 60
        // s give 2 × 2 / 1 = 4 m³/min.
        double estLeakFlow = (receiverVolume / 1000) *
                (abs(unloadPressure - reloadPressure)) /
                (measuringTime / 60);
        // In US units the volume is in US gallons, the pressures in psig and the flow in cfm:
        // 1 US gal = 3.78541 l, 1 bar = 14.5038 psi and 1 m³/min = 35.3147 cfm. For example, 250
        // gal from 100 to 75 psig in 30 s gives 3.262 m³/min, shown as 115.2 cfm.
        if ("US".equals(leakCalculator.language)) estLeakFlow = estLeakFlow * 3.78541 / 14.5038 * 35.3147;
        // Shown with up to three decimals and a dot separator, so 4.0 displays as 4.
        tv_EstLeakFlowSet.setText(DecimalFormatHelper.formatDouble(estLeakFlow));
        // Energy and cost also need the hours, capacity and power; without them only the flow is
        // updated.
        if (!hasNumber(edt_ProductionHours) ||
                !hasNumber(edt_CompresorCapacity) ||
                !hasNumber(edt_CompresorPower) ||
                tv_EstLeakFlowSet.getText().toString().trim().length() == 0) {
            return;
        }
        double productionHours = Double.valueOf(edt_ProductionHours.getText().toString());
        double compressorCapacity = Double.valueOf(edt_CompresorCapacity.getText().toString());
        // Power goes through the parent's kilowatts before use, while capacity stays in the same
        // flow unit as the estimated flow, m³/min in SI and cfm in US, so their ratio has no unit.
        double compressorPower = leakCalculator.kilowatts(Double.valueOf(edt_CompresorPower.getText().toString()));
        if (!hasNumber(edt_ElectricityCost) ||
                tv_EstLeakEnergySet.getText().toString().trim().length() == 0) return;
        double electricityCost = Double.valueOf(edt_ElectricityCost.getText().toString());
        // Leak energy is the compressor power scaled by the share of its capacity lost to leaks,
        // times the hours. For example, 75 power, 4 m³/min leaking from a 12 m³/min compressor and
        // 4000 h give 75 × 4 × 4000 / 12 = 100000.
        double estLeakEnergy = (compressorPower * estLeakFlow * productionHours) / compressorCapacity;
        tv_EstLeakEnergySet.setText(DecimalFormatHelper.formatDouble(estLeakEnergy));
        // Cost is energy times the price per unit, so at 0.1 the example above gives 10000.
        double estLeakCost = (estLeakEnergy * electricityCost);
        tv_EstLeakCostSet.setText(DecimalFormatHelper.formatDouble(estLeakCost));
    }

    public void hideSoftKeyboard() {
        // The keyboard is hidden only when the activity has a focused view, because that view's
        // window token is needed for the call.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

    }
}
