/*
 * Screen for adding or editing one air leak. onCreate loads leaks, end uses and the assessment
 * from JSON file storage. It edits the leak named by the WASTE_ID extra, or builds a new one,
 * which may be prefilled from a LeakMeasurement. Three binders (waste details, leak details and
 * repair estimate) are filled from that same waste. onValidate runs all three validations. onSave
 * applies every binder's changes, writes both leaks and end uses, and finishes with RESULT_OK.
 */
package com.evberia.uld.wastes.leak;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.LeakDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.helper.ViewHelpers;
import com.evberia.uld.survey.LeakMeasurement;
import com.evberia.uld.wastes.waste.WasteBinder;
import com.evberia.uld.wastes.waste.WasteEditActivity;
import com.evberia.uld.wastes.waste.WasteRepairEstimationBinder;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import io.reactivex.Completable;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class LeakEditActivity extends WasteEditActivity {

    /**
     * Intent extra keys: WASTE_ID selects edit mode, and LEAK_MEASUREMENT optionally prefills a
     * new leak.
     */
    public final static String WASTE_ID = "leak_edit_waste_id";
    public final static String LEAK_MEASUREMENT = "leak_add_leak_measurement";

    @Inject
    protected Gson gson;
    @Inject
    protected AssessmentPreference assessmentRef;
    @Inject
    @Named("unitDisplayPressure")
    StringPreference pressureDisplay;
    @Inject
    @Named("unitDisplayFlow")
    StringPreference flowDisplay;


    @BindView(R.id.waste_edit_form)
    ViewGroup wasteEditForm;
    @BindView(R.id.waste_number)
    EditText number;
    @BindView(R.id.leak_form)
    ViewGroup leakForm;
    @BindView(R.id.repair_estimate_form)
    ViewGroup repairForm;

    protected DatabaseAccess databaseAccess;
    private WasteBinder wasteBinder;
    private LeakBinder leakBinder;
    private WasteRepairEstimationBinder repairBinder;

    private EndUses endUses;
    private Wastes.Waste waste;
    private Wastes leaks;

    /**
     * Chooses between the add and edit titles in the action bar.
     */
    private boolean addingNewLeak = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_leak_edit);
        ButterKnife.bind(this);

        databaseAccess = new JsonFileDatabaseAccess(this, gson);
        leaks = databaseAccess.getLeaks();
        endUses = databaseAccess.getEndUses();

        AssessmentWithSummaryDTO assessment = databaseAccess.getAssessment();
        // With no stored assessment, departments are treated as enabled.
        boolean hasDepartments = assessment == null || assessment.isHasDepartmentsEnabled();

        if (getIntent().hasExtra(WASTE_ID)) {
            addingNewLeak = false;

            long id = getIntent().getLongExtra(WASTE_ID, 0);
            waste = leaks.findOne(w -> w.getId() == id);


            // An edit request for an id that is not stored is fatal rather than falling back to a
            // new leak.
            if (waste == null) {
                throw new RuntimeException("Air Leak with Tag Id " + id + " is not in the database");
            }

        } else {
            addingNewLeak = true;

            LeakMeasurement leakMeasurement = null;

            if (getIntent().hasExtra(LEAK_MEASUREMENT)) {
                leakMeasurement = getIntent().getParcelableExtra(LEAK_MEASUREMENT);
            }

            waste = constructNewLeak(leakMeasurement);
        }

        wasteBinder = new WasteBinder(wasteEditForm, endUses, WasteBinder.Type.LEAK, hasDepartments);

        // The pressure preference string picks the picker's unit; unknown units display as bar.
        leakBinder = new LeakBinder(leakForm, pressureDisplay.get());
        repairBinder = new WasteRepairEstimationBinder(repairForm);


        leakBinder.populate(waste.dto);
        wasteBinder.populate(waste);
        repairBinder.populate(waste);

        // Show the assessment title in the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Falls back to the unsaved-assessment string when no assessment preference is set.
            String assessmentTitle = Optional.ofNullable(assessmentRef.get())
                    .map(a -> assessmentRef.get().title)
                    .orElse(getString(R.string.assessment_unsaved));

            actionBar.setTitle(getString(addingNewLeak ? R.string.leak_title_add : R.string.leak_title_edit, assessmentTitle));
        }
    }

    @Override
    protected boolean onValidate() {

        AtomicBoolean success = new AtomicBoolean(false);
        // All three validations run merged. success is set only if every one completes, and an
        // error is swallowed, so it stays false.
        disposeOnDestroy(Completable.mergeArray(
                validate(leakBinder),
                validate(wasteBinder),
                validate(repairBinder))
                .doOnComplete(() -> success.set(true))
                .onErrorComplete()
                .subscribe()
        );

        // The flag is read right after subscribing, so the result is true only if all three have
        // completed by then.
        return success.get();
    }

    @Override
    protected void onSave() {


        ViewHelpers.closeKeyboard(rootLayout);

        // wasteBinder also receives endUses and may change them, which is why end uses are saved
        // too.
        wasteBinder.applyChanges(waste, endUses);
        leakBinder.applyChanges(waste.dto);
        repairBinder.applyChanges(waste);

        // The edited waste goes into the leaks collection before that whole collection is written
        // out.
        leaks.save(waste);

        databaseAccess.saveLeaks(leaks);
        databaseAccess.saveEndUses(endUses);

        setResult(RESULT_OK);
        finish();


    }

    private Wastes.Waste constructNewLeak(LeakMeasurement leakMeasurement) {
        WasteDTO dto = new WasteDTO();
        // The new number is one above the highest existing number, with null numbers counted as 0.
        // For example, numbers 3, null and 7 give 8, and no leaks gives 1.
        dto.setNumber(leaks.all().mapToInt(w -> Optional.ofNullable(w.dto.getNumber()).orElse(0)).max().orElse(0) + 1);
        dto.setType(WasteDTO.TypeEnum.LEAK);


        LeakDTO leak = new LeakDTO();

        if (leakMeasurement != null) {
            leak.setDb(leakMeasurement.getDbAverage());
            // The measured pressure is stored as given; LeakBinder later matches it exactly
            // against the bar entries.
            leak.setPressure((double) leakMeasurement.getCaPressure());
        }
        dto.setLeak(leak);

        return leaks.ofNew(dto);

    }

    @Override
    protected DatabaseAccess getDatabaseAccess() {
        return databaseAccess;
    }

    /**
     * These overrides give the parent activity the storage, the waste id, the binder and the type
     * it works on.
     */
    @Override
    protected Long getWasteId() {
        return waste.getId();
    }

    @Override
    protected WasteBinder getWasteBinder() {
        return wasteBinder;
    }

    @Override
    protected WasteDTO.TypeEnum getWasteType() {
        return waste.dto.getType();
    }
}
