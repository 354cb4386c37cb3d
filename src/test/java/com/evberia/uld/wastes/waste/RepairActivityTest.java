/*
 * Tests RepairActivity, reached through the repair button on the home screen or directly from an
 * intent with WASTE_ID. The status toggle decides which repair fields show and which are required,
 * and save writes the result back into the list of the waste's own type. Each test starts with end
 * use 1 stored and a waste that points to it. status taps a toggle button by position, and type,
 * from WasteEditorsTest, fills a field. The assertions read the files afterwards.
 */
package com.evberia.uld.wastes.waste;

import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.wastes.WastesTestSupport.app;
import static com.evberia.uld.wastes.WastesTestSupport.db;
import static com.evberia.uld.wastes.WastesTestSupport.open;
import static com.evberia.uld.wastes.WastesTestSupport.row;
import static com.evberia.uld.TestHelpers.startFromHome;
import static com.evberia.uld.wastes.WastesTestSupport.store;
import static com.evberia.uld.wastes.WastesTestSupport.storeEndUses;
import static com.evberia.uld.wastes.WastesTestSupport.tab;
import static com.evberia.uld.wastes.WastesTestSupport.waste;
import static com.evberia.uld.wastes.waste.WasteEditorsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.WasteDTO;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repairing a waste: the status decides the repair fields, the waste stays in its own list. */
@RunWith(RobolectricTestRunner.class)
public class RepairActivityTest {

    /**
     * Stores end use 1 before each test, because the waste in each test names it as its end use.
     */
    @Before
    public void storeAnEndUse() {
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"));
    }

    @Test
    public void repairOfAnArtificialDemandIsSavedToTheArtificialDemands() {
        store(waste(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, 21, 4, 1L));
        Activity list = open(startFromHome(R.id.repair));
        row(tab(list, 1), 0).performClick();
        Activity repair = open(shadowOf(list).getNextStartedActivity());
        // The waste is stored as surveyed, so the form opens with the repair section hidden while
        // the description's spinner stays shown.
        assertEquals(View.GONE, repair.findViewById(R.id.repair_content).getVisibility());
        assertEquals(View.VISIBLE, repair.findViewById(R.id.waste_description).findViewById(R.id.spinner).getVisibility());

        // Status 1 (repaired) shows both the repair section and its repaired part, which holds the
        // fields typed below.
        status(repair, 1);
        assertEquals(View.VISIBLE, repair.findViewById(R.id.repair_content).getVisibility());
        assertEquals(View.VISIBLE, repair.findViewById(R.id.repaired_content).getVisibility());
        type(repair, R.id.repaired_by, "Sam");
        type(repair, R.id.repaired_time, "30");
        type(repair, R.id.repaired_cost, "12.5");
        click(repair.findViewById(R.id.save_button));

        assertTrue(repair.isFinishing());
        // The repair must be saved in the artificial demands, where waste 21 already was, under
        // the same id.
        WasteDTO demand = db().getArtificialDemands().findOne(w -> w.getId() == 21).dto;
        assertEquals(WasteDTO.StatusEnum.REPAIRED, demand.getStatus());
        assertEquals("Sam", demand.getRepairedBy());
        assertEquals(Integer.valueOf(30), demand.getActualRepair().getTime());
        // BigDecimal.equals also compares scale, so the stored amount must be exactly 12.5, not
        // 12.50. The currency is stored as EUR even though none was typed.
        assertEquals(new BigDecimal("12.5"), demand.getActualRepair().getMaterialCost().getAmount());
        assertEquals("EUR", demand.getActualRepair().getMaterialCost().getCurrency());
        // The leaks list stays empty, so saving did not put the demand into the wrong type's list.
        assertEquals(0, db().getLeaks().all().count());
    }

    @Test
    public void repairFieldsShowAndAreRequiredOnlyForRepairedOrNotRepairable() {
        store(waste(WasteDTO.TypeEnum.LEAK, 11, 3, 1L));
        // Opens the form straight from an intent for leak 11, without going through the list.
        Activity repair = open(new Intent(app(), RepairActivity.class).putExtra(RepairActivity.WASTE_ID, 11L));

        // Status 2 (not repairable) shows the repair section but hides the repaired part, yet it
        // still requires "repaired by": save keeps the form open and sets the error on that field.
        status(repair, 2);
        assertEquals(View.VISIBLE, repair.findViewById(R.id.repair_content).getVisibility());
        assertEquals(View.GONE, repair.findViewById(R.id.repaired_content).getVisibility());
        click(repair.findViewById(R.id.save_button));
        assertFalse(repair.isFinishing());
        assertEquals("This field is required", ((EditText) repair.findViewById(R.id.repaired_by)).getError().toString());

        // Back on status 0 (surveyed), the section is hidden and save goes through even though
        // "repaired by" is still empty. The leak stays surveyed, with no actual repair.
        status(repair, 0);
        assertEquals(View.GONE, repair.findViewById(R.id.repair_content).getVisibility());
        click(repair.findViewById(R.id.save_button));
        assertTrue(repair.isFinishing());
        WasteDTO leak = db().getLeaks().findOne(w -> w.getId() == 11).dto;
        assertEquals(WasteDTO.StatusEnum.SURVEYED, leak.getStatus());
        assertNull(leak.getActualRepair());
    }

    /** Taps a button of the status toggle: 0 surveyed, 1 repaired, 2 not repairable, 3 vague. */
    private static void status(Activity activity, int position) {
        ((ViewGroup) activity.findViewById(R.id.status)).getChildAt(position).performClick();
    }
}
