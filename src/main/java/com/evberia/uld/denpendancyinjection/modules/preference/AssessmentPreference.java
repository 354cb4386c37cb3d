/*
 * Persists one selected assessment reference in SharedPreferences as four separate entries: two
 * long ids and two strings. set writes all four from an AssessmentRef or, given null, clears them
 * through delete, and get rebuilds a new AssessmentRef from the stored values. Presence is judged
 * by the two id entries alone, so a read never needs the string entries.
 */
package com.evberia.uld.denpendancyinjection.modules.preference;

import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.LongPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;

public class AssessmentPreference {
    private final LongPreference idPreference;
    private final LongPreference systemIdPreference;
    private final StringPreference titlePreference;
    private final StringPreference systemNamePreference;

    public AssessmentPreference(SharedPreferences preferences) {
        idPreference = new LongPreference(preferences, "assessment_id", 0L);
        systemIdPreference = new LongPreference(preferences, "system_id", 0L);
        titlePreference = new StringPreference(preferences, "assessment_title", "");
        systemNamePreference = new StringPreference(preferences, "system_name", "");
    }

    /**
     * Returns null unless both id entries are present; the title and system name then come back as
     * stored, or as the empty-string defaults passed in the constructor.
     */
    public AssessmentRef get() {
        if (!isSet()) return null;
        return AssessmentRef.of(idPreference.get(), systemIdPreference.get(), titlePreference.get(), systemNamePreference.get());
    }

    public void set(AssessmentRef assessment) {
        if (assessment == null) delete();
        else {
            idPreference.set(assessment.id);
            systemIdPreference.set(assessment.systemId);
            titlePreference.set(assessment.title);
            systemNamePreference.set(assessment.systemName);
        }
    }

    public void delete() {
        idPreference.delete();
        systemIdPreference.delete();
        titlePreference.delete();
        systemNamePreference.delete();
    }

    public boolean isSet() {
        return idPreference.isSet() && systemIdPreference.isSet();
    }
}
