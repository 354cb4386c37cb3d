package com.evberia.uld.sync;

import static com.evberia.uld.TestHelpers.text;
import static com.evberia.uld.StandInRule.await;
import static com.evberia.uld.StandInRule.database;
import static com.evberia.uld.StandInRule.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evberia.uld.MainActivity;
import com.evberia.uld.R;
import com.evberia.uld.StandInRule;
import com.evberia.uld.TestHelpers;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.LeakDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.BaseApplication;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentRef;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The sync of the linked assessment with the backend stand-in, started from the home card. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * All three waste types; the loops below store and check each one in its own table.
     */
    private static final WasteDTO.TypeEnum[] TYPES = {
            WasteDTO.TypeEnum.LEAK, WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, WasteDTO.TypeEnum.INAPPROPRIATE_USE};

    @Rule
    public StandInRule standIn = new StandInRule();

    private final JsonFileDatabaseAccess db = database();

    @Test
    public void newChangedAndDeletedRowsAndImagesReachTheServer() throws IOException {
        standIn.logIn();
        link(11L);
        // First sync: everything is new.
        EndUses endUses = new EndUses();
        EndUses.EndUse paint = endUses.ofNew(new EndUseDTO().name("Paint booth").department("Paint"));
        endUses.save(paint);
        endUses.save(endUses.ofNew(new EndUseDTO().name("Press line").department("Press")));
        db.saveEndUses(endUses);
        Map<WasteDTO.TypeEnum, Long> firstIds = new HashMap<>();
        for (WasteDTO.TypeEnum type : TYPES) {
            Wastes wastes = new Wastes();
            // Number 1 points at the paint booth's local id and number 2 has no end use. After the
            // sync, number 1 must carry the paint booth's server id.
            Wastes.Waste first = wastes.ofNew(waste(type, 1, paint.getId()));
            wastes.save(first);
            wastes.save(wastes.ofNew(waste(type, 2, null)));
            save(type, wastes);
            firstIds.put(type, first.getId());
        }
        // One photo on the first leak, stored under that leak's local id.
        images(firstIds.get(WasteDTO.TypeEnum.LEAK), WasteImages.WasteImage.ofNew(photo("first.jpg"), true));
        // Each sync screen is destroyed before the next one is built, so every sync starts from a
        // new screen.
        destroy(sync(Robolectric.buildActivity(SyncActivity.class)));

        long paintId = id(standIn.server.list("1/11/end-uses"), "name", "Paint booth");
        JsonObject leak1 = row(standIn.server.list("1/11/wastes/LEAK"), 1);
        // The end-use link has been rewritten from the local id to the server's.
        assertEquals(paintId, leak1.get("endUseId").getAsLong());
        assertEquals(1, leak1.getAsJsonArray("images").size());

        // Second sync, from the home card: one row of each kind changed, one deleted, one new (and
        // an end use created and deleted before it); the image deleted and another one added.
        endUses = db.getEndUses();
        // Rows are found by name, since after the first sync their ids are the server's.
        EndUses.EndUse paintRow = endUses.findOne(e -> e.dto.getName().equals("Paint booth"));
        paintRow.dto.setDepartment("Paint 2");
        endUses.save(paintRow);
        endUses.markToDeleted(endUses.findOne(e -> e.dto.getName().equals("Press line")));
        EndUses.EndUse room = endUses.ofNew(new EndUseDTO().name("Compressor room").department("Utilities"));
        endUses.save(room);
        // This row is created and marked deleted before any sync; the final set of server names
        // shows it is never sent.
        EndUses.EndUse dropped = endUses.ofNew(new EndUseDTO().name("Dropped before the sync"));
        endUses.save(dropped);
        endUses.markToDeleted(dropped);
        db.saveEndUses(endUses);
        Map<WasteDTO.TypeEnum, Long> newIds = new HashMap<>();
        for (WasteDTO.TypeEnum type : TYPES) {
            Wastes wastes = wastes(type);
            Wastes.Waste first = wastes.findOne(w -> w.dto.getNumber() == 1);
            first.dto.setDescription("changed");
            wastes.save(first);
            wastes.markToDeleted(wastes.findOne(w -> w.dto.getNumber() == 2));
            Wastes.Waste third = wastes.ofNew(waste(type, 3, room.getId()));
            wastes.save(third);
            save(type, wastes);
            newIds.put(type, third.getId());
        }
        WasteImages images = db.getWasteImages();
        // The image list is looked up by leak 1's server id, which the local row took in the first
        // sync.
        images.get(leak1.get("id").getAsLong()).get(0).markToDelete();
        db.saveWasteImages(images);
        // The new photo is stored under the third leak's local id, which must follow that row to
        // its server id.
        images(newIds.get(WasteDTO.TypeEnum.LEAK), WasteImages.WasteImage.ofNew(photo("second.jpg"), true));

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // Before the sync, the home card reports the pending changes as 13 unsynced items.
        assertEquals(main.getString(R.string.unsynced_items, 13), text(main, R.id.sync_status));
        TestHelpers.click(main.findViewById(R.id.sync_button));
        // The sync is built from the intent the sync button started, not from a bare one.
        destroy(sync(Robolectric.buildActivity(SyncActivity.class, nextStarted(main, SyncActivity.class))));
        // Pausing and resuming the home screen refreshes the card. With nothing left to sync, both
        // the status and the button are hidden.
        home.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.sync_status).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.sync_button).getVisibility());

        JsonArray serverEndUses = standIn.server.list("1/11/end-uses");
        // Press line was deleted and the dropped row was never sent, so only two end uses remain.
        assertEquals(set("Compressor room", "Paint booth"), values(serverEndUses, "name"));
        assertEquals("Paint 2", row(serverEndUses, "name", "Paint booth").get("department").getAsString());
        // Local ids match the server's exactly: every local end use took its server id and no
        // deleted row is kept.
        assertEquals(ids(serverEndUses), db.getEndUses().all().map(e -> String.valueOf(e.getId())).collect(Collectors.toSet()));
        long roomId = id(serverEndUses, "name", "Compressor room");
        for (WasteDTO.TypeEnum type : TYPES) {
            JsonArray rows = standIn.server.list("1/11/wastes/" + type.getValue());
            // In every table, number 2 is gone, number 1 was updated and number 3 was added.
            assertEquals(set("1", "3"), values(rows, "number"));
            assertEquals("changed", row(rows, 1).get("description").getAsString());
            assertEquals(roomId, row(rows, 3).get("endUseId").getAsLong());
            // The same id check as for end uses, applied to each waste type.
            assertEquals(ids(rows), wastes(type).all().map(w -> String.valueOf(w.getId())).collect(Collectors.toSet()));
        }
        JsonObject leak3 = row(standIn.server.list("1/11/wastes/LEAK"), 3);
        // The first photo was deleted and the second uploaded, leaving one image on the server.
        assertEquals(1, standIn.server.imageCount());
        // After upload, the local image uri is the server address plus the path the row lists.
        assertEquals(standIn.server.url() + leak3.getAsJsonArray("images").get(0).getAsString(),
                db.getWasteImages().get(leak3.get("id").getAsLong()).get(0).getUri());
    }

    @Test
    public void newWastesSharingANumberGetTheirOwnImagesWhichDownloadAgain() throws IOException {
        standIn.logIn();
        link(11L);
        Wastes leaks = new Wastes();
        // A first leak numbered 1 is synced, so the two added later share their number with a row
        // already on the server.
        leaks.save(leaks.ofNew(waste(WasteDTO.TypeEnum.LEAK, 1, null)));
        db.saveLeaks(leaks);
        destroy(sync(Robolectric.buildActivity(SyncActivity.class)));
        long synced = row(standIn.server.list("1/11/wastes/LEAK"), 1).get("id").getAsLong();

        // Two more leaks numbered 1, each with a photo.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            leaks = db.getLeaks();
            Wastes.Waste leak = leaks.ofNew(waste(WasteDTO.TypeEnum.LEAK, 1, null).description(name));
            leaks.save(leak);
            db.saveLeaks(leaks);
            // Each leak's photo is stored under its own local id, although all three leaks share
            // number 1.
            images(leak.getId(), WasteImages.WasteImage.ofNew(photo(name), true));
        }
        destroy(sync(Robolectric.buildActivity(SyncActivity.class)));
        JsonArray rows = standIn.server.list("1/11/wastes/LEAK");
        // Rows sharing a number are kept apart: the server holds all three.
        assertEquals(3, rows.size());
        for (JsonElement row : rows) {
            long id = row.getAsJsonObject().get("id").getAsLong();
            // Only the two new leaks have photos; the first synced one has no images field.
            assertEquals(id != synced, row.getAsJsonObject().has("images"));
            if (id == synced) continue;
            String path = row.getAsJsonObject().getAsJsonArray("images").get(0).getAsString();
            // Fetches by file name, assessment 11, id 1 and the row's id. A non-empty body shows
            // each uploaded image can be downloaded again.
            ResponseBody image = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getWasteControllerApi()
                    .getWasteImageUsingGET(11L, path.substring(path.lastIndexOf('/') + 1), 1L, id).blockingFirst();
            assertTrue(image.bytes().length > 0);
        }
    }

    @Test
    public void failedSyncShowsItsErrorAndOffersTheBackup() {
        TestHelpers.forgetFileProviderRoots();
        standIn.logIn();
        link(99L); // an assessment the server does not have
        Wastes leaks = new Wastes();
        leaks.save(leaks.ofNew(waste(WasteDTO.TypeEnum.LEAK, 1, null)));
        db.saveLeaks(leaks);

        SyncActivity sync = failedSync(R.string.error_undefined_server_exception);
        assertEquals(sync.getString(R.string.sync_error), text(sync, R.id.syncing_text));
        // Awaited because the error report reaches the server only after the dialog appears.
        await(() -> standIn.server.reports().size() == 1);
        // Dismissing the error dialog brings up the backup offer once the main looper has run.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        AlertDialog backup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(sync.getString(R.string.sync_backup_message), ((TextView) backup.findViewById(android.R.id.message)).getText().toString());
        // Accepting the backup shares a backup file through the app's file provider, and that file
        // must exist in the files dir.
        backup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(sync).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(file.toString().startsWith("content://com.evberia.uld.provider/files/backup_"));
        assertTrue(new File(sync.getFilesDir(), file.getLastPathSegment()).exists());

        // Without the server the error is the connection's.
        standIn.server.stop();
        // A new screen is built for the second attempt, and failedSync resets the dialogs before
        // it.
        failedSync(R.string.error_internet_connection);
    }

    private SyncActivity failedSync(int message) {
        // Resetting first stops getLatestDialog from returning a dialog left by an earlier screen,
        // so the wait ends only on this screen's dialog.
        ShadowDialog.reset();
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        // The dialog appears only after the sync fails asynchronously, so it is awaited rather
        // than read right after setup.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(sync.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return sync;
    }

    /** Runs the sync screen until it is done and the local end uses are saved after it. */
    private ActivityController<SyncActivity> sync(ActivityController<SyncActivity> controller) {
        SyncActivity sync = controller.setup().get();
        // Both conditions are awaited, because the done text alone could be read before the local
        // end uses are written back.
        await(() -> sync.getString(R.string.sync_done).equals(text(sync, R.id.syncing_text))
                && db.getEndUses().dirtyCount() == 0);
        return controller;
    }

    private static void destroy(ActivityController<?> controller) {
        // Pause, stop and destroy follow the lifecycle order Android runs when a screen is left.
        controller.pause().stop().destroy();
    }

    private static void link(long assessmentId) {
        // The id passed in and the 1L are the two ids the server paths use, as in 1/11.
        new AssessmentPreference(RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences_common", Context.MODE_PRIVATE))
                .set(AssessmentRef.of(assessmentId, 1L, "Spring survey 2024", "North plant compressors"));
    }

    private static WasteDTO waste(WasteDTO.TypeEnum type, int number, Long endUseId) {
        WasteDTO waste = new WasteDTO().number(number).type(type).status(WasteDTO.StatusEnum.SURVEYED)
                .description("waste " + number).endUseId(endUseId);
        // Only leaks get leak details, a dB reading and a pressure; the other types go without.
        return type == WasteDTO.TypeEnum.LEAK ? waste.leak(new LeakDTO().db(42.0).pressure(6.5)) : waste;
    }

    private Wastes wastes(WasteDTO.TypeEnum type) {
        // Anything that is neither a leak nor an artificial demand is read as an inappropriate
        // use; save() below picks the same table.
        return type == WasteDTO.TypeEnum.LEAK ? db.getLeaks()
                : type == WasteDTO.TypeEnum.ARTIFICIAL_DEMAND ? db.getArtificialDemands() : db.getInappropriateUses();
    }

    private void save(WasteDTO.TypeEnum type, Wastes wastes) {
        if (type == WasteDTO.TypeEnum.LEAK) db.saveLeaks(wastes);
        else if (type == WasteDTO.TypeEnum.ARTIFICIAL_DEMAND) db.saveArtificialDemands(wastes);
        else db.saveInappropriateUses(wastes);
    }

    private void images(long wasteId, WasteImages.WasteImage image) {
        WasteImages images = db.getWasteImages();
        // Replaces any image list under that waste. It is wrapped in an ArrayList because a
        // singleton list cannot be changed.
        images.put(wasteId, new ArrayList<>(Collections.singletonList(image)));
        db.saveWasteImages(images);
    }

    /** A photo in the app's files, as the camera leaves it. */
    private static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A blank 64 by 48 RGB image written as JPEG is enough for upload and download. The file
        // URI string is what the image record stores.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return Uri.fromFile(file).toString();
    }

    private static JsonObject row(JsonArray rows, int number) {
        return row(rows, "number", String.valueOf(number));
    }

    private static JsonObject row(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            // Values are compared as strings, so number and id fields match String.valueOf of an
            // int or a long.
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) return row.getAsJsonObject();
        }
        // The message lists the whole array, so a failing test shows what the server held.
        throw new AssertionError("no row with " + key + " " + value + " in " + rows);
    }

    private static long id(JsonArray rows, String key, String value) {
        return row(rows, key, value).get("id").getAsLong();
    }

    private static Set<String> values(JsonArray rows, String key) {
        // A TreeSet, so equality with set() ignores order, and duplicates collapse into one entry.
        Set<String> values = new TreeSet<>();
        rows.forEach(row -> values.add(row.getAsJsonObject().get(key).getAsString()));
        return values;
    }

    private static Set<String> ids(JsonArray rows) {
        // Ids are kept as strings, to be compared with local ids mapped through String.valueOf.
        return new TreeSet<>(values(rows, "id"));
    }

    private static Set<String> set(String... values) {
        Set<String> set = new TreeSet<>();
        Collections.addAll(set, values);
        return set;
    }
}
