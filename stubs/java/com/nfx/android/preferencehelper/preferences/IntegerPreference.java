// Stands in for com.nfx.android.preferencehelper's IntegerPreference: one int value of a
// SharedPreferences file under one key, with a default.
package com.nfx.android.preferencehelper.preferences;

import android.content.SharedPreferences;

public class IntegerPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final int defaultValue;

    public IntegerPreference(SharedPreferences preferences, String key, int defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public int get() {
        return preferences.getInt(key, defaultValue);
    }
}
