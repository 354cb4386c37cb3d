// Stands in for com.nfx.android.preferencehelper's StringPreference: one String value of a
// SharedPreferences file under one key, with a default.
package com.nfx.android.preferencehelper.preferences;

import android.content.SharedPreferences;

public class StringPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, so get() falls back to the default.
     */
    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
