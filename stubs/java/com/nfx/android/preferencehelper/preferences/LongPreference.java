// Stands in for com.nfx.android.preferencehelper's LongPreference: one long value of a
// SharedPreferences file under one key, with a default.
package com.nfx.android.preferencehelper.preferences;

import android.content.SharedPreferences;

public class LongPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final long defaultValue;

    public LongPreference(SharedPreferences preferences, String key, long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return preferences.getLong(key, defaultValue);
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
