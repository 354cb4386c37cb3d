/*
 * Drives the end-use list and its editor through Robolectric against the local files. Each test
 * first writes end uses with db() or storeEndUses, then opens the list from the home screen with
 * startFromHome and reads rows through row, which lays the list out so that view holders exist.
 * openEditor chains these steps: it stores one synced end use with id 1, taps its row and opens
 * the intent the list started, so every editor test works on "Press" in "Assembly". The assertions
 * then read the files again to check what the editor saved or marked.
 */
package com.evberia.uld.wastes.enduse;

import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.wastes.WastesTestSupport.db;
import static com.evberia.uld.wastes.WastesTestSupport.open;
import static com.evberia.uld.wastes.WastesTestSupport.row;
import static com.evberia.uld.TestHelpers.startFromHome;
import static com.evberia.uld.wastes.WastesTestSupport.storeEndUses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.database.models.EndUses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end uses from the home screen: the list, and the editor that renames and deletes. */
@RunWith(RobolectricTestRunner.class)
public class EndUsesActivityTest {

    @Test
    public void listsEndUsesByDepartmentThenNameWithTheirSyncState() {
        // Three synced end uses, two of them in Assembly. The expected order puts Assembly before
        // Finishing, and Blower before Press inside Assembly, so the test checks both sort keys.
        EndUses endUses = new EndUses(Arrays.asList(new EndUseDTO().id(1L).name("Press").department("Assembly"),
                new EndUseDTO().id(2L).name("Dryer").department("Finishing"),
                new EndUseDTO().id(3L).name("Blower").department("Assembly")));
        // ofNew followed by save adds an end use with no server id and no department. The test
        // expects it at the top of the list, shown as "Not synced", with its department row
        // hidden.
        endUses.save(endUses.ofNew(new EndUseDTO().name("Lights")));
        db().saveEndUses(endUses);

        RecyclerView list = open(startFromHome(R.id.edit_end_uses)).findViewById(R.id.recycler_view);

        List<String> names = new ArrayList<>();
        // row lays the list out again on each call, so each position is bound before its name is
        // read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(list, i), R.id.end_use_name));
        assertEquals(Arrays.asList("Lights", "Blower", "Press", "Dryer"), names);
        assertEquals("Not synced", text(row(list, 0), R.id.end_use_sync_status));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.end_use_department_container).getVisibility());
        // A synced end use shows an empty sync status; the view is not hidden.
        assertEquals("", text(row(list, 1), R.id.end_use_sync_status));
        assertEquals("Assembly", text(row(list, 1), R.id.end_use_department));
    }

    @Test
    public void editorRenamesAndMovesToANewDepartment() {
        Activity editor = openEditor();
        assertEquals("Press", ((EditText) editor.findViewById(R.id.end_use_name)).getText().toString());

        ((EditText) editor.findViewById(R.id.end_use_name)).setText("Press line");
        // The add button switches the department input to free text, so the saved department is
        // the typed "Assembly 2" and not one picked from the list.
        click(editor.findViewById(R.id.end_use_department_add));
        ((EditText) editor.findViewById(R.id.end_use_details_department_add_text)).setText("Assembly 2");
        click(editor.findViewById(R.id.save_button));

        assertTrue(editor.isFinishing());
        // findOne reads the files again, so these checks cover what save wrote. The edit must also
        // leave the end use dirty, so that the next sync sends it.
        EndUses.EndUse saved = db().getEndUses().findOne(e -> e.getId() == 1);
        assertEquals("Press line", saved.dto.getName());
        assertEquals("Assembly 2", saved.dto.getDepartment());
        assertTrue(saved.isDirty());
    }

    @Test
    public void editorRefusesAnEmptyName() {
        Activity editor = openEditor();
        ((EditText) editor.findViewById(R.id.end_use_name)).setText("");

        click(editor.findViewById(R.id.save_button));

        // With an empty name, save keeps the editor open and puts the required-field error on the
        // name input.
        assertFalse(editor.isFinishing());
        assertEquals("This field is required", ((EditText) editor.findViewById(R.id.end_use_name)).getError().toString());
    }

    @Test
    public void deleteMarksTheEndUseForTheNextSync() {
        Activity editor = openEditor();

        shadowOf(editor).clickMenuItem(R.id.end_use_delete);

        assertTrue(editor.isFinishing());
        // Deleting keeps the end use in the files. toDelete must yield it exactly once, so that
        // the next sync can remove it.
        assertEquals(1L, db().getEndUses().toDelete().filter(e -> e.getId() == 1).count());
    }

    /**
     * Returns the editor for end use 1 ("Press", "Assembly"), opened the way a user reaches it:
     * list screen, tap on row 0, then the intent that tap started.
     */
    private static Activity openEditor() {
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"));
        Activity list = open(startFromHome(R.id.edit_end_uses));
        row(list.findViewById(R.id.recycler_view), 0).performClick();
        return open(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
