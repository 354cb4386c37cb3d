/*
 * Robolectric tests that drive MainActivity through its lifecycle against the real JSON-file store
 * and the "shared_preferences_common" preferences, then check view visibility, texts, dialogs,
 * toasts, the snackbar and the activities it starts. Fixtures are written before start() so that
 * the activity reads them during setup; later changes only appear after pause().resume(). The
 * helpers at the end start the activity, run the tasks waiting on the main looper, build wastes,
 * press dialog buttons and read the log to see whether the permission flow went on.
 */
package com.evberia.uld;

import static com.evberia.uld.TestHelpers.text;
import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.TestHelpers.logIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.BigMoneySwagger;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.SummaryDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.api.models.WasteSummaryDTO;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.BaseApplication;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentRef;
import com.evberia.uld.login.SystemChooser;
import com.evberia.uld.sync.SyncActivity;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home screen: the assessment card, closing the assessment, logout and the permissions. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters: assertArrayEquals compares these element by element with the permissions
     * the activity requests.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Gson from the application component writes the same format that the activity reads back.
     */
    private final DatabaseAccess db = new JsonFileDatabaseAccess(app, ((BaseApplication) app).getApplicationComponent().getGson());
    /**
     * Uses the same preference file as the activity, so links set here are the ones the activity
     * sees.
     */
    private final AssessmentPreference assessmentRef = new AssessmentPreference(app.getSharedPreferences("shared_preferences_common", Context.MODE_PRIVATE));

    @Test
    public void cardShowsTheLinkedAssessmentItsCountsSummaryAndUnsyncedItems() {
        logIn();
        // The stored username is what the card's username field should show.
        app.getSharedPreferences("shared_preferences_common", Context.MODE_PRIVATE).edit().putString("lastUsername", "ann@example.com").commit();
        assessmentRef.set(AssessmentRef.of(7L, 3L, "Spring audit", "Hall B compressors"));
        db.saveAssessment(new AssessmentWithSummaryDTO().id(7L).title("Spring audit").summary(new SummaryDTO().total(new WasteSummaryDTO()
                .surveyed(12).potentialAnnualSavingsRemaining(new BigMoneySwagger().amount(new BigDecimal("1234.5678")).currency("EUR")))));
        // One synced leak with id 1 plus one new leak from ofNew gives the "2 leaks" below.
        Wastes leaks = new Wastes(Collections.singletonList(waste(WasteDTO.TypeEnum.LEAK, 1L)));
        leaks.save(leaks.ofNew(waste(WasteDTO.TypeEnum.LEAK, null)));
        db.saveLeaks(leaks);
        db.saveArtificialDemands(new Wastes(Collections.singletonList(waste(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, 2L))));
        EndUses endUses = new EndUses();
        // A new end use counts as unsynced: this end use and the new leak make "2 items not
        // synced", while the artificial demand with id 2 is synced.
        endUses.save(endUses.ofNew(new EndUseDTO().name("Press line")));
        db.saveEndUses(endUses);

        MainActivity activity = start().get();

        assertShown(activity, R.id.assessment_card, R.id.system_name, R.id.assessment_summary, R.id.sync_status, R.id.sync_button, R.id.auth_layout);
        assertHidden(activity, R.id.open_assessment, R.id.link_assessment);
        assertEquals("Spring audit", text(activity, R.id.assessment_title));
        assertEquals("Hall B compressors", text(activity, R.id.system_name));
        assertEquals("2 leaks, 1 artificial demands, 0 inappropriate uses", text(activity, R.id.assessment_entities));
        // The expected text keeps two decimals without rounding up: 1234.5678 is shown as 1234.56.
        assertEquals("Potential savings left: 1234.56 EUR per year, 12 surveyed", text(activity, R.id.assessment_summary));
        assertEquals("2 items not synced", text(activity, R.id.sync_status));
        assertEquals("ann@example.com", text(activity, R.id.username));
        assertEquals("Version 1.5.4", text(activity, R.id.version));
    }

    @Test
    public void cardFollowsTheLinkAndTheLocalDataOnEveryResume() {
        // With no link and no local data, only the button that opens an assessment is visible.
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        assertShown(activity, R.id.open_assessment);
        assertHidden(activity, R.id.assessment_card, R.id.auth_layout);

        // Unsynced local data without a link: an unsaved assessment that can only be linked.
        saveNewLeak();
        // Pausing and resuming is what makes the activity read the link and the local data again.
        controller.pause().resume();
        assertShown(activity, R.id.assessment_card, R.id.sync_status, R.id.link_assessment);
        assertHidden(activity, R.id.open_assessment, R.id.system_name, R.id.assessment_summary, R.id.sync_button);
        assertEquals("Unsaved assessment", text(activity, R.id.assessment_title));
        assertEquals("1 items not synced", text(activity, R.id.sync_status));

        // Linked, all synced and no summary stored: neither status, summary nor buttons.
        db.deleteAll();
        assessmentRef.set(AssessmentRef.of(7L, 3L, "Spring audit", "Hall B compressors"));
        controller.pause().resume();
        assertShown(activity, R.id.assessment_card, R.id.system_name);
        assertHidden(activity, R.id.assessment_summary, R.id.sync_status, R.id.sync_button, R.id.link_assessment, R.id.open_assessment);
        assertEquals("0 leaks, 0 artificial demands, 0 inappropriate uses", text(activity, R.id.assessment_entities));
    }

    @Test
    public void closingWithUnsyncedItemsAsksFirstThenWipesTheAssessment() {
        assessmentRef.set(AssessmentRef.of(7L, 3L, "Spring audit", "Hall B compressors"));
        saveNewLeak();
        MainActivity activity = start().get();

        // An unsynced leak exists, so closing the assessment asks first with the "Items not
        // synced" dialog.
        click(activity.findViewById(R.id.close_assessment));
        AlertDialog dialog = latestDialog();
        assertEquals("Items not synced", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        clickButton(dialog, AlertDialog.BUTTON_POSITIVE);

        // Confirming removes both the link and the local wastes.
        assertFalse(assessmentRef.isSet());
        assertEquals(0, db.getLeaks().all().count());
        assertHidden(activity, R.id.assessment_card);
        assertShown(activity, R.id.open_assessment);
    }

    @Test
    public void closeWipesAtOnceWhenAllIsSyncedAndKeepsAllOnCancelOrSync() {
        assessmentRef.set(AssessmentRef.of(7L, 3L, "Spring audit", "Hall B compressors"));
        saveNewLeak();
        MainActivity activity = start().get();
        ShadowActivity shadow = shadowOf(activity);

        // Cancel keeps the data and the link.
        click(activity.findViewById(R.id.close_assessment));
        // The negative button cancels; afterwards the link and the single leak are both still
        // there.
        clickButton(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(assessmentRef.isSet());
        assertEquals(1, db.getLeaks().all().count());

        // Sync opens the sync screen for a linked assessment, the system chooser otherwise.
        click(activity.findViewById(R.id.close_assessment));
        // The neutral button starts SyncActivity for a result while an assessment is linked.
        clickButton(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(SyncActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        assessmentRef.delete();
        click(activity.findViewById(R.id.close_assessment));
        clickButton(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        // After the link is deleted, the same button starts SystemChooser, and the leak is still
        // stored.
        assertEquals(SystemChooser.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(1, db.getLeaks().all().count());

        // Nothing unsynced: no question.
        db.saveLeaks(new Wastes(Collections.singletonList(waste(WasteDTO.TypeEnum.LEAK, 5L))));
        assessmentRef.set(AssessmentRef.of(7L, 3L, "Spring audit", "Hall B compressors"));
        // Kept so that assertSame can show that no new dialog appeared when closing.
        Dialog lastDialog = ShadowDialog.getLatestDialog();
        click(activity.findViewById(R.id.close_assessment));
        assertSame(lastDialog, ShadowDialog.getLatestDialog());
        assertFalse(assessmentRef.isSet());
        // The synced leak is wiped too, without any question being asked.
        assertEquals(0, db.getLeaks().all().count());
    }

    @Test
    public void logoutClosesTheAssessmentAndLogsOut() {
        logIn();
        MainActivity activity = start().get();
        assertShown(activity, R.id.auth_layout);

        // Nothing is unsynced here, so logout closes the assessment and logs out without a dialog.
        click(activity.findViewById(R.id.logout));

        assertFalse(activity.authService.isLoggedIn());
        assertHidden(activity, R.id.auth_layout);
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheCloseKeepsTheUserLoggedIn() {
        logIn();
        saveNewLeak();
        MainActivity activity = start().get();

        click(activity.findViewById(R.id.logout));
        // With an unsynced leak, logout asks first, and cancelling stops both the close and the
        // logout.
        clickButton(latestDialog(), AlertDialog.BUTTON_NEGATIVE);

        assertTrue(activity.authService.isLoggedIn());
        assertShown(activity, R.id.auth_layout);
        assertEquals(1, db.getLeaks().all().count());
    }

    @Test
    public void permissionsAreAskedTogetherOnStartAndAGrantGoesOn() {
        MainActivity activity = start().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Granting both permissions should let the activity go on, which permissionsWentOn checks
        // in the log.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertTrue(permissionsWentOn());
    }

    @Test
    public void heldPermissionsAreNotAskedAgain() {
        // When both permissions are already held, no request is made and the flow goes on straight
        // away.
        shadowOf(app).grantPermissions(PERMISSIONS);

        MainActivity activity = start().get();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(permissionsWentOn());
    }

    @Test
    public void theRationaleIsShownBeforeAskingAndAfterADenial() {
        // A rationale is due for RECORD_AUDIO, so the dialog comes first and no request is made
        // until its Ok is pressed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        MainActivity activity = start().get();
        ShadowActivity shadow = shadowOf(activity);
        assertNull(shadow.getLastRequestedPermission());

        AlertDialog rationale = latestDialog();
        assertEquals(app.getString(R.string.permission_rationale), ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        clickButton(rationale, AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // Denied while a rationale is due: the rationale again, and its Ok starts the check anew.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AlertDialog denied = latestDialog();
        assertNotSame(rationale, denied);
        clickButton(denied, AlertDialog.BUTTON_POSITIVE);
        // The Ok of the second dialog shows the rationale again, and that Ok sends a new request.
        clickButton(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertNotSame(request, shadow.getLastRequestedPermission());
        // Neither request was fully granted, so the flow never went on.
        assertFalse(permissionsWentOn());
    }

    @Test
    public void aDenialWithoutRationaleOffersTheAppSettings() {
        MainActivity activity = start().get();
        ShadowActivity shadow = shadowOf(activity);

        // Both permissions are denied while no rationale is due, so the snackbar that links to the
        // settings appears.
        activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The snackbar is shown by a posted task, so the looper must run before the snackbar views
        // can be found.
        ShadowLooper.idleMainLooper();

        View content = activity.findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.never_ask_permission_again),
                ((TextView) content.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        content.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package through a package: URI.
        assertEquals(Uri.parse("package:com.evberia.uld"), settings.getData());
    }

    private ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start, resume and visible; idling then runs
        // whatever those steps posted to the main looper.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Adds to the leaks already stored instead of replacing them, and the new leak without an id
     * counts as unsynced.
     */
    private void saveNewLeak() {
        Wastes leaks = db.getLeaks();
        leaks.save(leaks.ofNew(waste(WasteDTO.TypeEnum.LEAK, null)));
        db.saveLeaks(leaks);
    }

    private static WasteDTO waste(WasteDTO.TypeEnum type, Long id) {
        return new WasteDTO().id(id).type(type).description("by the filter");
    }

    private static boolean permissionsWentOn() {
        // Relies on MainActivity logging "Ask for permissions." under its class name once the
        // permissions are settled.
        return ShadowLog.getLogsForTag(MainActivity.class.getName()).stream().anyMatch(log -> log.msg.equals("Ask for permissions."));
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails when the latest dialog has already been dismissed, so a leftover dialog is never
        // taken for a new one.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the work posted by the button handler before the test checks the result.
        ShadowLooper.idleMainLooper();
    }


    private static void assertShown(Activity activity, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, so a failing check names the view.
            assertEquals(activity.getResources().getResourceEntryName(id), View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    private static void assertHidden(Activity activity, int... ids) {
        for (int id : ids) {
            // Only GONE counts as hidden here; a view that is INVISIBLE fails this check.
            assertEquals(activity.getResources().getResourceEntryName(id), View.GONE, activity.findViewById(id).getVisibility());
        }
    }
}
