/*
 * onCreate injects dependencies, binds the views, reads the system from the intent and starts
 * loadAssessments. The first page of results fills the list, and a click on an item runs
 * chooseAssessment, which stores the pick and finishes. A failure goes to errorHandler, which
 * hides the spinner and shows a dialog. The request is tied to the activity through
 * disposeOnDestroy, so it does not outlive the screen.
 */
package com.evberia.uld.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentRef;
import com.evberia.uld.denpendancyinjection.modules.preference.SystemRef;
import com.evberia.uld.login.adapters.AssessmentAdapter;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Lists the assessments of the system given as extra "system". A pick links it: the reference and
 * the assessment with its summary are stored, and RESULT_OK goes back through SystemChooser.
 */
public class AssessmentChooser extends BaseActivity {

  private static final String TAG = "AssessmentChooser";

  @Inject AssessmentControllerApi assessmentController;
  @Inject WasteControllerApi wasteController;
  /**
   * The stored reference to the chosen assessment; chooseAssessment overwrites it with each pick.
   */
  @Inject AssessmentPreference assessmentRef;
  @Inject Gson gson;
  @BindView(R.id.list)
  RecyclerView listView;
  @BindView(R.id.progress)
  ProgressBar spinnerView;
  @BindView(R.id.empty_view)
  TextView emptyView;

  /**
   * Read from the intent in onCreate; later methods use its id for the request and its name as the
   * title.
   */
  private SystemRef system;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chooser);
    // The activity component exists only after super.onCreate, so injection must follow it, and
    // ButterKnife.bind must follow setContentView so the views exist.
    getActivityComponent().inject(this);
    ButterKnife.bind(this);
    // A missing "system" extra yields null, and the next line then throws NullPointerException.
    system = getIntent().getParcelableExtra("system");
    setTitle(system.name);
    listView.setHasFixedSize(true);
    listView.setLayoutManager(new LinearLayoutManager(this));
    listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setElevation(0);
    }
    loadAssessments();
  }

  private void loadAssessments() {
    spinnerView.setVisibility(View.VISIBLE);
    // async runs the call on the io scheduler and delivers on the main thread. take(1) ends the
    // subscription after the first page arrives. The three nulls leave the request's remaining
    // parameters unset.
    disposeOnDestroy(async(assessmentController.getAllAssessmentsUsingGET(system.id, null, null, null))
        .take(1)
        .subscribe(page -> {
              List<AssessmentWithSummaryDTO> list = page.getContent();
              spinnerView.setVisibility(View.GONE);
              // The empty view shows only when the page holds no items; the adapter is still set,
              // with an empty array.
              emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
              listView.setAdapter(new AssessmentAdapter(list.toArray(new AssessmentWithSummaryDTO[0])).setOnItemClickListener(
                  (dto, view, i) -> chooseAssessment(dto)));
            },
            e -> errorHandler(e)));
  }

  private void chooseAssessment(AssessmentWithSummaryDTO assessment) {
    // The preference is written first, then the JSON file, and only after both does RESULT_OK go
    // back, so the caller never sees a result without stored data.
    assessmentRef.set(AssessmentRef.of(assessment, system));
    new JsonFileDatabaseAccess(this, gson).saveAssessment(assessment);
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The Up arrow finishes without calling setResult, so the caller receives Android's default
    // RESULT_CANCELED.
    if(item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void errorHandler(Throwable e) {
    spinnerView.setVisibility(View.GONE);
    // As in SystemChooser: HTTP errors get the generic message, every other failure the network
    // one.
    Log.e(TAG, "loading assessments: " + e.getMessage());
    // The dialog blocks nothing else; OK only dismisses it, and no retry is offered, so the list
    // stays empty until the screen is reopened.
    new AlertDialog.Builder(this)
        .setMessage(getString(e instanceof HttpException ? R.string.error_send_report : R.string.error_internet_connection))
        .setNeutralButton(android.R.string.ok, (di, i) -> di.dismiss())
        .create().show();
  }
}
