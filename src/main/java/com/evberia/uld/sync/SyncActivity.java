/*
 * Screen that pushes the stored assessment to the server. On creation it closes at once if no
 * assessment preference is set; otherwise it asks for a login through a result-returning activity
 * when the auth service reports no session, then builds a ServerSync over the injected API clients
 * and a JSON file database. ServerSync reports back through the NetworkingView callbacks, which
 * update the progress bar and status text. On success the result is set to RESULT_OK and the
 * screen closes after two seconds. On failure an error dialog is shown, and if a backup file was
 * passed, dismissing it offers to send that file by email.
 */
package com.evberia.uld.sync;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.login.LoginActivity;
import com.google.gson.Gson;

import io.reactivex.Completable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

public class SyncActivity extends BaseActivity implements NetworkingView {
    public static final int ACTION = 0xD854;
    /**
     * Request code for the login screen; onActivityResult matches it to resume or abandon the
     * sync.
     */
    private static final int LOGIN_ACTION = 0x546A;

    @BindView(R.id.syncing_text)
    TextView syncingText;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Inject AuthService authService;
    @Inject AssessmentControllerApi assessmentController;
    @Inject WasteControllerApi wasteController;
    @Inject OkHttpClient okHttpClient;
    @Inject AssessmentPreference assessmentRef;
    @Inject Gson gson;
    @Inject @Named("apiBaseUrl") String apiBaseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        // Injection must run before the assessmentRef check below, which reads an injected field.
        getActivityComponent().inject(this);
        // Binds syncingText and progressBar; the NetworkingView callbacks write to them, so this
        // must come before startSync.
        ButterKnife.bind(this);

        // With no assessment stored there is nothing to sync, so the screen finishes, and the
        // return keeps the rest of onCreate from running.
        if (!assessmentRef.isSet()) {
            finish();
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (!authService.isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, LOGIN_ACTION);
        } else {
            startSync();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled; a cancelled or failed login closes the screen rather
        // than syncing without a session.
        if (requestCode == LOGIN_ACTION) {
            if (resultCode == Activity.RESULT_OK) {
                startSync();
            } else {
                finish();
            }
        }
    }

    private void startSync() {
        // start receives this activity as the NetworkingView for its progress callbacks, and its
        // returned handle goes to disposeOnDestroy.
        disposeOnDestroy(createSyncClient().start(this));
    }

    private ServerSync createSyncClient() {
        // A new file database and sync client are built on each call, using the assessment read
        // from the preference at that moment.
        JsonFileDatabaseAccess databaseAccess = new JsonFileDatabaseAccess(this, gson);
        return new ServerSync(assessmentRef.get(), wasteController, assessmentController, okHttpClient, databaseAccess, this, apiBaseUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate just closes the screen, leaving the result unset unless
        // a sync already finished.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void networkSyncFailed(int reason, @Nullable File backup) {
        // Failure replaces the status text and hides the progress bar before the dialog appears.
        syncingText.setText(R.string.sync_error);
        progressBar.setVisibility(View.INVISIBLE);

        String message;
        // Only the network, server and parse reasons get specific messages; every other value falls
        // to the generic network error.
        switch (reason) {
            case NETWORK_ERROR_RESPONSE:
                message = getString(R.string.error_internet_connection);
                break;
            case SERVER_ERROR_RESPONSE:
                message = getString(R.string.error_undefined_server_exception);
                break;
            case UNABLE_TO_PARSE_RESPONSE:
                message = getString(R.string.error_unable_to_parse_server_response);
                break;
            default:
                message = getString(R.string.error_unknown_network_error);
                break;
        }

        // The dismiss listener, not the OK button, drives the next step, so closing the dialog in
        // any way still reaches errorDialogClosed.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, (di, i) -> di.dismiss())
                .setOnDismissListener(di -> errorDialogClosed(backup))
                .create()
                .show();
    }

    private void errorDialogClosed(@Nullable File backup) {
        // Without a backup file there is nothing to offer, so the screen closes after the usual
        // two-second delay.
        if (backup == null) {
            waitAndFinish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.sync_backup_title)
                .setMessage(R.string.sync_backup_message)
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    waitAndFinish();
                })
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                    // Share intent typed for email apps, carrying the backup as a stream
                    // attachment.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("vnd.android.cursor.dir/email");
                    shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mailbox.example"});
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Backup of a failed sync");

                    // The backup is exposed through a FileProvider whose authority is the package
                    // name plus ".provider", which must match the provider the app declares; the
                    // read-grant flag lets the receiving app open the content URI.
                    Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", backup);
                    SyncActivity.this.grantUriPermission(SyncActivity.this.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // After sharing, the activity stays open; only the No button schedules
                    // finishing.
                    startActivity(shareIntent);
                })
                .create()
                .show();
    }

    @Override
    public void networkSyncStarted() {
        progressBar.setVisibility(View.VISIBLE);
        syncingText.setText(R.string.syncing);
    }

    @Override
    public void networkSyncFinished() {
        progressBar.setVisibility(View.INVISIBLE);
        syncingText.setText(R.string.sync_done);
        // RESULT_OK is set only here, so a caller that launched this screen can tell whether the
        // sync completed.
        setResult(Activity.RESULT_OK);

        waitAndFinish();
    }

    private void waitAndFinish() {
        // An already-complete Completable delayed by two seconds lets the user read the final
        // status before finish runs; the subscription is handed to disposeOnDestroy like the sync
        // itself.
        disposeOnDestroy(Completable.complete()
                .delay(2, TimeUnit.SECONDS)
                .subscribe(this::finish));
    }
}
