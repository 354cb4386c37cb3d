/*
 * Edits one artificial-demand waste: an existing one chosen by the WASTE_ID extra, or a new one
 * built with defaults. onCreate loads artificial demands, end uses and the assessment from a
 * JSON-file database, then three binders each fill their own form section from the same waste.
 * onValidate runs all three binders' validations together. onSave has each binder write its form
 * back into that waste, then writes the demand and end-use collections out. The overridden getters
 * give the parent activity the database, waste id, waste binder and waste type, so they rely on
 * onCreate having run.
 */
package com.evberia.uld.wastes.artificialdemand;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.models.ArtificialDemandDTO;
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

import java.util.Comparator;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class ArtificialDemandEditActivity extends WasteEditActivity {

    /**
     * Intent extra key holding the long id of the artificial demand to edit; when it is absent, a
     * new demand is created instead.
     */
    public final static String WASTE_ID = "artificial_demand_edit_waste_id";

    protected DatabaseAccess databaseAccess;
    private Wastes artificialDemands;
    private EndUses endUses;
    private Wastes.Waste waste;
    private boolean addingNewArtificialDemand = false;

    @BindView(R.id.waste_edit_form)
    ViewGroup wasteForm;

    @BindView(R.id.waste_number)
    EditText number;

    @BindView(R.id.artificial_demand_form)
    ViewGroup artificialDemandForm;

    @BindView(R.id.repair_estimate_form)
    ViewGroup repairEstimateForm;

    private WasteBinder wasteBinder;
    private WasteRepairEstimationBinder repairBinder;
    private ArtificialDemandBinder artificialDemandBinder;

    @Inject
    @Named("unitDisplayPressure") StringPreference pressureDisplay;

    @Inject
    @Named("unitDisplayFlow") StringPreference flowDisplay;

    @Inject Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_artificial_demand_edit);
        ButterKnife.bind(this);

        databaseAccess = new JsonFileDatabaseAccess(this, gson);
        artificialDemands = databaseAccess.getArtificialDemands();
        endUses = databaseAccess.getEndUses();
        AssessmentWithSummaryDTO assessment = databaseAccess.getAssessment();

        // Departments count as enabled when no assessment is stored, so the department controls
        // are hidden only when an assessment turns them off.
        boolean hasDepartments = assessment == null || assessment.isHasDepartmentsEnabled();

        if (getIntent().hasExtra(WASTE_ID)) {
            long id = getIntent().getLongExtra(WASTE_ID, 0);
            addingNewArtificialDemand = false;
            // An id that matches no stored demand stops the activity with a RuntimeException
            // rather than opening a blank record.
            waste = artificialDemands.findOne(w -> w.getId() == id);
            if (waste == null)
                throw new RuntimeException("Inappropriate use (id=" + id + ") is not in the database");
        } else {
            addingNewArtificialDemand = true;
            waste = constructNewArtificialDemand();
        }
        
        wasteBinder = new WasteBinder(wasteForm, endUses, WasteBinder.Type.DEMAND, hasDepartments);
        artificialDemandBinder = new ArtificialDemandBinder(artificialDemandForm, pressureDisplay.get(), flowDisplay.get());
        repairBinder = new WasteRepairEstimationBinder(repairEstimateForm);
        
        // Every binder reads the same waste object and onSave writes back into that object, so the
        // collection entry and the forms stay tied to one instance.
        artificialDemandBinder.populate(waste.dto);
		wasteBinder.populate(waste);
        repairBinder.populate(waste);
    }

    @Override
	protected boolean onValidate() {
        // The flag turns true only when all three merged validations complete; any error is
        // swallowed by onErrorComplete, leaving it false. It is read straight after subscribe
        // returns.
        AtomicBoolean validated = new AtomicBoolean(false);
        disposeOnDestroy(
                Completable.mergeArray(
                        validate(artificialDemandBinder),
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

        // End uses are passed to the waste binder, which may change them; that is why saveEndUses
        // runs below.
        wasteBinder.applyChanges(waste, endUses);
        artificialDemandBinder.applyChanges(waste.dto);
        repairBinder.applyChanges(waste);

        // Always update the database file, even if nothing has changed
        artificialDemands.save(waste);
        // save puts the edited waste into the in-memory collection, and the whole collection is
        // then written to the database file.
        databaseAccess.saveArtificialDemands(artificialDemands);
        databaseAccess.saveEndUses(endUses); // in case any changes were made to end uses

        // RESULT_OK tells the caller that a save happened, and finish closes the editor.
        setResult(RESULT_OK);
        finish();
    }

    private Wastes.Waste constructNewArtificialDemand() {

        WasteDTO newWaste = new WasteDTO();
        // The new number is one above the highest existing number, with a missing number counted
        // as 0: numbers 3, null and 7 give 8, and an empty list gives 0 + 1 = 1.
        OptionalInt maxNumber = artificialDemands.all()
                                   .mapToInt(w -> Optional.ofNullable(w.dto.getNumber()).orElse(0)).max();
        newWaste.setNumber(maxNumber.orElse(0) + 1);
        newWaste.setType(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND);
        
        ArtificialDemandDTO artificialDemandDTO = new ArtificialDemandDTO();
        artificialDemandDTO.setIsRegulated(false);
        artificialDemandDTO.setIsTested(false);
        // 8760 is 24 hours times 365 days, meaning it runs all year.
        artificialDemandDTO.setOperatingHoursPerYear(8760);

        // Pressure is copied from the demand with the highest number; 5.5 is used if there are no
        // demands, or if that one has no artificial-demand data or no pressure.
        double lastOperatingPressure = artificialDemands.all()
                .max(Comparator.comparing(w -> Optional.ofNullable(w.dto.getNumber()).orElse(0)))
                .map(w -> w.dto.getArtificialDemand())
                .map(a -> a.getOperatingPressure())
                .orElse(5.5d);

        artificialDemandDTO.setOperatingPressure(lastOperatingPressure);

        newWaste.setArtificialDemand(artificialDemandDTO);

        // ofNew wraps the DTO as a new collection entry; it is not stored until onSave calls save.
        return artificialDemands.ofNew(newWaste);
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
        return waste.dto.getType();
    }

}
