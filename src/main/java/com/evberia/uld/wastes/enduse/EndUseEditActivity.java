/*
 * Screen for editing or deleting one stored end use, chosen by the id passed in the launching
 * intent. onCreate loads the end-use collection through a JSON-file database access, finds the
 * entry and lets an EndUseBinder fill the layout. The save button runs validation with this
 * activity as listener, and onValidationSucceeded writes the view values back into the entry's DTO
 * before saving the whole collection. The delete menu item marks the entry and saves the
 * collection the same way, and both paths then call finish().
 */
package com.evberia.uld.wastes.enduse;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.helper.ViewHelpers;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;

import javax.inject.Inject;

public class EndUseEditActivity extends BaseActivity implements Validator.ValidationListener {
    /**
     * Intent extra key holding the long id of the end use to edit; a missing extra or a value of 0
     * makes onCreate throw.
     */
    public static final String END_USE_ID = "edit_end_use_id";
    private static final String TAG = EndUseEditActivity.class.getSimpleName();

    @BindView(R.id.end_use_layout) ViewGroup layout;

    @Inject
    Gson gson;

    private EndUseBinder binder;
    /**
     * Loaded once in onCreate; delete and save both change this same instance and then write all
     * of it back.
     */
    private EndUses endUses;
    private EndUses.EndUse endUse;
    private DatabaseAccess databaseAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_use_edit);
        ButterKnife.bind(this);
        // Injection has to come before the database access is built below, since that access is
        // given the injected Gson.
        getActivityComponent().inject(this);

        this.databaseAccess = new JsonFileDatabaseAccess(this, gson);
        this.endUses = databaseAccess.getEndUses();
        AssessmentWithSummaryDTO assessmentWithSummaryDTO = databaseAccess.getAssessment();
        // With no stored assessment, departments are shown; otherwise the assessment's flag
        // decides.
        boolean hasDepartments = assessmentWithSummaryDTO == null || assessmentWithSummaryDTO.isHasDepartmentsEnabled();

        // 0 is both the default for a missing extra and the rejected value, so an end use with id
        // 0 can never be opened here.
        long endUseId = getIntent().getLongExtra(END_USE_ID, 0);
        if (endUseId == 0) {
            throw new RuntimeException("No tag id passed in with bundle");
        }

        endUse = endUses.findOne(e -> e.getId() == endUseId);
        if (endUse == null) {
            throw new RuntimeException("End use (id=" + endUseId + ") does not exist");
        }

        binder = new EndUseBinder(layout, hasDepartments);
        // Department choices are built from the whole collection, then the chosen end use's DTO
        // fills the views.
        binder.setupDepartments(endUses);
        binder.populate(endUse.dto);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0f);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_end_use, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.end_use_delete:
                // The entry is only marked, not removed, and the full collection is written back
                // before closing.
                endUses.markToDeleted(endUse);
                databaseAccess.saveEndUses(endUses);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.save_button)
    protected void saveChanges() {
        // Validation reports back through onValidationSucceeded or onValidationFailed on this
        // activity.
        binder.validateDataInView(this);
    }

    @Override
    public void onValidationSucceeded() {
        ViewHelpers.closeKeyboard(layout);

        // View values go into the entry's DTO first, then the entry is stored in the collection
        // and the collection persisted; saving before applyChanges would write the old values.
        binder.applyChanges(endUse.dto);
        endUses.save(endUse);

        databaseAccess.saveEndUses(endUses);

        // exit this activity
        finish();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText and MaterialSpinner fields show the message inline; any other view gets a long
        // toast instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(view.getContext());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof MaterialSpinner) {
                ((MaterialSpinner)view).setError(message);
            } else {
                Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
        // Focus moves to the view of the first reported error.
        errors.get(0).getView().requestFocus();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
