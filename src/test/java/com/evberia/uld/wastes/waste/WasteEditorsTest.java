/*
 * Drives the leak, artificial demand and inappropriate use editors under Robolectric, started as
 * the app starts them: with a survey measurement in the intent, from a row of the wastes list, or
 * from the home screen. Each test stores end uses and wastes, fills the form with the helpers
 * below and presses save. It then checks that the screen closed with RESULT_OK and what the
 * database now holds. The helpers are static so that WasteFormRulesTest reuses them.
 */
package com.evberia.uld.wastes.waste;

import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.TestHelpers.logIn;
import static com.evberia.uld.wastes.WastesTestSupport.app;
import static com.evberia.uld.wastes.WastesTestSupport.db;
import static com.evberia.uld.wastes.WastesTestSupport.open;
import static com.evberia.uld.wastes.WastesTestSupport.row;
import static com.evberia.uld.TestHelpers.startFromHome;
import static com.evberia.uld.TestHelpers.text;
import static com.evberia.uld.wastes.WastesTestSupport.store;
import static com.evberia.uld.wastes.WastesTestSupport.storeEndUses;
import static com.evberia.uld.wastes.WastesTestSupport.waste;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evberia.uld.R;
import com.evberia.uld.api.models.ArtificialDemandDTO;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.survey.LeakMeasurement;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.evberia.uld.wastes.list.WastesActivity;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Creating and editing a leak, an artificial demand and an inappropriate use, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class WasteEditorsTest {

    @Test
    public void leakFromASurveyMeasurementIsSavedWithTheEndUseTypedOnTheForm() {
        // The stored leak has number 4, so the new one should take 5, the next after the highest.
        store(waste(WasteDTO.TypeEnum.LEAK, 11, 4, null));
        LeakMeasurement measurement = new LeakMeasurement();
        measurement.setDbAverage(42.5);
        measurement.setCaPressure(6.5f);
        LeakEditActivity activity = open(new Intent(app(), LeakEditActivity.class)
                .putExtra(LeakEditActivity.LEAK_MEASUREMENT, measurement));
        assertEquals("5", text(activity, R.id.waste_number));
        assertEquals("42.5", text(activity, R.id.leak_description_db_average));

        // The toggles turn end use and department into free text. No end use is stored, so saving
        // must create one, and the checks below look it up by the leak's end use id.
        click(activity.findViewById(R.id.waste_end_use_toggle));
        type(activity, R.id.waste_end_use_text, "Compressor room");
        click(activity.findViewById(R.id.waste_department_toggle));
        type(activity, R.id.waste_department_text, "Plant A");
        click(activity.findViewById(R.id.save_button));

        assertSavedAndClosed(activity);
        Wastes.Waste leak = db().getLeaks().findOne(w -> w.dto.getNumber() == 5);
        // A delta of 0 works because 42.5 and 6.5 are exact in binary, also after a float is
        // widened to double.
        assertEquals(42.5, leak.dto.getLeak().getDb(), 0);
        assertEquals(6.5, leak.dto.getLeak().getPressure(), 0);
        EndUses.EndUse endUse = db().getEndUses().findOne(e -> e.getId() == leak.dto.getEndUseId());
        assertEquals("Compressor room", endUse.dto.getName());
        assertEquals("Plant A", endUse.dto.getDepartment());
    }

    @Test
    public void leakOpenedFromTheListIsSavedWithTheEdits() {
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"));
        store(waste(WasteDTO.TypeEnum.LEAK, 11, 3, 1L));
        // The list is opened as the home screen starts it. Its first row is clicked, and the
        // editor is opened with the intent that click sent.
        WastesActivity list = open(startFromHome(R.id.edit_leaks));
        row(list.findViewById(R.id.recycler_view), 0).performClick();
        LeakEditActivity activity = open(shadowOf(list).getNextStartedActivity());

        // Only the dB average changes, so the leak's end use, 1, must come through the save
        // untouched.
        type(activity, R.id.leak_description_db_average, "55.3");
        click(activity.findViewById(R.id.save_button));

        assertSavedAndClosed(activity);
        Wastes.Waste leak = db().getLeaks().findOne(w -> w.getId() == 11);
        assertEquals(55.3, leak.dto.getLeak().getDb(), 0);
        assertEquals(Long.valueOf(1), leak.dto.getEndUseId());
        assertTrue(leak.isDirty());
    }

    @Test
    public void newArtificialDemandTakesTheNextNumberAndTheLastOperatingPressure() {
        logIn();
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"));
        // Demand 22 has no number, yet the next number is still 5, one past demand 21's 4.
        store(waste(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, 21, 4, 1L), waste(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, 22, 0, 1L).number(null));
        Activity activity = open(startFromHome(R.id.survey_artificial_demand));
        assertEquals("5", text(activity, R.id.waste_number));
        // 8760 is 365 × 24, the hours in a year, shown as the default.
        assertEquals("8760", text(activity, R.id.artificial_demand_operating_hours));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.waste_description).findViewById(R.id.spinner).getVisibility());

        // Position 1 is Press, the first end use after the hint, and picking it sets the
        // department spinner to Assembly.
        choose(activity, R.id.waste_end_uses, 1);
        assertEquals("Assembly", ((Spinner) activity.findViewById(R.id.waste_department)).getSelectedItem());
        type(activity, R.id.artificial_demand_flow, "12");
        click(activity.findViewById(R.id.save_button));

        assertSavedAndClosed(activity);
        ArtificialDemandDTO demand = db().getArtificialDemands().findOne(w -> Integer.valueOf(5).equals(w.dto.getNumber())).dto.getArtificialDemand();
        // No pressure is typed, so the editor must supply this 6.0 itself.
        assertEquals(6.0, demand.getOperatingPressure(), 0);
        // 12 m³/min is 0.2 m³/s, and the delta absorbs the rounding of the division.
        assertEquals(12 / 60.0, demand.getFlow(), 1e-9); // typed in m³/min, stored in m³/s
        assertEquals(Integer.valueOf(8760), demand.getOperatingHoursPerYear());
    }

    @Test
    public void newInappropriateUseIsSavedToTheInappropriateUses() {
        logIn();
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"));
        store(waste(WasteDTO.TypeEnum.INAPPROPRIATE_USE, 31, 2, 1L));
        Activity activity = open(startFromHome(R.id.survey_inappropriate_use));
        assertEquals("3", text(activity, R.id.waste_number));
        assertEquals(View.GONE, activity.findViewById(R.id.waste_description).findViewById(R.id.spinner).getVisibility());

        choose(activity, R.id.waste_end_uses, 1);
        click(activity.findViewById(R.id.save_button));

        assertSavedAndClosed(activity);
        Wastes.Waste use = db().getInappropriateUses().findOne(w -> w.dto.getNumber() == 3);
        assertEquals(WasteDTO.TypeEnum.INAPPROPRIATE_USE, use.dto.getType());
        assertEquals(Long.valueOf(1), use.dto.getEndUseId());
        // A blank repair cost is saved as null, not 0, inside a repair estimate that must itself
        // exist, or this call would throw.
        assertNull(use.dto.getEstimatedRepair().getMaterialCost());
        assertEquals(0, db().getLeaks().all().count());
    }

    /**
     * Sets the text in one step, not by key presses; setText still runs the field's text watchers.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks a spinner entry the way a tap in its list does: by its position (0 is the hint). */
    static void choose(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // A Spinner reports a new selection to its listener through the main looper, so the looper
        // is run here. Without it, fields that follow the end use, such as the department, would
        // not be filled yet.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Saving shows from outside only as the activity finishing with RESULT_OK, so the tests then
     * read the database.
     */
    static void assertSavedAndClosed(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
