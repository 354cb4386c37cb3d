/*
 * Lists the systems the signed-in user owns, oldest last check first, and opens an assessment
 * chooser for the one tapped. If no user is logged in it starts LoginActivity first, loads the
 * list only when login returns RESULT_OK, and finishes otherwise. loadSystems fetches through
 * SystemControllerApi, and its callbacks switch between spinner, list and an empty-state text. A
 * RESULT_OK from the assessment chooser is passed on to this screen's own caller, and the screen
 * closes.
 */
package com.evberia.uld.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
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
import com.evberia.uld.api.SystemControllerApi;
import com.evberia.uld.api.models.SystemOwnDTO;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.preference.SystemRef;
import com.evberia.uld.login.adapters.SystemAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.HttpException;

public class SystemChooser extends BaseActivity {

  private static final String TAG = "SystemChooser";
  public static final int CHOOSE_ASSESSMENT = 42266;

  @Inject AuthService authService;
  @Inject SystemControllerApi systemController;
  @BindView(R.id.list)
  RecyclerView listView;
  @BindView(R.id.progress)
  ProgressBar spinnerView;
  @BindView(R.id.empty_view)
  TextView emptyView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chooser);
    // Injection must come before the isLoggedIn check below, which reads authService.
    getActivityComponent().inject(this);
    ButterKnife.bind(this);
    // Declares that adapter changes never change the list's own size.
    listView.setHasFixedSize(true);
    listView.setLayoutManager(new LinearLayoutManager(this));
    listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setElevation(0);
    }
    // If the user is not logged in, send them to the login screen.
    if (!authService.isLoggedIn()) {
      startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.LOGIN_REQUEST);
    } else {
      loadSystems();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == LoginActivity.LOGIN_REQUEST) {
      // The user logged in, reload the systems.
      if (resultCode == Activity.RESULT_OK) {
        loadSystems();
      }
      else {
        // Login was cancelled or failed, so this screen closes too, since it cannot load without a
        // user.
        finish();
      }
    }
    else if(requestCode == 41761) {
      // The user has finished assessing, we send the information back to the parent activity
      if(resultCode == Activity.RESULT_OK) {
        // Passes the finished assessment up to this screen's caller; any other result keeps this
        // list open.
        setResult(Activity.RESULT_OK);
        finish();
      }
    }
  }

  private void loadSystems() {
    showSpinner(true, false);
    // Shared between the next and completion callbacks, which cannot assign a local variable; it
    // records whether the list came back empty so completion keeps the list hidden.
    AtomicBoolean empty = new AtomicBoolean(false);
    // Only the first emitted list is used, sorted before display. If the request fails,
    // errorHandler runs and the completion callback does not, so the spinner is hidden there
    // instead.
    disposeOnDestroy(async(systemController.getMySystemsUsingGET(null))
        .map(list -> sortByLastCheckedAt(list))
        .take(1)
        .subscribe(list -> {
              empty.set(list.isEmpty());
              if(list.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
              }
              else {
                emptyView.setVisibility(View.GONE);
                // Each load installs a new adapter built from the list as an array; tapping a row
                // opens that row's system.
                listView.setAdapter(new SystemAdapter(list.toArray(new SystemOwnDTO[0])).setOnItemClickListener(
                    (dto, view, i) -> openAssessmentChooser(dto)));
              }
            },
            e -> errorHandler(e),
            () -> showSpinner(false, !empty.get())));
  }

  private void openAssessmentChooser(SystemOwnDTO system) {
    Intent intent = new Intent(this, AssessmentChooser.class);
    // The chosen system travels as a SystemRef of its id and name under the key system; its result
    // comes back under request code 41761.
    intent.putExtra("system", new SystemRef(system.getId(), system.getName()));
    startActivityForResult(intent, 41761);
  }

  private List<SystemOwnDTO> sortByLastCheckedAt(List<SystemOwnDTO> list) {
    // Sorts the list in place by ascending time; a missing lastCheckedAt counts as 0, so
    // never-checked systems come first. Example: times 500, null and 100 give the order null, 100,
    // 500.
    Collections.sort(list, Comparator.comparing(a -> Optional.ofNullable(a.getLastCheckedAt()).map(DateTime::getMillis).orElse(0L)));
    return list;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if(item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void showSpinner(boolean spinner, boolean list) {
    setVisible(spinnerView, spinner);
    setVisible(listView, list);
  }

  private void setVisible(View view, boolean visible){
    // Sets the final visibility at once and again when the fade to alpha 1 or 0 ends, using the
    // short animation time.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
    view.animate().setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).alpha(
        visible ? 1 : 0).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
    });
  }
  private void showGenericError() {
    new AlertDialog.Builder(this)
        .setMessage(getString(R.string.error_send_report))
        .setNeutralButton(getString(android.R.string.ok), (di, i) -> di.dismiss())
        .create().show();
  }
  private void showNetworkError() {
    new AlertDialog.Builder(this)
        .setMessage(getString(R.string.error_internet_connection))
        .setNeutralButton("Ok", (di, i) -> di.dismiss())
        .create().show();
  }

  private void errorHandler(Throwable e) {
    // Hides the spinner and shows the list view, so an adapter from an earlier load stays visible.
    showSpinner(false, true);
    // Only HTTP errors get the generic dialog; every other throwable, not only a network failure,
    // gets the connection dialog.
    if(e instanceof HttpException) {
      Log.e(TAG, "ServerSync - code : " + ((HttpException) e).code() + "response : " + ((HttpException) e).message());
      showGenericError();
    }
    else {
      Log.e(TAG, "ServerSync " + e.getMessage());
      showNetworkError();
    }
  }
}
