package com.evberia.uld.wastes.waste.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.evberia.uld.R;
import com.evberia.uld.api.models.WasteDTO;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Static-only helper; the private constructor prevents instances.
 */
public class NfcHelper {

    private NfcHelper() {
    }

    /**
     * Options the user can select on NFC dialogs.
     * Options are:
     * CANCEL: User canceled the NFC prompt
     * SKIP: User has chosen to skip setting the NFC tag
     * SUCCESS: User has chosen to write the NFC tag
     */
    public enum NfcDialogOption {
        CANCEL, SKIP, SUCCESS
    }

    /**
     * Returns true only if the device has the NFC functionality available and enabled.
     */
    public static boolean isNfcFunctionalityEnabled(NfcAdapter nfcAdapter) {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * Reads the user's NFC setting, which is false when it has never been stored.
     */
    public static boolean isNfcFunctionalityEnabledPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.key_nfc_enabled), false);
    }

    /**
     * Enables the NFC functionality.
     *
     * @param nfcArgs  nfc args.
     * @param activity current activity.
     */
    public static void turnNfcOn(NfcArgs nfcArgs, Activity activity) {
        // An absent or disabled adapter makes this a no-op. Foreground dispatch may only be
        // enabled while the activity is in the foreground, and it must be turned off again before
        // the activity leaves it.
        if (isNfcFunctionalityEnabled(nfcArgs.getNfcAdapter())) {
            nfcArgs.getNfcAdapter().enableForegroundDispatch(activity, nfcArgs.getPendingIntent(),
                    nfcArgs.getIntentFiltersArray(), nfcArgs.getTechListsArray());
        }
    }

    /**
     * Disables the NFC functionality.
     *
     * @param nfcArgs  nfc args.
     * @param activity current activity.
     */
    public static void turnNfcOff(NfcArgs nfcArgs, Activity activity) {
        if (isNfcFunctionalityEnabled(nfcArgs.getNfcAdapter())) {
            nfcArgs.getNfcAdapter().disableForegroundDispatch(activity);
        }
    }

    /**
     * Sets up the NFC args.
     *
     * @param 	  context current activity context
     * @param activityClass activity class to launch
     * @param logTag tag to use for error logging
     *
     * @return configured NFC args if possible.
     */
    public static NfcArgs setupNfc(Context context, Class<?> activityClass, String logTag) {
        // Get an instance of the NfcAdapter class
        // Store the NFC args for toggling and dispatching
        NfcArgs nfcArgs = new NfcArgs();
        nfcArgs.setNfcAdapter(NfcAdapter.getDefaultAdapter(context));
        // If the user device does have NFC capability, continue,
        // store the NFC args for toggling and dispatching
        // otherwise, return empty NFC args
        if (!NfcHelper.isNfcFunctionalityEnabled(nfcArgs.getNfcAdapter())) {
            // Returns a fresh empty instance, so later toggles see a null adapter and stay no-ops
            // even if the user turns NFC on afterwards.
            return new NfcArgs();
        }

        // Using FLAG_ACTIVITY_SINGLE_TOP flag to ensure that only one Activity instance is created even when the user taps the NFC tag multiple times.
        Intent intent = new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Set the request code to zero
        int requestCode = 0;

        // Below Android 12 no mutability flag is needed. From Android 12 one is required, and it
        // must be mutable so the system can add the tag extras on dispatch.
        int flags = 0;

        // Check for android version Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Enable mutable pending intent
            flags = PendingIntent.FLAG_MUTABLE;
        }

        // Set the pending intent to the NFC args
        nfcArgs.setPendingIntent(PendingIntent.getActivity(context, requestCode, intent, flags));

        // Add the text mime type to the intent filter
        // Only add the one intent filter for ACTION_NDEF_DISCOVERED
        // All activities will only deal with one type of NFC content (Text records)
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            // NFC Forum Text records are dispatched with the MIME type text/plain. This literal is
            // well-formed, so the catch only logs.
            ndef.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            Log.e(logTag, "NFC intent filter mime type", e);
        }
        // Add the intent filters and NFC tech lists to the NFC args
        nfcArgs.setIntentFiltersArray(new IntentFilter[] {ndef});
        // Limits tech-based dispatch to tags that expose the Ndef technology.
        nfcArgs.setTechListsArray(new String[][] {new String[] {Ndef.class.getName()}});

        return nfcArgs;
    }

    /**
     * Parses content from an NFC tag nearby.
     * Will read any NFC tag with a text record and will return the formatted NfcContent.
     * Will display NFC errors with a Toast as well as logging them.
     *
     * @param intent  the current triggered intent.
     * @param context the current context.
     * @param logTag  tag for error logging
     * @return The NFC content held by the NFC tag.
     */
    public static NfcContent parseNfcContent(Intent intent, Context context, String logTag) {
        // Starts empty, so a non-NDEF action, a missing message or a bad format all return content
        // whose isValid() is false. Only format errors show a Toast.
        NfcContent parsed = new NfcContent();
        // Get the intent action
        String action = intent.getAction();
        // If it is an NDEF intent, parse it
        // Otherwise return empty content
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            // Get the NDEF message extras
            // (only one NDEF message is transferred at a time)
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            // If no NDEF message is present, return empty content
            if (rawMsgs == null) {
                return parsed;
            }

            // Convert the raw messages array into an the NDEF messages array
            NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
            for (int i = 0; i < rawMsgs.length; i++) {
                // Every message is cast, but only the first record of the first message is read.
                msgs[i] = (NdefMessage) rawMsgs[i];
            }
            // Get the first record (text record)
            NdefRecord record = msgs[0].getRecords()[0];
            // Get the text record content
            // First check the UTF bit of the status byte
            byte[] payload = record.getPayload();
            // Text record status byte. Bit 7 selects the encoding (0 = UTF-8, 1 = UTF-16), and
            // bits 5–0 give the language code length. For example, the status 2 written by
            // createNdefMessageFromPayload means UTF-8 with the text starting at offset 1 + 2 = 3.
            Charset charset = ((payload[0] & 0x80) == 0) ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16;
            // The lower six bits of the status byte hold the language code length
            int languageCodeLength = payload[0] & 0x3F;

            String content;
            // A declared language length longer than the payload makes the offset or length out of
            // range. Content then falls back to "", which splits into one token and fails the
            // check below.
            try {
                // Now extract the text message using the needed encoding and the correct language code offset
                content = new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, charset);
            } catch (Exception e) {
                Log.e(logTag, e.toString());
                content = "";
            }

            // Uses the same delimiter and limit as NfcContent.toEntity, so both parsers accept the
            // same strings.
            String[] tokens = content.split(NfcContent.DELIMITER, NfcContent.LIMIT);
            if (tokens.length != NfcContent.LIMIT) {
                Log.e(logTag, "Invalid data format on NFC tag");
                Toast.makeText(context, R.string.nfc_invalid_tag_number, Toast.LENGTH_SHORT).show();
                return parsed;
            }

            WasteDTO.TypeEnum wasteType;
            int tagId;
            // NumberFormatException extends IllegalArgumentException, so its catch must come
            // first. In the other order it would be unreachable and would not compile.
            try {
                wasteType = WasteDTO.TypeEnum.valueOf(tokens[0]);
                tagId = Integer.parseInt(tokens[1]);
            } catch (NumberFormatException nfe) {
                Log.e(logTag, "Invalid number on NFC tag", nfe);
                Toast.makeText(context, R.string.nfc_invalid_tag_number, Toast.LENGTH_SHORT).show();
                return parsed;
            } catch (IllegalArgumentException iae) {
                Log.e(logTag, "Invalid waste type on NFC tag", iae);
                Toast.makeText(context, R.string.nfc_invalid_tag_number, Toast.LENGTH_SHORT).show();
                return parsed;
            }

            // Set the NFC content
            parsed = new NfcContent(wasteType, tagId);
        }

        return parsed;
    }

    /**
     * Builds an NFC Forum Text record: status byte, "en" language code, then UTF-8 text. For "A:5"
     * the payload is 1 + 2 + 3 = 6 bytes: 0x02, 'e', 'n', 'A', ':', '5'.
     */
    private static NdefMessage createNdefMessageFromPayload(String payload) {
        // Get language bytes
        byte[] langBytes = Locale.US.getLanguage().getBytes(StandardCharsets.US_ASCII);
        // Get payload bytes
        byte[] textBytes = payload.getBytes(StandardCharsets.UTF_8);
        // Find size of data
        int langLength = langBytes.length;
        int textLength = textBytes.length;

        // Set the status byte
        char status = (char) langLength;

        // Create and fill the payload array
        byte[] data = new byte[1 + langLength + textLength];
        // Bit 7 clear marks UTF-8, and the length must fit in the lower six bits (at most 63);
        // "en" gives 2.
        data[0] = (byte) status;
        System.arraycopy(langBytes, 0, data, 1, langLength);
        System.arraycopy(textBytes, 0, data, 1 + langLength, textLength);

        // Create the NDEF message with the NFC content
        NdefRecord record = new NdefRecord(
                NdefRecord.TNF_WELL_KNOWN,
                NdefRecord.RTD_TEXT, new byte[0], data);
        return new NdefMessage(record);
    }

    /**
     * Writes a string of content to a given tag.
     * Will display NFC errors with a Toast as well as logging them.
     *
     * @param content the string content to write.
     * @param tag     the NFC tag to write.
     * @param context to display the Toasts.
     * @param logTag  tag to use for error logging
     * @return whether the content was written.
     */
    public static boolean writeNfcContent(String content, Tag tag, Context context, String logTag) {
        // Create a new NDEF message from the required content
        NdefMessage message = NfcHelper.createNdefMessageFromPayload(content);

        // If the tag is detected, write to the NFC tag
        if (tag != null) {
            // Get the Ndef technology of the detected tag
            Ndef ndefTag = Ndef.get(tag);
            // Try to write to the NFC Tag
            try {
                // Connect to the NFC Tag
                ndefTag.connect();
                // Write the message
                ndefTag.writeNdefMessage(message);
                return true;
            } catch (IOException | FormatException e) {
                // Log the error
                Log.e(logTag, "Error while communicating to NFC", e);
                Toast.makeText(context, R.string.nfc_write_failed, Toast.LENGTH_SHORT).show();
            } finally {
                // Runs even when connect or the write failed.
                try {
                    // Close the connection
                    ndefTag.close();
                } catch (IOException e) {
                    Log.e(logTag, "Error while closing connection to NFC", e);
                }
            }
        } else {
            // Otherwise if the tag is null, user hasn't placed an NFC tag
            Toast.makeText(context, R.string.nfc_not_detected, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Callback method used on any NFC dialog.
     */
    public interface OnDismissListener {
        /**
         * Interface method for any NFC dialog being closed.
         *
         * @param option indicates the user option at closing.
         */
        void onDialogDismissed(NfcDialogOption option);
    }

    /**
     * Callback used when user clicks positive option on any NFC dialog.
     */
    public interface OnPositiveOptionSelectedListener {
        /**
         * Interface method for any NFC dialog positive option selected.
         */
        void onPositiveOptionSelected(int selectedOption);
    }

}
