/*
 * A dialog that says the tag was written and reports SUCCESS to the hosting activity whenever it
 * is dismissed. onAttach takes the activity as the listener, and onDismiss calls that listener
 * before it closes the dialog.
 */
package com.evberia.uld.wastes.waste.nfc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.evberia.uld.R;

/**
 * Tells that the tag was written. Every way of closing it reports SUCCESS, so the form is saved.
 */
public class WasteNfcWriteSuccessDialog extends DialogFragment {

    /**
     * Uses the full class name, which is also the log tag for the failed cast below.
     */
    public static final String TAG = WasteNfcWriteSuccessDialog.class.getName();

    public NfcHelper.OnDismissListener mOnDismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has an empty handler: a click only closes the dialog, and the report is
        // sent from onDismiss.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.nfc_write_success_title)
                .setMessage(R.string.nfc_write_success_message)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Sent before the dialog closes, and it depends on onAttach having stored the activity as
        // the listener.
        mOnDismissListener.onDialogDismissed(NfcHelper.NfcDialogOption.SUCCESS);
        dialog.dismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws when the host activity does not implement OnDismissListener; the
            // exception is only logged and the field is left unset.
            mOnDismissListener = (NfcHelper.OnDismissListener) getActivity();
        } catch (ClassCastException e) {
            Log.e(TAG, "onAttach: ClassCastException: " + e.getMessage());
        }
    }
}
