/*
 * Checks what the waste editors refuse to save and how they close. The cases are required number,
 * end use and department, decimal bounds, fields inside a collapsed section, and Back saving while
 * Up discards. Each test sets fields with the WasteEditorsTest helpers and presses save or leaves.
 * It then checks either the field errors, with the activity still open and nothing written, or the
 * finished activity and what was stored.
 */
package com.evberia.uld.wastes.waste;

import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.wastes.WastesTestSupport.app;
import static com.evberia.uld.wastes.WastesTestSupport.db;
import static com.evberia.uld.wastes.WastesTestSupport.open;
import static com.evberia.uld.wastes.WastesTestSupport.store;
import static com.evberia.uld.wastes.WastesTestSupport.storeEndUses;
import static com.evberia.uld.wastes.WastesTestSupport.waste;
import static com.evberia.uld.wastes.waste.WasteEditorsTest.choose;
import static com.evberia.uld.wastes.waste.WasteEditorsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evberia.uld.R;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity;
import com.evberia.uld.wastes.leak.LeakEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the editors check before they save, and Back and Up. */
@RunWith(RobolectricTestRunner.class)
public class WasteFormRulesTest {

    @Before
    public void storeAnEndUseAndALeak() {
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"));
        // Leak id 11, number 3, end use 1 is the leak openLeak edits. Its stored dB average is 40,
        // as the Back and Up test shows.
        store(waste(WasteDTO.TypeEnum.LEAK, 11, 3, 1L));
    }

    @Test
    public void numberEndUseAndDepartmentAreRequiredAndTheFirstErrorTakesFocus() {
        Activity activity = open(new Intent(app(), InappropriateUseEditActivity.class));
        // The number is cleared so that all three required fields are empty at save.
        type(activity, R.id.waste_number, "");

        click(activity.findViewById(R.id.save_button));

        assertFalse(activity.isFinishing());
        EditText number = activity.findViewById(R.id.waste_number);
        assertTrue(number.getError().toString().contains("This field is required"));
        // The focus goes to the number field, the first one that fails; the spinners only show
        // their errors.
        assertTrue(number.isFocused());
        assertEquals("Select an item", spinnerError(activity, R.id.waste_end_uses));
        assertEquals("Select an item", spinnerError(activity, R.id.waste_department));
        // A refused save writes nothing.
        assertEquals(0, db().getInappropriateUses().all().count());
    }

    @Test
    public void departmentIsNeitherShownNorRequiredWhenTheAssessmentHasNone() {
        // With departments off for the assessment, the editor hides the department row.
        db().saveAssessment(new AssessmentWithSummaryDTO().id(1L).title("Plant").hasDepartmentsEnabled(false));
        Activity activity = open(new Intent(app(), InappropriateUseEditActivity.class));
        assertEquals(View.GONE, activity.findViewById(R.id.waste_department_layout).getVisibility());

        choose(activity, R.id.waste_end_uses, 1);
        click(activity.findViewById(R.id.save_button));

        // With the department hidden, choosing an end use is enough for the save to go through.
        assertTrue(activity.isFinishing());
        assertEquals(1, db().getInappropriateUses().all().count());
        // Saving without a department leaves the end use's own department as it was.
        assertEquals("Assembly", db().getEndUses().findOne(e -> e.getId() == 1).dto.getDepartment());
    }

    @Test
    public void decimalsOutOfBoundsAreRefused() {
        Activity leak = openLeak();
        // 250 is above the 200 limit for the dB average.
        type(leak, R.id.leak_description_db_average, "250");
        click(leak.findViewById(R.id.save_button));
        assertEquals("Must be less than 200", ((EditText) leak.findViewById(R.id.leak_description_db_average)).getError().toString());
        assertFalse(leak.isFinishing());

        Activity use = open(new Intent(app(), InappropriateUseEditActivity.class));
        // The end use is chosen first so that the negative cost is the only rule the save breaks;
        // picking it fills the department too.
        choose(use, R.id.waste_end_uses, 1);
        type(use, R.id.repair_estimate_cost, "-1");
        click(use.findViewById(R.id.save_button));
        assertEquals("Must be greater than 0.0", ((EditText) use.findViewById(R.id.repair_estimate_cost)).getError().toString());
        assertFalse(use.isFinishing());
    }

    @Test
    public void aCollapsedSectionIsStillValidated() {
        Activity activity = openLeak();
        // The toggle collapses the leak section, but validation must still reach the field hidden
        // inside it.
        click(activity.findViewById(R.id.leak_content_toggle));
        assertEquals(View.GONE, activity.findViewById(R.id.leak_content_layout).getVisibility());
        type(activity, R.id.leak_description_db_average, "");

        click(activity.findViewById(R.id.save_button));

        assertFalse(activity.isFinishing());
        assertTrue(((EditText) activity.findViewById(R.id.leak_description_db_average)).getError().length() > 0);
    }

    @Test
    public void backSavesAndUpDiscards() {
        Activity up = openLeak();
        type(up, R.id.leak_description_db_average, "60");
        // Up is the toolbar's home item. It finishes without saving, so the stored 40 stays.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        assertEquals(40, db().getLeaks().findOne(w -> w.getId() == 11).dto.getLeak().getDb(), 0);

        Activity back = openLeak();
        type(back, R.id.leak_description_db_average, "60");
        // Back saves the typed 60 before closing. Up runs first in this test because a save here
        // would have changed the 40 that the Up check expects.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(60, db().getLeaks().findOne(w -> w.getId() == 11).dto.getLeak().getDb(), 0);
    }

    private static Activity openLeak() {
        return open(new Intent(app(), LeakEditActivity.class).putExtra(LeakEditActivity.WASTE_ID, 11L));
    }

    /**
     * A Spinner shows its error on the TextView of the selected item, so that view's error is
     * read; null means no error.
     */
    private static String spinnerError(Activity activity, int id) {
        CharSequence error = ((TextView) ((Spinner) activity.findViewById(id)).getSelectedView()).getError();
        return error == null ? null : error.toString();
    }
}
