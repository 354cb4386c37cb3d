/*
 * Defines storage for one assessment and its related waste lists, end uses and waste images, as a
 * get and save pair per item, plus one call that clears everything.
 */
package com.evberia.uld.database;

import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.database.models.Wastes;

public interface DatabaseAccess {

    void saveAssessment(AssessmentWithSummaryDTO assessment);

    AssessmentWithSummaryDTO getAssessment();

    Wastes getLeaks();

    void saveLeaks(Wastes leaks);

    Wastes getInappropriateUses();

    void saveInappropriateUses(Wastes inappropriateUses);

    Wastes getArtificialDemands();

    void saveArtificialDemands(Wastes artificialDemands);

    EndUses getEndUses();

    void saveEndUses(EndUses endUses);

    WasteImages getWasteImages();

    void saveWasteImages(WasteImages wasteImages);

    /**
     * Removes every stored item in one call, so a following get starts from an empty state.
     */
    void deleteAll();
}
