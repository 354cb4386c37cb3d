/*
 * Wraps a pressure picker and two text fields, for cost and operation, found in the page view.
 * setUserUnits chooses the pressure label set and the cost unit. The picker index is then looked
 * up in pressureStringArray to give the pressure, and the cost is converted through
 * currencyPerVolume, so setUserUnits must run before getCaCost or setCaCost. The range checks
 * treat a blank field as 0 and report only the first failing rule per field, by a shake or by an
 * error message with focus. saveData stores the raw field text and the picker index in the default
 * SharedPreferences, and loadSavedPreferences reads them back.
 */
package com.evberia.uld.survey.dbaverage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;

import androidx.preference.PreferenceManager;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.evberia.uld.denpendancyinjection.modules.units.UnitUtil;
import com.evberia.uld.survey.dbaverage.view.CaValueNumberPickerView;
import com.evberia.uld.survey.dbaverage.view.CaValueView;
import com.evberia.uld.survey.dbaverage.view.NumberPickerChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class CaValuesInput implements CaValuesInputListener{

    private Context context;

    private CaValueNumberPickerView caPressure;

    private CaValueView caCost;

    private CaValueView caOperation;

    /**
     * Shake animation started on a field that is blank when checked.
     */
    private Animation blankValueShake;

    /**
     * Numeric strings indexed by the picker value. getCaPressure parses the entry at the current
     * index, so this array must stay in step with the picker's displayed values.
     */
    private String[] pressureStringArray;

    /**
     * Cost unit built from the currency code and the flow unit; it is null until setUserUnits
     * runs.
     */
    private Unit currencyPerVolume;

    /**
     * A cost is valid when MIN_COST <= cost < MAX_COST, so exactly 100000 is rejected.
     */
    private static final float MIN_COST = 0.0F;
    private static final float MAX_COST = 100000.0F;

    /**
     * Operating hours use the same half-open range: from 0 up to, but not including, 8765.
     */
    private static final float MIN_OPERATING_HOURS = 0.0F;
    private static final float MAX_OPERATING_HOURS = 8765.0F;

    public CaValuesInput(Context context, View pageView, Animation blankValueShake){
        this.context = context;
        this.blankValueShake = blankValueShake;
        caPressure = pageView.findViewById(R.id.ca_pressure_input);
        caCost = pageView.findViewById(R.id.ca_cost_input);
        caOperation = pageView.findViewById(R.id.ca_operation_input);
        // Starts with the bar labels so that getCaPressure has an array before setUserUnits is
        // called.
        pressureStringArray = caPressure.getResources().getStringArray(R.array.ca_pressure_display_data_bar);
    }

    public void setUserUnits(String pressureUnits, String baseCurrencyCode, String flowUnits){
        caPressure.setUnitTextView(pressureUnits);
        // Unit names match case-insensitively; any other unit leaves the previous labels and array
        // in place.
        if (pressureUnits.equalsIgnoreCase("bar"))
        {
            pressureStringArray = caPressure.getResources().getStringArray(R.array.ca_pressure_display_data_bar);
            caPressure.getNumberPicker().setDisplayedValues(pressureStringArray);
        }
        else if (pressureUnits.equalsIgnoreCase("psi"))
        {
            String[] psiLabels = caPressure.getResources().getStringArray(R.array.ca_pressure_display_data_psi);
            // The copy is taken before rounding, so pressureStringArray keeps the full-precision
            // values while the picker shows whole numbers; for example, a label of 72.52 is shown
            // as 73, but getCaPressure returns 72.52.
            pressureStringArray = psiLabels.clone();
            for (int i = 0; i < psiLabels.length; i++)
            {
                psiLabels[i] = String.valueOf(Math.round(Double.valueOf(psiLabels[i])));
            }
            caPressure.getNumberPicker().setDisplayedValues(psiLabels);
        }
        else if (pressureUnits.equalsIgnoreCase("kpa"))
        {
            pressureStringArray = caPressure.getResources().getStringArray(R.array.ca_pressure_display_data_kpa);
            caPressure.getNumberPicker().setDisplayedValues(pressureStringArray);
        }

        // The cost unit depends on both the currency and the flow unit, so it is rebuilt on every
        // call.
        currencyPerVolume = UnitUtil.getCurrencyPerVolumeUnitFromFlow(baseCurrencyCode, flowUnits);
        caCost.setUnitTextView(currencyPerVolume.display);
    }

    /**
     * Runs both field checks in turn, so each invalid field gets its own shake or error.
     */
    public void shakeErrorValues(){
        checkCaCostAndShowAdvice();
        checkCaOperationAndShowAdvice();
    }

    public void removeFocusFromAll(){
        caCost.clearFocus();
        caOperation.clearFocus();
        caPressure.clearFocus();
    }

    /**
     * A blank field counts as 0, which passes this check. The cost checks work the same way, and
     * blankness is caught separately by the HasValue checks.
     */
    private boolean caOperationGreaterThanMin(){
        float op = 0.0f;
        if (caOperationHasValue()){
            op = getFloatValue(caOperation);
        }
        return op >= MIN_OPERATING_HOURS;
    }

    private boolean caOperationLessThanMax(){
        float op = 0.0f;
        if (caOperationHasValue()){
            op = getFloatValue(caOperation);
        }
        return op < MAX_OPERATING_HOURS;
    }

    private boolean caCostGreaterThanMin(){
        float cost = 0.0f;
        if (caCostHasValue()) {
            cost = getFloatValue(caCost);
        }
        return cost >= MIN_COST;
    }

    private boolean caCostLessThanMax(){
        float cost = 0.0f;
        if (caCostHasValue()) {
            cost = getFloatValue(caCost);
        }
        return cost < MAX_COST;
    }

    private void shakeCaCost(){
        shakeEditText(caCost);
    }

    private void shakeCaOperation(){
        shakeEditText(caOperation);
    }

    @Override
    public boolean caCostHasValue() {
        return editTextHasValue(caCost);
    }

    @Override
    public boolean caOperationHasValue() {
        return editTextHasValue(caOperation);
    }

    @Override
    public float getCaPressure() {
        // The picker value is used directly as the array index.
        return Float.parseFloat(pressureStringArray[caPressure.getNumberPicker().getValue()]);
    }

    public float getCaPressureInBar() {
        // Reads the bar array at the same index whatever the user's unit. This gives the bar value
        // only if the bar, psi and kPa arrays list the same pressures in the same order.
        String[] barPressures = caPressure.getResources().getStringArray(R.array.ca_pressure_display_data_bar);
        return Float.parseFloat(barPressures[caPressure.getNumberPicker().getValue()]);
    }

    // Returns the entered cost converted to SI units.
    @Override
    public float getCaCost() {
        return (float) UnitUtil.convertToSIUnit(getFloatValue(caCost), currencyPerVolume);
    }

    public void setCaCost(BigDecimal cost) {
        // Converts through the same currencyPerVolume unit as getCaCost, so setUserUnits must have
        // run first.
        setFloatValue(caCost, (float)UnitUtil.convertSIUnit(cost, currencyPerVolume));
    }

    public void setCaOperation(int operation) {
        setIntValue(caOperation, operation);
    }

    @Override
    public float getCaOperation() {
        return getFloatValue(caOperation);
    }

    private void shakeEditText(View view){
        if (view != null)
        {
            view.startAnimation(blankValueShake);
        }
    }

    /**
     * Returns 0 for a null view, null text or text that does not parse, such as "-". Callers use
     * editTextHasValue to tell a blank field from a real 0.
     */
    private float getFloatValue(CaValueView valueView){
        float value = 0.0f;
        if (valueView != null)
        {
            Editable editable = valueView.getUserInput().getText();
            if (editable != null)
            {
                try
                {
                    value = Float.parseFloat(editable.toString());
                }
                catch(Exception e) {}
            }
        }

        return value;
    }

    private void setFloatValue(CaValueView valueView, float value){
        if (valueView != null)
        {
            // A whole number such as 12 is written as "12.0".
            valueView.getUserInput().setText(String.valueOf(value));
        }
    }

    private void setIntValue(CaValueView valueView, int value){
        if (valueView != null)
        {
            valueView.getUserInput().setText(String.valueOf(value));
        }
    }

    private boolean editTextHasValue(CaValueView editText){
        // Only "" and a lone "." count as blank; any other unparseable text counts as a value and
        // is read as 0.
        return editText != null && !editText.getUserInput().getText().toString().equals("") && !editText.getUserInput().getText().toString().equals(".");
    }

    public void loadSavedPreferences(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to index 0 and empty fields when nothing has been saved.
        int savedPressureIndex = sharedPreferences.getInt(context.getString(R.string.ca_pressure), 0);
        caPressure.getNumberPicker().setValue(savedPressureIndex);
        String savedOperation = sharedPreferences.getString(context.getString(R.string.ca_operation), "");
        // Setting the text fires the text-change listeners, so subscribers of getCaOperationEvents
        // or getCaCostEvents run their checks here.
        caOperation.getUserInput().setText(savedOperation);
        String savedCost = sharedPreferences.getString(context.getString(R.string.ca_cost), "");
        caCost.getUserInput().setText(savedCost);
    }

    private void savePreferences(String key, String value)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, while the in-memory preferences update at once.
        editor.apply();
    }

    private void savePreferences(String key, int value)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public boolean checkAllValuesAreCompletedAndInbounds() {
        // Short-circuits on the first failure and shows nothing to the user; shakeErrorValues
        // gives the feedback.
        return caCostHasValue() && caCostGreaterThanMin() && caCostLessThanMax()
                && caOperationHasValue() && caOperationGreaterThanMin() && caOperationLessThanMax();
    }

    public void saveData(){
        // The raw field text is saved, not the SI cost, so loadSavedPreferences restores exactly
        // what was typed, in the unit selected at that time.
        savePreferences(context.getString(R.string.ca_pressure), caPressure.getNumberPicker().getValue());
        savePreferences(context.getString(R.string.ca_operation), caOperation.getUserInput().getText().toString());
        savePreferences(context.getString(R.string.ca_cost), caCost.getUserInput().getText().toString());
    }

    public Observable<TextViewAfterTextChangeEvent> getCaCostEvents(){
        // Each emitted change first runs the cost check, so while this stream is subscribed, every
        // edit may shake the field or set an error.
        return RxTextView.afterTextChangeEvents(caCost.getUserInput())
                .doOnNext(event -> checkCaCostAndShowAdvice());
    }

    public Observable<TextViewAfterTextChangeEvent> getCaOperationEvents(){
        return RxTextView.afterTextChangeEvents(caOperation.getUserInput())
                .doOnNext(event -> checkCaOperationAndShowAdvice());
    }

    public Observable<NumberPickerChangeEvent> getCaPressureEvents(){
        // The picker holds a single change listener, so each new subscription replaces the
        // previous subscriber's listener, and disposing a subscription clears the listener.
        return Observable.create((emitter) -> {
            // Only the new value is forwarded; the old value is dropped.
            caPressure.getNumberPicker().setOnValueChangedListener((picker, oldVal, newVal) -> emitter.onNext(NumberPickerChangeEvent.create(picker, newVal)));
            emitter.setCancellable(() -> caPressure.getNumberPicker().setOnValueChangedListener(null));
        });
    }

    private void checkCaCostAndShowAdvice() {
        // Checks run in the order blank, below minimum, at or above maximum, and only the first
        // failure is reported; for example, an entry of 100000 gets the "less than" error with
        // 100000 appended.
        if (!caCostHasValue()) {
            shakeCaCost();
        } else if (!caCostGreaterThanMin()){
            // The bound is appended as a literal rather than read from MIN_COST or MAX_COST, so
            // changing a constant needs these strings changed too.
            caCost.getUserInput().setError(context.getString(R.string.field_must_be_greater) + "0");
            caCost.getUserInput().requestFocus();
        } else if (!caCostLessThanMax()){
            caCost.getUserInput().setError(context.getString(R.string.field_must_be_less) + "100000");
            caCost.getUserInput().requestFocus();
        }
    }

    private void checkCaOperationAndShowAdvice() {
        // Same order as the cost check; a value of 8765 or more gets the "less than" error.
        if (!caOperationHasValue()) {
            shakeCaOperation();
        } else if (!caOperationGreaterThanMin()){
            caOperation.getUserInput().setError(context.getString(R.string.field_must_be_greater) + "0");
            caOperation.getUserInput().requestFocus();
        } else if (!caOperationLessThanMax()){
            caOperation.getUserInput().setError(context.getString(R.string.field_must_be_less) + "8765");
            caOperation.getUserInput().requestFocus();
        }
    }
}
