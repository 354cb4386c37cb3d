/*
 * Loads the stored inappropriate uses and end uses, picks or creates one waste, and binds it to a
 * waste form and a repair estimate form. The overrides are the hooks for WasteEditActivity.
 * onValidate checks both forms, and onSave copies the forms back into the waste and writes the
 * wastes and end uses. The getters expose the waste's id, its type, the binder and the database
 * access.
 */
package com.evberia.uld.wastes.inappropriateuse;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.helper.ViewHelpers;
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

/**
 * Edit screen for one inappropriate use waste. An intent carrying WASTE_ID edits that stored
 * record; without it a new record is built.
 */
public class InappropriateUseEditActivity extends WasteEditActivity {

    public final static String WASTE_ID = "inappropriate_use_edit_waste_id";

    protected DatabaseAccess databaseAccess;
    private Wastes inappropriateUses;
    private EndUses endUses;
    private Wastes.Waste waste;

    @BindView(R.id.waste_edit_form)
    ViewGroup wasteForm;

    @BindView(R.id.repair_estimate_form)
    ViewGroup repairEstimateForm;

    private WasteBinder wasteBinder;
    private WasteRepairEstimationBinder repairBinder;

    @Inject
    @Named("unitDisplayPressure") StringPreference pressureDisplay;

    @Inject
    @Named("unitDisplayFlow") StringPreference flowDisplay;

    @Inject Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before databaseAccess is built, because that needs gson.
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_inappropriate_use_edit);
        ButterKnife.bind(this);

        databaseAccess = new JsonFileDatabaseAccess(this, gson);
        inappropriateUses = databaseAccess.getInappropriateUses();
        endUses = databaseAccess.getEndUses();
        AssessmentWithSummaryDTO assessment = databaseAccess.getAssessment();

        // Passes false only when an assessment is stored and has departments disabled; with no
        // assessment, departments count as enabled.
        boolean hasDepartments = assessment == null || assessment.isHasDepartmentsEnabled();

        if (getIntent().hasExtra(WASTE_ID)) {
            // The default 0 is never used, since the extra is known to exist here.
            long id = getIntent().getLongExtra(WASTE_ID, 0);
            waste = inappropriateUses.findOne(w -> w.getId() == id);
            // An id with no stored record stops the activity with an exception rather than opening
            // an empty form.
            if (waste == null)
                throw new RuntimeException("Inappropriate use (id=" + id + ") is not in the database");
        } else {
            waste = constructNewInappropriateUse();
        }

        wasteBinder = new WasteBinder(wasteForm, endUses, WasteBinder.Type.USE, hasDepartments);
        repairBinder = new WasteRepairEstimationBinder(repairEstimateForm);

        wasteBinder.populate(waste);
        repairBinder.populate(waste);
    }

    @Override
    protected boolean onValidate() {
        // validated is read as soon as subscribe returns, so true comes back only when both
        // validations have completed by then. An error from either is swallowed by onErrorComplete
        // and leaves it false.
        AtomicBoolean validated = new AtomicBoolean(false);
        disposeOnDestroy(
                Completable.mergeArray(
                        validate(wasteBinder),
                        validate(repairBinder)
                ).doOnComplete(() ->
                    validated.set(true)
                ).onErrorComplete().subscribe()
        );
        return validated.get();
    }

    @Override
    protected void onSave() {
        ViewHelpers.closeKeyboard(rootLayout);

        // Form values are copied into waste and endUses before anything is written, so both saves
        // below store the edited state.
        wasteBinder.applyChanges(waste, endUses);
        repairBinder.applyChanges(waste);

        inappropriateUses.save(waste);
        databaseAccess.saveInappropriateUses(inappropriateUses);
        databaseAccess.saveEndUses(endUses); // in case any changes were made to end uses

        // RESULT_OK tells the caller that a record was written; finish runs only after both saves.
        setResult(RESULT_OK);
        finish();
    }

    private Wastes.Waste constructNewInappropriateUse() {
        // For example, stored numbers 2, null and 5 give a max of 5 and a new number of 6. With no
        // stored uses, max falls back to 0 and the number is 1.
        WasteDTO newWaste = new WasteDTO();
        // One past the highest existing number, with missing numbers counted as 0.
        newWaste.setNumber(inappropriateUses.all()
                .mapToInt(w -> Optional.ofNullable(w.dto.getNumber()).orElse(0)).max().orElse(0) + 1);
        newWaste.setType(WasteDTO.TypeEnum.INAPPROPRIATE_USE);

        return inappropriateUses.ofNew(newWaste);
    }

    @Override
    protected DatabaseAccess getDatabaseAccess() {
        return databaseAccess;
    }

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
        // Read from the DTO; for a new record, constructNewInappropriateUse set it to
        // INAPPROPRIATE_USE.
        return waste.dto.getType();
    }
}
