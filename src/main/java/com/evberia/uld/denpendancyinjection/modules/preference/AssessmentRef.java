/*
 * Immutable value pairing an assessment's id and title with its system's id and name; only the two
 * null-checking factories can build it because the constructor is private.
 */
package com.evberia.uld.denpendancyinjection.modules.preference;

import com.evberia.uld.api.models.AssessmentWithSummaryDTO;

public class AssessmentRef {
    public final long id;
    public final long systemId;
    public final String title;
    public final String systemName;

    private AssessmentRef(Long id, Long systemId, String title, String systemName){
        this.id = id;
        this.systemId = systemId;
        this.title = title;
        this.systemName = systemName;
    }

    /**
     * Null ids yield null instead of a reference, so the private constructor unboxes the Long
     * arguments only when they are non-null; the two strings may still be null.
     */
    public static AssessmentRef of(Long id, Long systemId, String title, String systemName){
        if (id == null || systemId == null) return null;
        return new AssessmentRef(id, systemId, title, systemName);
    }

    public static AssessmentRef of(AssessmentWithSummaryDTO assessment, SystemRef system){
        if (assessment == null || system == null) return null;
        return new AssessmentRef(assessment.getId(), system.id, assessment.getTitle(), system.name);
    }
}
