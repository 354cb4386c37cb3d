/*
 * Loads one waste by the id in its start intent, looking in leaks, then artificial demands, then
 * inappropriate uses, and shows it in a waste form and a repair form. Each status chosen in the
 * waste form is forwarded to the repair form and also decides whether the repair form is
 * validated. On save both forms write into the waste, the waste is stored back in the collection
 * it came from, and that collection and the end uses are written to the database before the
 * activity closes.
 */
package com.evberia.uld.wastes.waste;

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
import com.google.gson.Gson;

import io.reactivex.Completable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Allows a waste to be repaired by the user.
 */
public class RepairActivity extends WasteEditActivity {

    /**
     * Intent extra holding the waste id; a missing extra reads as 0, which onCreate rejects.
     */
    public static final String WASTE_ID = "repair_waste_id";

    @Inject Gson gson;

    @BindView(R.id.edit_root) ViewGroup rootLayout;
    @BindView(R.id.waste_edit_form) ViewGroup wasteForm;
    @BindView(R.id.repair_form) ViewGroup repairForm;

    private WasteBinder wasteBinder;
    private RepairBinder repairBinder;
    private Wastes.Waste waste;
    private DatabaseAccess databaseAccess;
    private EndUses endUses;
    /**
     * Collection the waste was found in; onSave stores the waste here and saves it under the
     * waste's type, so the two must match.
     */
    private Wastes wastes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);

        databaseAccess = new JsonFileDatabaseAccess(this, gson);
        long wasteId = getIntent().getLongExtra(WASTE_ID, 0);
        // 0 is the getLongExtra default, so a waste id of 0 is treated as absent.
        if (wasteId == 0) throw new RuntimeException("No waste id passed in with bundle");
        endUses = databaseAccess.getEndUses();
        AssessmentWithSummaryDTO assessment = databaseAccess.getAssessment();
        boolean hasDepartments;
        // With no stored assessment, departments are assumed to be enabled.
        if (assessment == null) {
            hasDepartments = true;
        } else {
            hasDepartments = assessment.isHasDepartmentsEnabled();
        }
        wastes = databaseAccess.getLeaks();
        waste = wastes.all().filter(w -> w.getId() == wasteId)
                .findFirst()
                .orElse(null);

        // Not a leak, so search the artificial demands next; wastes is reassigned so it always
        // holds the last list searched.
        if (waste == null) {
            wastes = databaseAccess.getArtificialDemands();
            waste = wastes.all().filter(w -> w.getId() == wasteId)
                    .findFirst()
                    .orElse(null);
        }
        if (waste == null) {
            wastes = databaseAccess.getInappropriateUses();
            waste = wastes.all().filter(w -> w.getId() == wasteId)
                    .findFirst()
                    .orElse(null);
        }
        if (waste == null) {
            throw new RuntimeException("Waste (id=" + wasteId + ") is not in the database");
        }

        WasteDTO.TypeEnum type = waste.dto.getType();
        // Artificial demand maps to DEMAND and inappropriate use to USE; every other type,
        // including LEAK, becomes LEAK.
        wasteBinder = new WasteBinder(wasteForm, endUses, type == WasteDTO.TypeEnum.ARTIFICIAL_DEMAND ? WasteBinder.Type.DEMAND
                : type == WasteDTO.TypeEnum.INAPPROPRIATE_USE ? WasteBinder.Type.USE : WasteBinder.Type.LEAK, hasDepartments);
        repairBinder = new RepairBinder(repairForm);

        wasteBinder.populate(waste);
        repairBinder.populate(waste);

        // Disposed with the activity, so the repair form stops receiving status updates on
        // destroy.
        disposeOnDestroy(wasteBinder.statusChanges$.subscribe(status -> {
            repairBinder.updateWasteStatus(status);
        }));
    }

    @Override
    protected boolean onValidate() {
        WasteDTO.StatusEnum status = wasteBinder.statusChanges$.getValue();

        Completable validators = validate(wasteBinder);
        // Repair fields are checked only when the status is REPAIRED or NOT_REPAIRABLE; any other
        // status validates the waste form alone.
        if (status == WasteDTO.StatusEnum.REPAIRED || status == WasteDTO.StatusEnum.NOT_REPAIRABLE) {
            validators = validators.mergeWith(validate(repairBinder));
        }

        // valid is read right after subscribe, so it is true only if the validators complete
        // during the subscribe call; onErrorComplete turns a failed check into false instead of an
        // error.
        AtomicBoolean valid = new AtomicBoolean(false);
        disposeOnDestroy(validators
                .doOnComplete(() -> valid.set(true))
                .onErrorComplete().subscribe());
        return valid.get();
    }

    @Override
    protected void onSave() {
        ViewHelpers.closeKeyboard(rootLayout);
        wasteBinder.applyChanges(waste, endUses);
        repairBinder.applyChanges(waste);
        wastes.save(waste);

        // End uses are saved as well because applyChanges was given them.
        databaseAccess.saveEndUses(endUses);
        // There is no default case, so a type outside these three saves no waste list.
        switch (waste.dto.getType()) {
            case LEAK:
                databaseAccess.saveLeaks(wastes);
                break;
            case INAPPROPRIATE_USE:
                databaseAccess.saveInappropriateUses(wastes);
                break;
            case ARTIFICIAL_DEMAND:
                databaseAccess.saveArtificialDemands(wastes);
                break;
        }
        finish();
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
