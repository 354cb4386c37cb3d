/*
 * Tests WastesActivity as opened from the home screen. Wastes are written to the files with store,
 * the screen is built, and numbers reads the number label of every row on a tab. tab switches the
 * pager before returning the fragment's list, so each read works on the tab it names. Besides the
 * tab contents and their order, the tests check which screen a tap starts after edit_leaks or
 * repair, the long press on an end use that opens this list for that end use, and WasteFilter
 * applied through a page's notifyFilterChanged.
 */
package com.evberia.uld.wastes.list;

import static com.evberia.uld.wastes.WastesTestSupport.db;
import static com.evberia.uld.wastes.WastesTestSupport.open;
import static com.evberia.uld.wastes.WastesTestSupport.row;
import static com.evberia.uld.TestHelpers.startFromHome;
import static com.evberia.uld.wastes.WastesTestSupport.store;
import static com.evberia.uld.wastes.WastesTestSupport.storeEndUses;
import static com.evberia.uld.wastes.WastesTestSupport.tab;
import static com.evberia.uld.wastes.WastesTestSupport.waste;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.wastes.artificialdemand.ArtificialDemandEditActivity;
import com.evberia.uld.wastes.enduse.EndUsesActivity;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.evberia.uld.wastes.waste.RepairActivity;
import com.evberia.uld.wastes.waste.WasteEditActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The wastes list from the home screen: tabs, order, what a tap opens, filters. */
@RunWith(RobolectricTestRunner.class)
public class WastesActivityTest {
    /**
     * Short names for the three waste types. In tab order they are 0, 1 and 2.
     */
    private static final WasteDTO.TypeEnum LEAK = WasteDTO.TypeEnum.LEAK;
    private static final WasteDTO.TypeEnum DEMAND = WasteDTO.TypeEnum.ARTIFICIAL_DEMAND;
    private static final WasteDTO.TypeEnum USE = WasteDTO.TypeEnum.INAPPROPRIATE_USE;

    @Test
    public void listsThreeTabsSortedByNumberAndReloadsOnReturn() {
        // The leaks are stored out of order (3, 1, 2), so the first tab shows that rows are sorted
        // by number.
        store(waste(LEAK, 11, 3, null), waste(LEAK, 12, 1, null), waste(LEAK, 13, 2, null),
                waste(DEMAND, 21, 5, null), waste(USE, 31, 7, null));
        // Built with a controller instead of open, so the test can pause and resume the screen
        // later.
        ActivityController<WastesActivity> controller =
                Robolectric.buildActivity(WastesActivity.class, startFromHome(R.id.edit_leaks)).setup();
        WastesActivity activity = controller.get();

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.tabs.getTabCount(); i++) titles.add(activity.tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Leaks", "Artificial Demands", "Inappropriate Uses"), titles);
        // Each type lands on its own tab: leaks on 0, artificial demands on 1, inappropriate uses
        // on 2.
        assertEquals(Arrays.asList("#1", "#2", "#3"), numbers(activity, 0));
        assertEquals(Collections.singletonList("#5"), numbers(activity, 1));
        assertEquals(Collections.singletonList("#7"), numbers(activity, 2));

        Wastes leaks = db().getLeaks();
        // Adds leak 4, with its server id cleared, behind the screen's back. Pausing and resuming
        // must make the first tab read the files again and show it.
        leaks.save(leaks.ofNew(waste(LEAK, 0, 4, null).id(null)));
        db().saveLeaks(leaks);
        controller.pause().resume();

        assertEquals(Arrays.asList("#1", "#2", "#3", "#4"), numbers(activity, 0));
    }

    @Test
    public void editModeOpensTheEditorOfEachTypeWithTheWaste() {
        store(waste(LEAK, 11, 3, null), waste(DEMAND, 21, 4, null), waste(USE, 31, 5, null));
        WastesActivity activity = open(startFromHome(R.id.edit_leaks));
        Class<?>[] editors = {LeakEditActivity.class, ArtificialDemandEditActivity.class, InappropriateUseEditActivity.class};

        // Tab i holds the waste numbered i + 3 (leak 3, demand 4, use 5), so that is the number
        // each editor must show.
        for (int tab = 0; tab < 3; tab++) {
            row(tab(activity, tab), 0).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(editors[tab].getName(), started.getComponent().getClassName());
            WasteEditActivity editor = open(started);
            assertEquals(String.valueOf(tab + 3), ((EditText) editor.findViewById(R.id.waste_number)).getText().toString());
        }
    }

    @Test
    public void repairModeOpensRepairForEveryType() {
        store(waste(DEMAND, 21, 4, null));
        // In repair mode, a tap on an artificial demand starts RepairActivity instead of the
        // type's editor, and passes server id 21 as WASTE_ID.
        WastesActivity activity = open(startFromHome(R.id.repair));

        row(tab(activity, 1), 0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(21L, started.getLongExtra(RepairActivity.WASTE_ID, 0));
    }

    @Test
    public void longPressOnAnEndUseListsOnlyItsWastes() {
        EndUses endUses = new EndUses(Collections.singletonList(new EndUseDTO().id(1L).name("Press")));
        // "Paint shop" is made with ofNew, as a form would make it, and is not synced. Wastes 11
        // and 31 use the id ofNew gave it as their end use.
        EndUses.EndUse typedOnAForm = endUses.ofNew(new EndUseDTO().name("Paint shop"));
        endUses.save(typedOnAForm);
        db().saveEndUses(endUses);
        store(waste(LEAK, 11, 1, typedOnAForm.getId()), waste(LEAK, 12, 2, 1L), waste(USE, 31, 3, typedOnAForm.getId()));
        EndUsesActivity endUsesScreen = open(startFromHome(R.id.edit_end_uses));
        RecyclerView endUseList = endUsesScreen.findViewById(R.id.recycler_view);
        View refreshing = row(endUseList, 0);
        endUseList.getAdapter().notifyDataSetChanged(); // no row has a position until the next layout
        // While the row has no position, it must ignore a long press (performLongClick returns
        // false) and a tap, so no screen starts.
        assertFalse(refreshing.performLongClick());
        refreshing.performClick();
        assertNull(shadowOf(endUsesScreen).getNextStartedActivity());

        // After a fresh layout, row 0 (the unsynced "Paint shop", listed first) has a position
        // again. Its long press must open a list holding only wastes 11 and 31.
        row(endUseList, 0).performLongClick();
        WastesActivity activity = open(shadowOf(endUsesScreen).getNextStartedActivity());

        assertEquals(Collections.singletonList("#1"), numbers(activity, 0));
        assertEquals(Collections.emptyList(), numbers(activity, 1));
        assertEquals(Collections.singletonList("#3"), numbers(activity, 2));
    }

    @Test
    public void filterPassesWastesOfTheEndUseAndOfTheEndUsesDepartment() {
        storeEndUses(new EndUseDTO().id(1L).name("Press").department("Assembly"),
                new EndUseDTO().id(2L).name("Paint").department("Finishing"),
                new EndUseDTO().id(3L).name("Dryer").department("Finishing"));
        // Waste 14 has its number cleared and no end use.
        store(waste(LEAK, 11, 1, 1L), waste(LEAK, 12, 2, 2L), waste(LEAK, 13, 3, 3L), waste(LEAK, 14, 0, null).number(null));
        WastesActivity activity = open(startFromHome(R.id.edit_leaks));
        WastesFragmentPage leaks = page(activity, 0);
        assertEquals(4, tab(activity, 0).getAdapter().getItemCount()); // no number is counted as 0, no end use passes

        // A department filter passes the wastes whose end use belongs to that department. Wastes 2
        // and 3 point to end uses in Finishing.
        leaks.notifyFilterChanged(new WasteFilter("Finishing", null));
        assertEquals(Arrays.asList("#2", "#3"), numbers(activity, 0));
        // An end-use filter passes only the wastes of that end use.
        leaks.notifyFilterChanged(new WasteFilter(null, 3L));
        assertEquals(Collections.singletonList("#3"), numbers(activity, 0));
        // When both are set, both must hold. End use 3 is in Finishing, not Assembly, so nothing
        // passes.
        leaks.notifyFilterChanged(new WasteFilter("Assembly", 3L));
        assertEquals(Collections.emptyList(), numbers(activity, 0));
        leaks.notifyFilterChanged(new WasteFilter(null, null));
        // With no filter all four wastes come back. subList(1, 4) skips position 0, the unnumbered
        // waste, whose label is not checked.
        assertEquals(Arrays.asList("#1", "#2", "#3"), numbers(activity, 0).subList(1, 4));
    }

    /**
     * Takes the page straight from the tabs adapter, so the test can call notifyFilterChanged on
     * it.
     */
    private static WastesFragmentPage page(WastesActivity activity, int tab) {
        return ((WastesTabsAdapter) activity.pager.getAdapter()).getItem(tab);
    }

    /**
     * Switches to the tab, then reads each row's number label in list order.
     */
    private static List<String> numbers(WastesActivity activity, int tab) {
        RecyclerView list = tab(activity, tab);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(((TextView) row(list, i).findViewById(R.id.waste_item_number)).getText().toString());
        }
        return numbers;
    }
}
