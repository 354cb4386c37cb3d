/*
 * Lets the user type a dB average and CA values, compute flow and yearly cost, then pass the
 * result to LeakEditActivity. One floating button switches between calculating and saving through
 * saveOnNextButtonClick. Any edit to the dB field or a CA value, and every onResume, switch it
 * back to calculating. A successful calculation fills lastCalculation and the result views and
 * switches to save mode, and the next click parcels lastCalculation into the LeakEditActivity
 * intent. CA values are loaded from preferences at start and saved again in onDestroy.
 */
package com.evberia.uld.survey;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.BigMoneySwagger;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.modules.units.Quantity;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.evberia.uld.helper.ViewHelpers;
import com.evberia.uld.survey.dbaverage.CaValuesInput;
import com.evberia.uld.survey.dbaverage.CalculationValuesUi;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The survey without a microphone: a typed dB average goes through the same CA values, calculation
 * and leak saving as the ultrasound survey.
 */
public class SurveyManualActivity extends BaseActivity {

    /**
     * The app-wide calculator, which holds the ultrasound survey's calibration. A typed value comes
     * from another instrument, so calculations here use {@link #typedDbAverageCalculator}.
     */
    @Inject DbAverageCalculator dbAverageCalculator;
    @Inject
    @Named("unitDisplayPressure") StringPreference pressureDisplay;
    @Inject
    @Named("unitDisplayFlow") StringPreference flowDisplay;
    @Inject Gson gson;
    @Inject AssessmentPreference assessmentRef;

    Toolbar toolbar;
    ViewGroup manualModeLayout;
    FloatingActionButton calculateAverageFab;
    LinearLayoutCompat caValuesHolder;
    LinearLayoutCompat calculationValueViews;
    TextView calculateButtonHint;
    EditText manualDbAverageEdit;

    private CaValuesInput caValuesInput;
    private CalculationValuesUi calculationValuesUi;
    private DatabaseAccess databaseAccess;
    private Animation shake;
    /**
     * When true, the next button click saves the last calculation instead of calculating again.
     */
    boolean saveOnNextButtonClick = false;
    private LeakMeasurement lastCalculation = new LeakMeasurement();
    /**
     * Has no zero offset and no graph, so it takes the typed value as it is.
     */
    private final DbAverageCalculator typedDbAverageCalculator = new DbAverageCalculator(0, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before gson is used to build databaseAccess below, or gson would
        // still be null.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_survey_manual);
        // ButterKnife.bind looks views up in the inflated layout, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        databaseAccess = new JsonFileDatabaseAccess(this, gson);

        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        caValuesInput = new CaValuesInput(this, caValuesHolder, shake);
        caValuesInput.loadSavedPreferences();
        calculationValuesUi = new CalculationValuesUi(calculationValueViews);

        // Focus clearing and keyboard closing run for every click, whether it calculates or saves,
        // before calculationButtonPress.
        disposeOnDestroy(RxView.clicks(calculateAverageFab)
                .doOnNext(e -> removeFocusAndHideKeyboard())
                .subscribe(e -> calculationButtonPress()));
        // A changed value needs a new calculation before anything is saved.
        disposeOnDestroy(Observable.merge(RxTextView.afterTextChangeEvents(manualDbAverageEdit), caValuesInput.getCaCostEvents(),
                caValuesInput.getCaOperationEvents(), caValuesInput.getCaPressureEvents())
                .subscribe(e -> moveToCalculationMode()));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from LeakEditActivity lands here, so a measurement that was already saved
        // needs a fresh calculation before it can be saved again.
        moveToCalculationMode();
        // As in the ultrasound survey: the assessment, if any, gives the currency, the cost and the
        // operating hours.
        Optional<AssessmentWithSummaryDTO> assessment = Optional.ofNullable(databaseAccess.getAssessment());
        Optional<BigMoneySwagger> vsc = assessment.map(AssessmentWithSummaryDTO::getVsc);
        // Without an assessment or its vsc, the literal "currency" is shown as the currency label.
        String currency = vsc.map(BigMoneySwagger::getCurrency).orElse("currency");
        caValuesInput.setUserUnits(pressureDisplay.get(), currency, flowDisplay.get());
        // Operating hours and cost replace the loaded preferences only when the assessment has
        // them; otherwise the saved or typed values stay.
        assessment.map(AssessmentWithSummaryDTO::getAnnualOperatingHours).ifPresent((caOperating) -> caValuesInput.setCaOperation(caOperating));
        vsc.map(BigMoneySwagger::getAmount).ifPresent((caCost) -> caValuesInput.setCaCost(caCost));

        calculationValuesUi.setUserCurrency(currency);
        calculationValuesUi.setFlowUnit(new Unit(Quantity.FLOW, flowDisplay.get()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persists the CA values so that the next start's loadSavedPreferences finds them.
        caValuesInput.saveData();
    }

    private void removeFocusAndHideKeyboard() {
        manualDbAverageEdit.clearFocus();
        caValuesInput.removeFocusFromAll();
        ViewHelpers.closeKeyboard(manualModeLayout);
    }

    private void calculationButtonPress() {
        // Set only by moveToSaveMode after a successful calculation, and reset by any watched edit
        // or by onResume.
        if (saveOnNextButtonClick) {
            Intent intent = new Intent(this, LeakEditActivity.class);
            intent.putExtra(LeakEditActivity.LEAK_MEASUREMENT, lastCalculation);
            startActivity(intent);
        } else {
            calculateAverageAndDisplay();
        }
    }

    /**
     * A missing dB value or invalid CA values shake the offending fields and leave lastCalculation
     * unchanged.
     */
    private void calculateAverageAndDisplay() {
        // Both checks run before the branch, so when the dB value and the CA values are both bad,
        // both sets of fields shake at once.
        Float dbAverage = manualDbAverage();
        boolean caValuesValid = caValuesInput.checkAllValuesAreCompletedAndInbounds();
        if (dbAverage != null && caValuesValid) {
            // The typed value goes into the zero-offset calculator, and flow and cost are then
            // derived from it using the pressure in bar, the same unit stored in lastCalculation.
            typedDbAverageCalculator.setAverage(dbAverage);
            float caPressure = caValuesInput.getCaPressureInBar();
            double caFlow = typedDbAverageCalculator.getCaFlow(caPressure);
            double costEstimation = typedDbAverageCalculator.getCostEstimation(caPressure, caValuesInput.getCaCost(), caValuesInput.getCaOperation());

            lastCalculation.setCaCost(caValuesInput.getCaCost());
            lastCalculation.setCaOperation(caValuesInput.getCaOperation());
            lastCalculation.setCaPressure(caPressure);
            // Stored as the calculator reports it after setAverage, not as typed.
            lastCalculation.setDbAverage(typedDbAverageCalculator.getRelativeDbAverage());
            lastCalculation.setCaFlow(caFlow);
            lastCalculation.setCostEstimate(costEstimation);

            calculationValuesUi.setFlowEstimate(caFlow);
            calculationValuesUi.setCostEstimate(costEstimation);
            moveToSaveMode();
        } else {
            if (dbAverage == null) {
                manualDbAverageEdit.startAnimation(shake);
            }
            if (!caValuesValid) {
                caValuesInput.shakeErrorValues();
            }
        }
    }

    /**
     * @return the typed dB average, or null when the field holds no number
     */
    private Float manualDbAverage() {
        try {
            // A parse failure ends as null. For example, "42.5" gives 42.5f while "abc" gives
            // null, which the caller turns into a shake of the field.
            return Float.parseFloat(manualDbAverageEdit.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void moveToCalculationMode() {
        // The icon shows which action the next click takes: a calculator here, and a save symbol
        // in moveToSaveMode.
        calculateAverageFab.setImageDrawable(getDrawable(R.drawable.ic_calculator));
        saveOnNextButtonClick = false;
    }

    private void moveToSaveMode() {
        calculateAverageFab.setImageDrawable(getDrawable(R.drawable.ic_save));
        saveOnNextButtonClick = true;
    }
}
