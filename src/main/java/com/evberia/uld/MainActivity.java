/*
 * Runs the app's home screen, which shows a card for the current assessment, routes survey and
 * tool buttons to their screens and handles NFC tag reads and runtime permission prompts. Each
 * resume redraws the card from the JSON-file database and the assessment preference, and each
 * pause turns NFC dispatch off again. A tag read goes through openWasteRedirectDialog, which saves
 * the parsed content in nfcContent, and onPositiveOptionSelected later reads it from there.
 * Closing the assessment and logging out share one Rx chain that first asks for confirmation when
 * unsynced items exist, then wipes local data.
 */
package com.evberia.uld;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.BigMoneySwagger;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentRef;
import com.evberia.uld.leakcalculator.LeakCalculator;
import com.evberia.uld.login.LoginActivity;
import com.evberia.uld.login.SystemChooser;
import com.evberia.uld.settings.SettingsActivity;
import com.evberia.uld.survey.SurveyManualActivity;
import com.evberia.uld.survey.SurveyUltrasoundActivity;
import com.evberia.uld.sync.SyncActivity;
import com.evberia.uld.unitconversion.UnitConversion;
import com.evberia.uld.wastes.artificialdemand.ArtificialDemandEditActivity;
import com.evberia.uld.wastes.enduse.EndUsesActivity;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity;
import com.evberia.uld.wastes.list.WastesActivity;
import com.evberia.uld.wastes.list.WastesFragmentPage;
import com.evberia.uld.wastes.waste.nfc.NfcArgs;
import com.evberia.uld.wastes.waste.nfc.NfcContent;
import com.evberia.uld.wastes.waste.nfc.NfcHelper;
import com.evberia.uld.wastes.waste.nfc.WasteNfcRedirectDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import io.reactivex.Maybe;

import java.math.BigDecimal;

import javax.inject.Inject;
import javax.inject.Named;

import permissions.dispatcher.PermissionRequest;

public class MainActivity extends BaseActivity implements NfcHelper.OnPositiveOptionSelectedListener {

  @Inject
  AuthService authService;

  @Inject
  @Named("lastUsername")
  StringPreference emailStorage;

  private static final String TAG = MainActivity.class.getName();

  private DatabaseAccess databaseAccess;

  @Inject
  AssessmentPreference assessmentRef;

  /**
   * The screen the user asked for before being sent to login; onActivityResult starts it once
   * login reports RESULT_OK, then clears it.
   */
  private Intent lastIntent;

  @Inject
  Gson gson;

  /**
   * Returned by NfcHelper.setupNfc in onCreate and passed to every later turnNfcOn and turnNfcOff
   * call, so it must be set before the first onResume.
   */
  private NfcArgs nfcArgs;

  private DialogFragment wasteRedirectDialog;

  /**
   * Shared between openWasteRedirectDialog, which fills it, and onPositiveOptionSelected, which
   * forwards it to WastesActivity after the dialog answers.
   */
  private NfcContent nfcContent;

  @BindView(R.id.assessment_card)
  View assessmentCardView;

  @BindView(R.id.assessment_title)
  TextView assessmentTitleView;

  @BindView(R.id.system_name)
  TextView systemNameView;

  @BindView(R.id.assessment_summary)
  TextView assessmentSummaryView;

  @BindView(R.id.assessment_entities)
  TextView assessmentEntitiesView;

  @BindView(R.id.sync_status)
  TextView syncStatusView;

  @BindView(R.id.sync_button)
  ImageButton syncButton;

  @BindView(R.id.open_assessment)
  Button openAssessmentButton;

  @BindView(R.id.link_assessment)
  ImageButton linkAssessmentButton;

  @BindView(R.id.auth_layout)
  ViewGroup authLayout;

  @BindView(R.id.version)
  TextView versionView;

  @BindView(R.id.username)
  TextView usernameView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because the Gson instance it supplies is handed to the database
    // just below; ButterKnife can only bind after setContentView has inflated the views.
    getActivityComponent().inject(this);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    final Intent intent = getIntent();
    databaseAccess = new JsonFileDatabaseAccess(this, gson);
    // If the package lookup fails, the version label just keeps its layout text.
    try {
      final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      versionView.setText(getString(R.string.version, pInfo.versionName));
    } catch (final PackageManager.NameNotFoundException e) {
    }

    nfcArgs = NfcHelper.setupNfc(this, getClass(), TAG);

    // On recreation a redirect dialog comes back by itself, with the tag read it was opened for.
    wasteRedirectDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(WasteNfcRedirectDialog.TAG);
    if (wasteRedirectDialog != null) {
      // Restoring the content from the dialog's own arguments lets onPositiveOptionSelected still
      // forward it after the activity is recreated.
      nfcContent = NfcContent.toEntity(wasteRedirectDialog.getArguments().getString("wastes_nfc_content"));
    }
    // Covers a tag read that launched the activity, once, not again on recreation. Reads that
    // arrive while it already exists come through onNewIntent.
    if (savedInstanceState == null && NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
      openWasteRedirectDialog(intent);
    }

  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so the permission check repeats each time the screen becomes visible
    // until both permissions are granted.
    MainActivityPermissionsDispatcher.askForPermissionsWithCheck(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Redrawing here picks up changes made in other screens, such as surveys saved, items synced
    // or a login, when the user returns.
    updateAssessmentCard();
    updateAuthInfo();
    NfcHelper.turnNfcOn(nfcArgs, this);

  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with turnNfcOn in onResume, so NFC dispatch to this screen is on only while it is in
    // the foreground.
    NfcHelper.turnNfcOff(nfcArgs, this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    final String action = intent.getAction();
    if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
      openWasteRedirectDialog(intent);
    } else if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
      Toast.makeText(this, R.string.nfc_invalid_format, Toast.LENGTH_SHORT).show();
    }
  }

  void openWasteRedirectDialog(final Intent intent) {
    // Stops a second read from stacking another dialog on one that is still showing.
    if (wasteRedirectDialog != null && wasteRedirectDialog.isAdded()) {
      return;
    }
    // With NFC unavailable or off on the device the read is dropped without a message; the checks
    // after it each explain themselves with a toast.
    if (!NfcHelper.isNfcFunctionalityEnabled(nfcArgs.getNfcAdapter())) {
      return;
    }
    if (!authService.isLoggedIn()) {
      Toast.makeText(this, R.string.not_logged_in, Toast.LENGTH_SHORT).show();
      return;
    }
    if (!assessmentRef.isSet()) {
      Toast.makeText(this, R.string.waste_not_selected, Toast.LENGTH_SHORT).show();
      return;
    }
    if (!NfcHelper.isNfcFunctionalityEnabledPref(this)) {
      Toast.makeText(this, R.string.nfc_disabled, Toast.LENGTH_SHORT).show();
      return;
    }

    // An invalid result ends here with no dialog, and nfcContent keeps that invalid value.
    nfcContent = NfcHelper.parseNfcContent(intent, this, TAG);
    if (!nfcContent.isValid()) {
      return;
    }

    final Bundle args = new Bundle();
    // Stored as a string in the arguments so onCreate can rebuild nfcContent from the dialog after
    // recreation.
    args.putString("wastes_nfc_content", nfcContent.toString());
    wasteRedirectDialog = new WasteNfcRedirectDialog();
    wasteRedirectDialog.setArguments(args);
    wasteRedirectDialog.show(getSupportFragmentManager(), WasteNfcRedirectDialog.TAG);

  }

  @Override
  public void onPositiveOptionSelected(final int selected) {
    final Intent intent = new Intent(this, WastesActivity.class);
    // Choice 0 opens the wastes list in EDIT mode; any other index opens it in REPAIR mode.
    intent.putExtra("wastes_mode", selected == 0 ? WastesFragmentPage.Mode.EDIT.name() : WastesFragmentPage.Mode.REPAIR.name());
    intent.putExtra("wastes_nfc_content", nfcContent.toString());
    startActivity(intent);
  }

  void updateAuthInfo() {
    // The username row shows only while logged in and then holds the last stored username.
    authLayout.setVisibility(authService.isLoggedIn() ? View.VISIBLE : View.GONE);
    if (authService.isLoggedIn()) {
      usernameView.setText(emailStorage.get());
    }
  }

  void askForPermissions() {
    // Reached from the dispatcher once both permissions are held or have just been granted; it
    // only logs.
    Log.i(MainActivity.class.getName(), "Ask for permissions.");
  }

  /**
   * Survey screens go through here so that a logged-out user first goes to login, and the chosen
   * screen opens afterwards.
   */
  void startActivityWithLogin(final Intent i) {
    if (!authService.isLoggedIn()) {
      lastIntent = i;
      startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.LOGIN_REQUEST);
    } else {
      startActivity(i);
    }
  }

  void updateAssessmentCard() {
    final Wastes leakRes = databaseAccess.getLeaks();
    final Wastes artificialDemandRes = databaseAccess.getArtificialDemands();
    final Wastes inappropriateUseRes = databaseAccess.getInappropriateUses();
    final long leakCnt = leakRes.all().count();
    final long artificialDemandCnt = artificialDemandRes.all().count();
    final long inappropriateUseCnt = inappropriateUseRes.all().count();
    // The card shows if an assessment is linked or any local item exists; with no link and counts
    // 0, 0, 0 it is hidden and the open-assessment button shows in its place.
    final boolean showCard = assessmentRef.isSet() || leakCnt > 0 || artificialDemandCnt > 0 || inappropriateUseCnt > 0;
    assessmentCardView.setVisibility(showCard ? View.VISIBLE : View.GONE);
    openAssessmentButton.setVisibility(showCard ? View.GONE : View.VISIBLE);
    if (!showCard) {
      return;
    }

    assessmentEntitiesView.setText(getString(R.string.assessment_entities, leakCnt, artificialDemandCnt, inappropriateUseCnt));

    if (assessmentRef.isSet()) {
      final AssessmentRef assessment = assessmentRef.get();
      assessmentTitleView.setText(assessment.title);
      systemNameView.setVisibility(View.VISIBLE);
      systemNameView.setText(assessment.systemName);

      final AssessmentWithSummaryDTO assessmentWithSummary = databaseAccess.getAssessment();
      // Each level of the summary may be null, so the savings line shows only when the whole chain
      // down to the remaining-savings value exists.
      if (assessmentWithSummary != null && assessmentWithSummary.getSummary() != null && assessmentWithSummary.getSummary().getTotal() != null && assessmentWithSummary.getSummary().getTotal().getPotentialAnnualSavingsRemaining() != null) {
        final BigMoneySwagger savings = assessmentWithSummary.getSummary().getTotal().getPotentialAnnualSavingsRemaining();
        // The amount is cut, not rounded, to two decimals, so 12.349 becomes "12.34", followed by
        // a space and the currency.
        final String potentialRemaining = savings.getAmount().setScale(2, BigDecimal.ROUND_DOWN).toString() + " " + savings.getCurrency();
        final Integer surveyed = assessmentWithSummary.getSummary().getTotal().getSurveyed();
        assessmentSummaryView.setVisibility(View.VISIBLE);
        assessmentSummaryView.setText(getString(R.string.assessment_summary, potentialRemaining, surveyed));
      } else {
        assessmentSummaryView.setVisibility(View.GONE);
      }

    } else {
      assessmentTitleView.setText(R.string.assessment_unsaved);
      systemNameView.setVisibility(View.GONE);
      assessmentSummaryView.setVisibility(View.GONE);
    }

    // End uses count toward unsynced items here but are not part of the entity counts shown above;
    // for example 2 leaks, 0 demands, 1 misuse and 0 end uses give 3.
    final long dirty = leakRes.dirtyCount() + artificialDemandRes.dirtyCount() + inappropriateUseRes.dirtyCount() + databaseAccess.getEndUses().dirtyCount();

    if (dirty == 0) {
      syncStatusView.setVisibility(View.GONE);
    } else {
      syncStatusView.setVisibility(View.VISIBLE);
      syncStatusView.setText(getString(R.string.unsynced_items, dirty));
    }

    // Sync needs both a linked assessment and at least one unsynced item; with items but no link,
    // only the link button is offered.
    syncButton.setVisibility(assessmentRef.isSet() && dirty > 0 ? View.VISIBLE : View.GONE);
    linkAssessmentButton.setVisibility(assessmentRef.isSet() ? View.GONE : View.VISIBLE);

  }

  @OnClick(R.id.survey_ultrasound)
  void surveyUltrasoundButtonClick() {
    startActivityWithLogin(new Intent(this, SurveyUltrasoundActivity.class));
  }

  @OnClick(R.id.survey_manual)
  void surveyManualButtonClick() {
    startActivityWithLogin(new Intent(this, SurveyManualActivity.class));
  }

  @OnClick(R.id.survey_artificial_demand)
  void surveyArtificialDemandButtonClick() {
    startActivityWithLogin(new Intent(this, ArtificialDemandEditActivity.class));
  }

  @OnClick(R.id.survey_inappropriate_use)
  void surveyInappropriateUseButtonClick() {
    startActivityWithLogin(new Intent(this, InappropriateUseEditActivity.class));
  }

  /**
   * Opens the wastes list with no mode extra, unlike the repair button, which passes REPAIR.
   */
  @OnClick(R.id.open_assessment)
  void editButtonClick() {
    startActivity(new Intent(this, WastesActivity.class));
  }

  @OnClick(R.id.repair)
  void repairButtonClick() {
    final Intent intent = new Intent(this, WastesActivity.class);
    intent.putExtra("wastes_mode", WastesFragmentPage.Mode.REPAIR.name());
    startActivity(intent);
  }

  @OnClick(R.id.end_uses)
  void editEndUsesButtonClick() {
    startActivity(new Intent(this, EndUsesActivity.class));
  }

  @OnClick(R.id.leak_calculator)
  void leakButtonClick() {
    startActivity(new Intent(this, LeakCalculator.class));
  }

  @OnClick(R.id.unit_converter)
  void unitButtonClick() {
    startActivity(new Intent(this, UnitConversion.class));
  }

  @OnClick(R.id.sync_button)
  void syncButtonClick() {
    startActivityForResult(new Intent(this, SyncActivity.class), SyncActivity.ACTION);
  }

  @OnClick({R.id.link_assessment, R.id.choose_system})
  void linkAssessment() {
    startActivityForResult(new Intent(this, SystemChooser.class), SystemChooser.CHOOSE_ASSESSMENT);
  }

  void showRational(final PermissionRequest request) {
    // Called by the dispatcher when a rationale is due; pressing Ok closes the dialog and lets the
    // request go on to the system prompt.
    new AlertDialog.Builder(this)
        .setMessage(getString(R.string.permission_rationale))
        .setPositiveButton("Ok", (dialog, whichButton) -> {
          dialog.cancel();
          request.proceed();
        })
        .create()
        .show();
  }

  void permissionDenied() {
    // Pressing Ok runs the whole check again, which may show the rationale or the system prompt
    // once more.
    new AlertDialog.Builder(this)
        .setMessage(getString(R.string.permission_rationale))
        .setPositiveButton("Ok", (dialog, whichButton) -> {
          dialog.cancel();
          MainActivityPermissionsDispatcher.askForPermissionsWithCheck(this);
        })
        .create()
        .show();
  }

  void showNeverAskPermission() {
    // Shown when the system will no longer prompt; the snackbar stays until acted on, and its
    // action opens this app's details page in system settings as a separate task that is kept out
    // of history and recents.
    Snackbar.make(findViewById(android.R.id.content), R.string.never_ask_permission_again, Snackbar.LENGTH_INDEFINITE)
        .setActionTextColor(ContextCompat.getColor(MainActivity.this, R.color.primary))
        .setAction("SETTINGS", v -> {
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          intent.addCategory(Intent.CATEGORY_DEFAULT);
          intent.setData(Uri.parse("package:" + getPackageName()));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
          startActivity(intent);
        })
        .show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The result is passed on to the dispatcher, which decides between success, a rationale and
    // the settings snackbar.
    MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @OnClick(R.id.close_assessment)
  void closeAssessmentButtonClick() {
    // The subscription is tied to the activity's lifetime, so a dialog still waiting is not
    // delivered to a destroyed screen.
    disposeOnDestroy(closeAssessment().subscribe());
  }

  /**
   * Emits true once local data has been wiped, or completes with no value if the user backs out,
   * so callers can chain steps that must run only after a real close.
   */
  private Maybe<Boolean> closeAssessment() {
    //database has pending changes
    final long dirty = databaseAccess.getLeaks().dirtyCount() + databaseAccess.getArtificialDemands().dirtyCount() + databaseAccess.getInappropriateUses().dirtyCount() + databaseAccess.getEndUses().dirtyCount();

    // With no unsynced items the chain succeeds at once and no dialog appears.
    Maybe<Boolean> confirmation = Maybe.just(true);
    if (dirty != 0) {
      // The dialog is built only when the chain is subscribed, not when this method is called.
      final Maybe<Boolean> userChoice = Maybe.create(emitter ->

          new AlertDialog.Builder(this)
              .setTitle(R.string.close_assessment_warning_title)
              .setMessage(R.string.close_assessment_warning)
              .setPositiveButton(R.string.close, (dialog, whichButton) -> {
                      // Close emits true without cancelling, so the cancel listener below does not
                      // fire for this button.
                      emitter.onSuccess(true);
                    }
              )
              .setNeutralButton(R.string.sync_server, (dialog, whichButton) -> {
                    // Cancelling first completes the chain with no value, so nothing is deleted,
                    // and then opens sync or, with no linked assessment, the system chooser to
                    // link one.
                    dialog.cancel();
                    if (assessmentRef.isSet()) {
                      syncButtonClick();
                    } else {
                      linkAssessment();
                    }
                  }
              )
              .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel())
              .setCancelable(true)
              .setOnCancelListener(dialog -> {
                // Back, outside taps, Cancel and the neutral button all end here, leaving the
                // chain empty so doOnSuccess never runs.
                emitter.onComplete();
              })
              .create()
              .show()

      );

      confirmation = confirmation.flatMap(confirmed -> userChoice);
    }

    // Deletes every local item and the assessment link, then redraws the card, which hides it
    // because nothing remains.
    return confirmation.doOnSuccess(confirmed -> {

      databaseAccess.deleteAll();
      assessmentRef.delete();

      updateAssessmentCard();
    });
  }

  @OnClick(R.id.logout)
  void logoutButtonClick() {
    // Logout is chained after a successful close, so backing out of the unsynced-items dialog also
    // keeps the user logged in.
    disposeOnDestroy(closeAssessment()
        .doOnSuccess(confirmed -> {
          authService.logout();
          updateAuthInfo();
          Toast.makeText(this, R.string.logged_out, Toast.LENGTH_SHORT).show();

        }).subscribe());

  }

  @OnClick(R.id.settings)
  void settingsButtonClick() {
    startActivity(new Intent(this, SettingsActivity.class));
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed logins leave lastIntent as it is; it is cleared only after being
    // started.
    if (requestCode == LoginActivity.LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
      if (lastIntent != null) {
        startActivity(lastIntent);
        lastIntent = null;
      }
    }
  }

}
