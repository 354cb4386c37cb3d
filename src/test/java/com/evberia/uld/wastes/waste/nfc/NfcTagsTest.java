/*
 * Covers writing a waste's NFC tag when its editor saves, reading a tag on the home screen to open
 * that waste, and the text format both sides share: the waste type's name, a colon and the waste
 * number. The setup turns on the NFC feature, the adapter and the app's own NFC setting. Tags are
 * built by tag() around a proxy of the NFC service that records each written message. A tag
 * reaches a running activity as a new intent through its ActivityController. The main looper is
 * run after each step so that dialog fragments are committed before the test looks them up.
 */
package com.evberia.uld.wastes.waste.nfc;

import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.TestHelpers.logIn;
import static com.evberia.uld.wastes.WastesTestSupport.app;
import static com.evberia.uld.wastes.WastesTestSupport.open;
import static com.evberia.uld.wastes.WastesTestSupport.store;
import static com.evberia.uld.wastes.WastesTestSupport.storeEndUses;
import static com.evberia.uld.wastes.WastesTestSupport.waste;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.evberia.uld.MainActivity;
import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentRef;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.evberia.uld.wastes.list.WastesActivity;
import com.evberia.uld.wastes.waste.RepairActivity;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** NFC tags: written on save with the waste's type and number, read on the home screen to open it. */
@RunWith(RobolectricTestRunner.class)
public class NfcTagsTest {

    @Before
    public void turnNfcOn() {
        // Turns on the device feature, then the adapter, then the app preference under
        // key_nfc_enabled, so that NFC is both available and switched on in the app.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app())).setEnabled(true);
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean(app().getString(R.string.key_nfc_enabled), true).commit();
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"));
        // Leak id 11, number 3: the leak editLeak opens and the tag LEAK:3 points to.
        store(waste(WasteDTO.TypeEnum.LEAK, 11, 3, 1L));
    }

    @Test
    public void savingWritesTypeAndNumberOnTheTagThenConfirms() {
        ActivityController<LeakEditActivity> controller = editLeak();
        LeakEditActivity activity = controller.get();

        click(activity.findViewById(R.id.save_button));
        // With NFC on, save does not close the editor but shows a prompt for a tag.
        assertTrue(dialog(activity) instanceof WasteNfcWritePromptDialog);
        List<NdefMessage> written = new ArrayList<>();
        // The tag is handed over as Android delivers a discovered NDEF tag to a running activity,
        // through onNewIntent.
        controller.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(written)));
        ShadowLooper.idleMainLooper();

        // LEAK is the type name and 3 the waste number, not its id 11.
        assertEquals("LEAK:3", text(written.get(0)));
        // The success dialog is found under the write prompt's tag, so it takes the prompt's
        // place.
        DialogFragment success = dialog(activity);
        assertTrue(success instanceof WasteNfcWriteSuccessDialog);
        // The editor finishes only once the success dialog is confirmed.
        assertFalse(activity.isFinishing());
        ((AlertDialog) success.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTagThatCannotBeWrittenLeavesThePromptOpen() {
        ActivityController<LeakEditActivity> controller = editLeak();
        LeakEditActivity activity = controller.get();

        click(activity.findViewById(R.id.save_button));
        // With no NFC service behind it, the tag cannot be written.
        controller.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(null)));
        ShadowLooper.idleMainLooper();

        assertEquals(app().getString(R.string.nfc_write_failed), ShadowToast.getTextOfLatestToast());
        // The prompt stays up, ready for another tag, and the editor stays open.
        assertTrue(dialog(activity) instanceof WasteNfcWritePromptDialog);
        assertFalse(activity.isFinishing());

        ((AlertDialog) dialog(activity).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dialog(activity)); // gone, so a rotation does not bring it back
        // Cancelling closes only the prompt, not the editor.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTagReadAtHomeOpensItsWasteForRepairOrForEdit() {
        logIn();
        // Sets the current assessment (ids 1 and 2) in the preferences file
        // shared_preferences_common before the home screen starts.
        new AssessmentPreference(app().getSharedPreferences("shared_preferences_common", Context.MODE_PRIVATE))
                .set(AssessmentRef.of(1L, 2L, "Plant", "System"));
        // setup() takes the home screen through to resumed. The controller is kept so that tags
        // can be delivered to it as new intents.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();

        AlertDialog redirect = readTag(home, "LEAK:3");
        // The title names the waste type and the tag's number.
        assertEquals("leak with tag 3", shadowOf(redirect).getTitle());
        // The second choice is checked by default, and with it the positive button opens the waste
        // for repair.
        assertEquals(1, redirect.getListView().getCheckedItemPosition());
        redirect.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent repair = openedWaste(home);
        assertEquals(RepairActivity.class.getName(), repair.getComponent().getClassName());
        // Tag number 3 is resolved to the leak's id, 11.
        assertEquals(11L, repair.getLongExtra(RepairActivity.WASTE_ID, 0));

        redirect = readTag(home, "LEAK:3");
        // Choosing the first item opens the waste for editing instead.
        redirect.getListView().performItemClick(null, 0, 0);
        redirect.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent edit = openedWaste(home);
        assertEquals(LeakEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(11L, edit.getLongExtra(LeakEditActivity.WASTE_ID, 0));

        readTag(home, "LEAK:3");
        home.recreate(); // a rotation while the dialog shows
        ShadowLooper.idleMainLooper();
        // The redirect dialog is a fragment, so it is found under the same tag after recreation
        // and still knows its waste.
        redirect = (AlertDialog) ((DialogFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag(WasteNfcRedirectDialog.TAG)).getDialog();
        redirect.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No choice was made before the rotation, so the default, repair, opens leak 11.
        assertEquals(11L, openedWaste(home).getLongExtra(RepairActivity.WASTE_ID, 0));
    }

    @Test
    public void tagTextIsReadAsWasteTypeAndNumber() {
        // parseNfcContent reads the text record from the intent's EXTRA_NDEF_MESSAGES, and
        // toEntity reads the same format from a plain string.
        NfcContent content = NfcHelper.parseNfcContent(textTag("ARTIFICIAL_DEMAND:12"), app(), "test");
        assertEquals(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, content.getWasteType());
        assertEquals(12, content.getTagId());
        assertEquals("ARTIFICIAL_DEMAND:12", content.toString());
        assertEquals(content.toString(), NfcContent.toEntity(content.toString()).toString());

        // These fail for four reasons in turn: no number, a type that is no waste type, a number
        // that is not numeric, and one part too many.
        for (String bad : new String[]{"LEAK", "PUMP:3", "LEAK:three", "LEAK:3:4"}) {
            assertFalse(bad, NfcHelper.parseNfcContent(textTag(bad), app(), "test").isValid());
            assertFalse(bad, NfcContent.toEntity(bad).isValid());
        }
        // Intents with no NDEF message give invalid content rather than an error, for either
        // action.
        assertFalse(NfcHelper.parseNfcContent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED), app(), "test").isValid());
        assertFalse(NfcHelper.parseNfcContent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED), app(), "test").isValid());
    }

    @Test
    public void aTagWhoseNumberNoWasteHasLeavesTheListOpen() {
        // No leak has number 9, since the stored leak has 3.
        WastesActivity list = open(new Intent(app(), WastesActivity.class).putExtra("wastes_nfc_content", "LEAK:9"));

        // Nothing is started; the list stays open and a toast says the waste was not found.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(app().getString(R.string.nfc_waste_not_found), ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<LeakEditActivity> editLeak() {
        // Uses a controller rather than open() so that a tag can be handed to the running editor
        // with newIntent.
        return Robolectric.buildActivity(LeakEditActivity.class,
                new Intent(app(), LeakEditActivity.class).putExtra(LeakEditActivity.WASTE_ID, 11L)).setup();
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        // Both the write prompt and the success dialog are found under this tag, and null is
        // returned once the prompt is dismissed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(WasteNfcWritePromptDialog.TAG);
    }

    private static AlertDialog readTag(ActivityController<MainActivity> home, String text) {
        // The looper run commits the redirect dialog fragment before it is looked up.
        home.newIntent(textTag(text));
        ShadowLooper.idleMainLooper();
        // If no redirect dialog was added, the lookup gives null and getDialog throws a
        // NullPointerException.
        return (AlertDialog) ((DialogFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag(WasteNfcRedirectDialog.TAG)).getDialog();
    }

    /** The wastes screen that the redirect dialog started, and the waste screen it went on to. */
    private static Intent openedWaste(ActivityController<MainActivity> home) {
        // The start of the wastes screen is posted, so the looper runs first. The wastes screen is
        // then opened with that intent, and the intent it starts in turn is returned.
        ShadowLooper.idleMainLooper();
        WastesActivity list = open(shadowOf(home.get()).getNextStartedActivity());
        return shadowOf(list).getNextStartedActivity();
    }

    private static Intent textTag(String text) {
        // A text record in language en, delivered the way Android hands a discovered NDEF tag to
        // an activity.
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("en", text));
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});
    }

    private static String text(NdefMessage message) {
        byte[] payload = message.getRecords()[0].getPayload();
        // A text record's payload starts with a status byte whose low six bits give the length of
        // the language code, followed by the code and then the text. For "en" the status byte is
        // 2, so start is 1 + 2 = 3 and the text runs from byte 3 to the end.
        int start = 1 + (payload[0] & 0x3F);
        return new String(payload, start, payload.length - start, StandardCharsets.UTF_8);
    }

    /**
     * An NDEF tag. With a list, the NFC service behind it takes every message into the list; with
     * null there is no service, so a write fails as on a tag taken away.
     */
    private static Tag tag(List<NdefMessage> written) {
        // INfcTag is the service a Tag calls for each operation, and a dynamic proxy answers the
        // calls that a write makes.
        INfcTag service = written == null ? null : (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(),
                new Class<?>[]{INfcTag.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "ndefWrite":
                            // The message is ndefWrite's second argument, and 0 is the NFC status
                            // for success.
                            written.add((NdefMessage) args[1]);
                            return 0;
                        // Answered true so that the write treats the tag as an NDEF tag still in
                        // place.
                        case "isNdef":
                        case "isTagUpToDate":
                            return true;
                        default:
                            // Any other call gets 0 or false for int and boolean results, because
                            // a proxy returning null for a primitive return type throws on
                            // unboxing; other types get null.
                            return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
                    }
                });
        // A tag with one technology, NDEF, one empty extras bundle to match it, and the service
        // above (null for a failing tag).
        Tag tag = new Tag(new byte[]{1}, new int[]{TagTechnology.NDEF}, new Bundle[]{new Bundle()}, 0, 0L, service);
        // Robolectric's connect() leaves the tag's connected technology unset.
        tag.setConnectedTechnology(TagTechnology.NDEF);
        return tag;
    }
}
