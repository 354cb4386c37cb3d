// Stands in for com.nfx.android.preferencehelper's BooleanPreference: one boolean value of a
// SharedPreferences file under one key, with a default.
package com.nfx.android.preferencehelper.preferences;

import android.content.SharedPreferences;

public class BooleanPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }
}
