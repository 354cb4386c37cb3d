/*
 * Tests the photo strip of the leak form. Each test starts with leak 11 stored and opens
 * LeakEditActivity for it. addPhoto presses the camera button, picks an entry in the dialog it
 * shows, and returns the intent the form started for a result. The test then answers that intent
 * with receiveResult, and assertStripAndStorageHold checks both what the strip shows and what the
 * files hold for waste 11. The tap and long-press test instead stores a photo first, then checks
 * the viewer and the marking for deletion.
 */
package com.evberia.uld.wastes.images;

import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.wastes.WastesTestSupport.app;
import static com.evberia.uld.wastes.WastesTestSupport.db;
import static com.evberia.uld.wastes.WastesTestSupport.open;
import static com.evberia.uld.wastes.WastesTestSupport.row;
import static com.evberia.uld.wastes.WastesTestSupport.store;
import static com.evberia.uld.wastes.WastesTestSupport.waste;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.uld.R;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.wastes.leak.LeakEditActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Photos of a waste: taken with the camera or picked from the gallery, shown, removed. */
@RunWith(RobolectricTestRunner.class)
public class WasteImagesTest {

    /**
     * Runs before each test, so every test finds leak 11 (number 3, no end use) in the files.
     */
    @Before
    public void storeALeak() {
        store(waste(WasteDTO.TypeEnum.LEAK, 11, 3, null));
    }

    @Test
    public void cameraPhotoIsAddedToTheStripAndStored() {
        // Registers an activity that answers ACTION_IMAGE_CAPTURE with the shadow package manager,
        // so a camera appears to be installed during the test.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent form = new Intent(app(), LeakEditActivity.class).putExtra(LeakEditActivity.WASTE_ID, 11L);
        // Keeps the controller instead of calling open, because the test must save the form's
        // instance state and build the form again from it.
        ActivityController<LeakEditActivity> controller = Robolectric.buildActivity(LeakEditActivity.class, form).setup();
        Activity activity = controller.get();

        ShadowActivity.IntentForResult capture = addPhoto(activity, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The form passes the file the camera should write as EXTRA_OUTPUT. This Uri is the one
        // the files must hold at the end.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The system ends the app while the camera runs, and starts the form again on its return.
        Bundle saved = new Bundle();
        // setup(saved) builds a new form instance from the bundle, so the result below reaches an
        // instance that never started the capture. The photo Uri has to reach it through the saved
        // state or the files.
        controller.saveInstanceState(saved);
        activity = Robolectric.buildActivity(LeakEditActivity.class, form).setup(saved).get();
        // The result carries no data intent, so the form has to fall back on the Uri it passed
        // out. Answering capture.intent reuses the request code the form asked with.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // A camera photo is expected to be stored with isExternal false.
        assertStripAndStorageHold(activity, photo, false);
    }

    @Test
    public void galleryPhotoIsAddedToTheStripAndStored() {
        Activity activity = openLeak();

        ShadowActivity.IntentForResult pick = addPhoto(activity, 1);
        // Choice 1 starts a chooser. Its EXTRA_INTENT wraps an ACTION_OPEN_DOCUMENT request for
        // any image type.
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The picked document comes back as the result's data with read permission granted, the
        // way a document picker returns it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(photo).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

        // A picked photo is expected to be stored with isExternal true, unlike a camera photo.
        assertStripAndStorageHold(activity, photo, true);
    }

    @Test
    public void tapShowsThePhotoAndLongPressRemovesItAfterAsking() {
        // Puts one photo for waste 11 straight into the files before the form opens, so the strip
        // starts with that photo.
        WasteImages images = new WasteImages();
        images.put(11L, new ArrayList<>(Collections.singletonList(WasteImages.WasteImage.ofNew("content://media/external/images/media/5", false))));
        db().saveWasteImages(images);
        Activity activity = openLeak();
        // row lays out the strip, so the click target of the first thumbnail exists.
        View thumbnail = row(activity.findViewById(R.id.waste_images), 0).findViewById(R.id.image_thumbnail_click);

        thumbnail.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        // A tap starts DisplayImage with the photo's Uri as EXTRA_IMAGE. Opening that intent must
        // give the viewer a drawable.
        assertEquals("content://media/external/images/media/5", show.getStringExtra(DisplayImage.EXTRA_IMAGE));
        assertNotNull(((ImageView) open(show).findViewById(R.id.image_display_view)).getDrawable());

        thumbnail.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The long press only asks for confirmation: until the positive button is clicked, the
        // stored photo is not marked.
        assertFalse(db().getWasteImages().get(11L).get(0).isToBeDeleted());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work still queued on the main looper before the files are read.
        ShadowLooper.idleMainLooper();

        // Removing a photo marks it for deletion instead of dropping it from the files, and hides
        // its row in the strip with GONE.
        assertTrue(db().getWasteImages().get(11L).get(0).isToBeDeleted());
        RecyclerView strip = activity.findViewById(R.id.waste_images);
        assertEquals(View.GONE, row(strip, 0).getVisibility());

        // The hidden row is bound again to a photo that stays.
        ((ImageAdapter) strip.getAdapter()).setWasteImages(Collections.singletonList(WasteImages.WasteImage.ofNew("content://media/external/images/media/6", false)));
        // Binding a kept photo into the row that was hidden must make it visible again and restore
        // its left margin.
        View card = row(strip, 0);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(4, ((RecyclerView.LayoutParams) card.getLayoutParams()).leftMargin); // 4 dp at mdpi
    }

    /**
     * Opens the leak form for the waste stored before each test.
     */
    private static Activity openLeak() {
        return open(new Intent(app(), LeakEditActivity.class).putExtra(LeakEditActivity.WASTE_ID, 11L));
    }

    /** The camera button, then "Take Photo" (0) or "Choose from Library" (1). */
    private static ShadowActivity.IntentForResult addPhoto(Activity activity, int choice) {
        click(activity.findViewById(R.id.waste_camera_button));
        // getLatestDialog returns the chooser the camera button just showed. performItemClick uses
        // choice as both position and id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, choice, choice);
        // Returns the started intent together with its request code, so the test can answer it
        // with receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Checks that the strip holds exactly one thumbnail with a drawable, and that the first stored
     * image of waste 11 has the photo's Uri and the given external flag.
     */
    private static void assertStripAndStorageHold(Activity activity, Uri photo, boolean external) {
        RecyclerView strip = activity.findViewById(R.id.waste_images);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertNotNull(((ImageView) row(strip, 0).findViewById(R.id.image_thumbnail)).getDrawable());
        List<WasteImages.WasteImage> stored = db().getWasteImages().get(11L);
        assertEquals(photo.toString(), stored.get(0).getUri());
        assertEquals(external, stored.get(0).isExternal);
    }
}
