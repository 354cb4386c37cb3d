/*
 * Hosts the shared editing screen for a waste record: subclasses supply validation, saving, the
 * database access, the record's id and type, and a binder that shows its images. Saving first
 * validates, then either saves directly or, when NFC works and is enabled in the preferences,
 * opens a prompt that puts the screen into write mode; a tag tapped while the prompt is open gets
 * the waste type and number, and the save runs only when the dialog closes with success or skip.
 * Images come from the camera or the document picker, are appended to the image list, and every
 * full list the binder emits is stored back under the waste id.
 */
package com.evberia.uld.wastes.waste;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.wastes.FormBinder;
import com.evberia.uld.wastes.images.ImageAdapter;
import com.evberia.uld.wastes.waste.nfc.NfcArgs;
import com.evberia.uld.wastes.waste.nfc.NfcContent;
import com.evberia.uld.wastes.waste.nfc.NfcHelper;
import com.evberia.uld.wastes.waste.nfc.WasteNfcWritePromptDialog;
import com.evberia.uld.wastes.waste.nfc.WasteNfcWriteSuccessDialog;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.reactivex.Completable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base activity for WasteDTO editing.
 * <p>
 */
public abstract class WasteEditActivity
        extends BaseActivity
        implements NfcHelper.OnDismissListener {
    
    protected @BindView(R.id.edit_root)
    ViewGroup rootLayout;
    
    /**
     * the collection of images visible in the form
     */
    @BindView(R.id.waste_images)
    RecyclerView imageCollection;
    
    /**
     * The textbox where the user can edit the WasteDTO number
     */
    @BindView(R.id.waste_number)
    EditText number;
    
    
    /**
     * Passed to NfcHelper as a label for its own use.
     */
    private static final String TAG = WasteEditActivity.class.getName();
    /**
     * Request codes that tell the camera result and the picker result apart in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1001;
    private static final int SELECT_FILE = 1002;
    
    /**
     * True only while the write prompt is open, from openNfcWritePromptDialog until
     * onDialogDismissed; tags arriving outside that window are not written.
     */
    private boolean nfcWriteModeEnabled = false;
    private NfcArgs nfcArgs;
    /**
     * Most recent tag delivered by onNewIntent; writeToNfcTag writes to this one.
     */
    private Tag tag;
    private DialogFragment nfcWritePromptDialog;
    /**
     * Row inserted into MediaStore before the camera starts; the camera writes into it, and
     * onActivityResult reads it back.
     */
    private Uri photoUri = null;
    private File photoFile = null;
    
    /**
     * Sets up the action bar and NFC
     *
     * @param savedInstanceState as defined
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }
        
        // The returned args hold the adapter that the NFC checks and turnNfcOn/turnNfcOff use, so
        // this must run before onResume.
        this.nfcArgs = NfcHelper.setupNfc(this, this.getClass(), TAG);
        // The camera may outlive this process; its photo's row is found again on return.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photo_uri");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same key; without it a recreated activity
        // would have a null photoUri and would drop the captured photo.
        outState.putParcelable("photo_uri", photoUri);
    }
    
    /**
     * Subscribes to image updates
     *
     * @param savedInstanceState as defined
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so a subclass's getWasteBinder must already return a ready binder
        // by then.
        this.subscribeToImageUpdates();
    }
    
    /**
     * Defines behavior depending on user's choice of options menu
     *
     * @param item the option
     * @return true if handled, otherwise the result of the superclass
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Defines behavior for when the save button is clicked.
     */
    @OnClick(R.id.save_button)
    void saveButtonClicked() {
        // Validation comes first on both paths; if it fails nothing is saved and no NFC prompt
        // appears.
        if (this.onValidate()) {
            // Check NFC functionality
            if (NfcHelper.isNfcFunctionalityEnabled(this.nfcArgs.getNfcAdapter()) && NfcHelper.isNfcFunctionalityEnabledPref(this)) {
                // The save is deferred: onSave runs later from onDialogDismissed, and only for
                // SUCCESS or SKIP.
                this.openNfcWritePromptDialog();
            } else {
                this.onSave();
            }
        }
    }
    /**
     * Called when the device's BACK button is pressed. Saves when the inputted data are validated.
     * */
    @Override
    public void onBackPressed() {
        // Leaving by BACK saves without the NFC step; with invalid input the screen stays open.
        if (this.onValidate()) {
            this.onSave();
        }
    }
    
    protected abstract boolean onValidate();
    
    protected abstract void onSave();
    
    protected abstract DatabaseAccess getDatabaseAccess();
    
    protected abstract Long getWasteId();
    
    protected abstract WasteDTO.TypeEnum getWasteType();
    
    protected abstract WasteBinder getWasteBinder();
    
    /**
     * The validation runs anew on each subscription, because Completable.create calls its body per
     * subscriber. It completes when all rules pass; otherwise it marks each failing view and then
     * signals an error.
     */
    public Completable validate(final FormBinder formBinder) {
        return Completable.create(emitter -> {
            formBinder.validate(new Validator.ValidationListener() {
                @Override
                public void onValidationSucceeded() {
                    emitter.onComplete();
                }
                
                @Override
                public void onValidationFailed(List<ValidationError> errors) {
                    for (ValidationError e: errors) {
                        View view = e.getView();
                        // Each error goes on the field itself when it is an EditText or
                        // MaterialSpinner; any other view gets a long toast.
                        String message = e.getCollatedErrorMessage(view.getContext());
                        
                        // Display error messages
                        if (view instanceof EditText) {
                            ((EditText) view).setError(message);
                        } else if (view instanceof MaterialSpinner) {
                            ((MaterialSpinner) view).setError(message);
                        } else {
                            Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
                        }
                    }
                    
                    // Give focus to first error view
                    errors.get(0).getView().requestFocus();
                    // The Error carries no message; the details have already been shown on the
                    // views.
                    emitter.onError(new Error());
                    
                }
            });
            
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Reloads the stored images for this waste on every resume, so the list matches the
        // database after returning from the camera or the picker.
        final WasteImages imagesStorage = getDatabaseAccess().getWasteImages();
        getWasteBinder().populateImages(imagesStorage.get(getWasteId()));
        
        NfcHelper.turnNfcOn(this.nfcArgs, this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        NfcHelper.turnNfcOff(this.nfcArgs, this);
    }
    
    private void subscribeToImageUpdates() {
        // Each emission is the whole image list, which replaces the stored entry for this waste id
        // before the store is saved; the subscription is disposed when the activity is destroyed.
        disposeOnDestroy(getWasteBinder().getImageUpdates().subscribe(allImages -> {
            final WasteImages imagesStorage = getDatabaseAccess().getWasteImages();
            imagesStorage.put(getWasteId(), allImages);
            getDatabaseAccess().saveWasteImages(imagesStorage);
        }));
    }
    
    /**
     * Shows an Alert with options to take a photo or select from the gallery
     */
    @OnClick(R.id.waste_camera_button)
    void onClickCameraButton() {
        final CharSequence[] items = {"Take Photo", "Choose from Library"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add a Photo");
        builder.setItems(items, (dialog, item) -> {
            // The choice is matched by label text, so the labels here and in items must stay
            // identical.
            if (items[item].equals("Take Photo")) {
                this.openCameraWithImageToSave();
            } else if (items[item].equals("Choose from Library")) {
                this.openFilePicker();
            }
        });
        builder.show();
    }
    
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final String action = intent.getAction();
        
        // Reacts only to the three tag-discovery actions, and only when the adapter reports NFC as
        // functional; other intents pass through untouched.
        if (NfcHelper.isNfcFunctionalityEnabled(this.nfcArgs.getNfcAdapter()) && (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action))) {
            if (NfcHelper.isNfcFunctionalityEnabledPref(this)) {
                // The tag is stored even outside write mode, but only written when the prompt is
                // open.
                this.tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                if (this.nfcWriteModeEnabled) {
                    // After a failed write the prompt stays open for another tag.
                    if (this.writeToNfcTag()) {
                        this.openNfcWriteSuccessDialog();
                    }
                } else {
                    Toast.makeText(this, R.string.nfc_not_in_write_mode, Toast.LENGTH_LONG).show();
                }
                
            } else {
                Toast.makeText(this, R.string.nfc_disabled, Toast.LENGTH_SHORT).show();
            }
        }
        
    }
    
    protected void openNfcWritePromptDialog() {
        this.nfcWriteModeEnabled = true; // Write mode stays enabled until the dialog is dismissed.
        // The prompt's dismissal comes back through onDialogDismissed, which ends write mode.
        this.nfcWritePromptDialog = new WasteNfcWritePromptDialog();
        this.nfcWritePromptDialog.show(getSupportFragmentManager(), WasteNfcWritePromptDialog.TAG);
    }
    
    private void openNfcWriteSuccessDialog() {
        if (this.nfcWritePromptDialog != null) {
            this.nfcWritePromptDialog.dismiss();
        }
        DialogFragment successDialog = new WasteNfcWriteSuccessDialog();
        // Shown under the prompt's fragment tag, after the prompt itself has been dismissed.
        successDialog.show(getSupportFragmentManager(), WasteNfcWritePromptDialog.TAG);
    }
    
    /**
     * Method overridden to implement {@link NfcHelper.OnDismissListener} in order to manage NFC dialogs.
     * This is called whenever either NFC dialogs are dismissed by relevant cause (see NfcDialogOption for more details).
     *
     * @param dialogOption Encapsulates dialog type and cause to dismiss
     */
    @Override
    public void onDialogDismissed(NfcHelper.NfcDialogOption dialogOption) {
        // Closing either dialog ends write mode; any option other than SUCCESS or SKIP closes it
        // without saving.
        this.nfcWriteModeEnabled = false;
        
        
        if (dialogOption == NfcHelper.NfcDialogOption.SUCCESS || dialogOption == NfcHelper.NfcDialogOption.SKIP) {
            this.onSave();
        }
    }
    
    /**
     * Writes the waste type and the entered waste number to the NFC tag
     */
    private boolean writeToNfcTag() {
        WasteDTO.TypeEnum type = this.getWasteType();
        
        long id;
        try {
            // The number must parse as a long; empty or non-numeric text shows a toast and returns
            // false, which keeps the prompt open.
            id = Long.parseLong(this.number.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.nfc_invalid_tag_number, Toast.LENGTH_SHORT).show();
            return false;
        }
        
        // Content is the type's string form, the delimiter, then the number; for the number "17"
        // it is the type, the delimiter and "17".
        String content = type + NfcContent.DELIMITER + (int) id;
        
        return NfcHelper.writeNfcContent(content, this.tag, this, TAG);
    }
    
    protected void openFilePicker() {
        Uri collection;
        // From Android Q the primary external volume is named explicitly; older versions use the
        // fixed external images URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Asks for a persistable read grant, so the picked URI stays readable after restarts once
        // onActivityResult takes the permission.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setDataAndType(collection, "image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }
    
    protected void openCameraWithImageToSave() {
        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can take photos, the button does nothing.
        if (photoCaptureIntent.resolveActivity(getPackageManager()) == null)
            return;
        
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Uri collection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        
        final ContentValues values = new ContentValues();
        // Only the display name is set; the URI returned by the insert is what the camera writes
        // to.
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, getFileName());
        
        photoUri = contentResolver.insert(collection, values);
        // A failed insert stops here, so the camera is never started without a target.
        if (photoUri == null)
            return;
        
        photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(photoCaptureIntent, REQUEST_IMAGE_CAPTURE);
    }
    
    protected String getFileName() {
        // Hyphens stand in for colons in the time; for waste id 42 the name is "waste 42 "
        // followed by the stamp and ".jpg".
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.ENGLISH).format(new Date());
        
        return "waste " + getWasteId() + " " + timeStamp + ".jpg";
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, for both requests.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE && photoUri != null) {
                // The camera photo is added with the flag false and a picked file with true.
                this.newImageSelected(WasteImages.WasteImage.ofNew(photoUri.toString(), false));
                if (photoFile != null) {
                    MediaScannerConnection.scanFile(
                            this,
                            new String[]{photoFile.toString()},
                            null,
                            (path, uri) -> {
                            }
                    );
                }
            } else if (requestCode == SELECT_FILE) {
                // Only the read grant is kept from the flags the picker returned.
                final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri selectedFileUri = data.getData();
                if (selectedFileUri == null)
                    return;
                // Keeps access to the document after this activity and process end; a null URI
                // returns earlier, so this is never reached without one.
                getContentResolver().takePersistableUriPermission(selectedFileUri, takeFlags);
                
                this.newImageSelected(WasteImages.WasteImage.ofNew(selectedFileUri.toString(), true));
            }
        }
    }
    
    protected void newImageSelected(WasteImages.WasteImage wasteImage) {
        // If the list has no adapter yet, the image is dropped.
        ImageAdapter adapter = (ImageAdapter) imageCollection.getAdapter();
        if (adapter != null)
            adapter.appendImage(wasteImage);
    }
}
