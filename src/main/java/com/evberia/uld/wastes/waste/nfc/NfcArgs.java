/*
 * Holds the four values that NfcHelper.setupNfc builds and that turnNfcOn passes to
 * enableForegroundDispatch, while turnNfcOff reads only the adapter.
 */
package com.evberia.uld.wastes.waste.nfc;

import android.app.PendingIntent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

public class NfcArgs {
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] intentFiltersArray;
    /**
     * There is one inner array per tech combination, and setupNfc puts only the Ndef class name in
     * it.
     */
    private String[][] techListsArray;

    /**
     * Leaves every field null; setupNfc returns such an instance when NFC is absent or disabled,
     * and turnNfcOn and turnNfcOff then do nothing because they check the adapter first.
     */
    public NfcArgs() {
    }

    public NfcArgs(NfcAdapter nfcAdapter, PendingIntent pendingIntent, IntentFilter[] intentFiltersArray, String[][] techListsArray) {
        this.nfcAdapter = nfcAdapter;
        this.pendingIntent = pendingIntent;
        // Arrays are kept as given, not copied.
        this.intentFiltersArray = intentFiltersArray;
        this.techListsArray = techListsArray;
    }

    public NfcAdapter getNfcAdapter() {
        return nfcAdapter;
    }

    public void setNfcAdapter(NfcAdapter nfcAdapter) {
        this.nfcAdapter = nfcAdapter;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public IntentFilter[] getIntentFiltersArray() {
        return intentFiltersArray;
    }

    public void setIntentFiltersArray(IntentFilter[] intentFiltersArray) {
        this.intentFiltersArray = intentFiltersArray;
    }

    public String[][] getTechListsArray() {
        return techListsArray;
    }

    public void setTechListsArray(String[][] techListsArray) {
        this.techListsArray = techListsArray;
    }
}
