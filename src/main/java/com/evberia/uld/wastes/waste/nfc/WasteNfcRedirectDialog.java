/*
 * Shows the waste type and tag id read from a tag, lets the user pick one entry of the
 * waste_screen_type list, and on Open passes the chosen index to the host activity. onAttach takes
 * the activity as that listener before onCreateDialog builds the dialog. The content comes from
 * the "wastes_nfc_content" argument in TYPE:ID form.
 */
package com.evberia.uld.wastes.waste.nfc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.evberia.uld.R;

public class WasteNfcRedirectDialog extends DialogFragment {

    public static final String TAG = WasteNfcRedirectDialog.class.getName();

    public NfcHelper.OnPositiveOptionSelectedListener mOnPositiveOptionSelectedListener;

    /**
     * Starts at 1 to match the item checked by default below, and each tap overwrites it.
     */
    private int selectedOption = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the stored arguments
        Bundle args = getArguments();

        // Get the content from the NFC tag
        NfcContent nfcContent = new NfcContent();
        if (args != null) {
            // A missing key falls back to an empty string, which toEntity turns into an invalid
            // instance.
            nfcContent = NfcContent.toEntity(args.getString("wastes_nfc_content", ""));
        }

        Resources res = getResources();
        // Relies on a valid content, since the type is dereferenced here. Underscores become
        // spaces and the name is lowercased.
        String wasteType = nfcContent.getWasteType().toString().replace("_", " ").toLowerCase();
        String title = String.format(res.getString(R.string.nfc_redirect_title) , wasteType, nfcContent.getTagId());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setSingleChoiceItems(R.array.waste_screen_type, 1,
                        (dialog, which) -> selectedOption = which)
                .setPositiveButton(R.string.open,
                        (dialog, id) -> {
                            // Passes the index of the checked list item to the host activity.
                            mOnPositiveOptionSelectedListener.onPositiveOptionSelected(selectedOption);
                            dialog.dismiss();
                        }
                )
                .setNegativeButton(R.string.cancel,
                        (dialog, id) -> {

                        }
                );
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement the listener, only a log entry is written and the
            // field stays null.
            mOnPositiveOptionSelectedListener = (NfcHelper.OnPositiveOptionSelectedListener) getActivity();
        } catch (ClassCastException e) {
            Log.e(TAG, "onAttach: ClassCastException: " + e.getMessage());
        }
    }
}
