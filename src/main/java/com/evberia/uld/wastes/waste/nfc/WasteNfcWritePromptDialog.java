/*
 * Asks the user to hold a tag for writing and reports through OnDismissListener how the dialog
 * closed. onAttach takes the host activity as the listener, and onDismiss delivers the chosen
 * option.
 */
package com.evberia.uld.wastes.waste.nfc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.evberia.uld.R;

public class WasteNfcWritePromptDialog extends DialogFragment {

    public static final String TAG = WasteNfcWritePromptDialog.class.getName();

    public NfcHelper.OnDismissListener mOnDismissListener;
    /**
     * Defaults to CANCEL, so Cancel or any other close reports cancel; only Save only changes it,
     * to SKIP.
     */
    private NfcHelper.NfcDialogOption dialogOption = NfcHelper.NfcDialogOption.CANCEL;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        builder.setView(inflater.inflate(R.layout.dialog_nfc_write_prompt, null))
                .setTitle(R.string.nfc_write_prompt_title)
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                })
                .setPositiveButton(R.string.save_only, (dialog, id) -> dialogOption = NfcHelper.NfcDialogOption.SKIP);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The button handler has already run by now, because AlertDialog calls the click listener
        // before dismissing, so a SKIP set there is what gets reported.
        mOnDismissListener.onDialogDismissed(dialogOption);
        dialog.dismiss();
        // Removes this fragment too, so it does not come back when the activity is recreated.
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // On a failed cast only a log entry is written, and onDismiss later dereferences the
            // null listener.
            mOnDismissListener = (NfcHelper.OnDismissListener) getActivity();
        } catch (ClassCastException e) {
            Log.e(TAG, "onAttach: ClassCastException: " + e.getMessage());
        }
    }
}
