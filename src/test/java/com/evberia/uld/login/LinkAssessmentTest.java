package com.evberia.uld.login;

import static com.evberia.uld.TestHelpers.text;
import static com.evberia.uld.StandInRule.await;
import static com.evberia.uld.StandInRule.nextStarted;
import static com.evberia.uld.StandInRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.uld.MainActivity;
import com.evberia.uld.R;
import com.evberia.uld.StandInRule;
import com.evberia.uld.TestHelpers;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.models.Wastes;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Linking the local survey to an assessment of the backend stand-in, from the home card. */
@RunWith(RobolectricTestRunner.class)
public class LinkAssessmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void pickedAssessmentShowsOnTheHomeCard() {
        standIn.logIn();
        // A leak surveyed before linking puts the card with its link button on the home screen.
        Wastes leaks = new Wastes();
        // A leak with no id goes in as a new row, so it counts as unsynced.
        leaks.save(leaks.ofNew(new WasteDTO().number(1).type(WasteDTO.TypeEnum.LEAK)));
        StandInRule.database().saveLeaks(leaks);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        TestHelpers.click(main.findViewById(R.id.link_assessment));
        // nextStarted skips intents the system starts, such as permission requests, and checks the
        // screen class.
        Intent systemIntent = nextStarted(main, SystemChooser.class);
        SystemChooser systems = Robolectric.buildActivity(SystemChooser.class, systemIntent).setup().get();
        RecyclerView systemList = systems.findViewById(R.id.list);
        // The list is filled from an io thread, so the main looper runs until the adapter is set.
        await(() -> systemList.getAdapter() != null);
        // Never checked first, then the oldest check.
        assertEquals(Arrays.asList("South plant workshop", "North plant compressors"), texts(systemList, android.R.id.text1));

        // Row 1 is North plant compressors, given the order checked above.
        row(systemList, 1).performClick();
        Intent assessmentIntent = nextStarted(systems, AssessmentChooser.class);
        AssessmentChooser assessments = Robolectric.buildActivity(AssessmentChooser.class, assessmentIntent).setup().get();
        RecyclerView assessmentList = assessments.findViewById(R.id.list);
        await(() -> assessmentList.getAdapter() != null);
        assertEquals(Arrays.asList("Spring survey 2024", "Autumn survey 2023"), texts(assessmentList, R.id.assessment_title));
        // Only the first row's active tag is checked.
        assertEquals(View.VISIBLE, row(assessmentList, 0).findViewById(R.id.assessment_active_tag).getVisibility());

        row(assessmentList, 0).performClick();
        assertTrue(assessments.isFinishing());
        // Activities built on their own get no results from each other, so each result code is
        // handed to the screen that started it, innermost first.
        shadowOf(systems).receiveResult(assessmentIntent, shadowOf(assessments).getResultCode(), null);
        assertTrue(systems.isFinishing());
        shadowOf(main).receiveResult(systemIntent, shadowOf(systems).getResultCode(), null);
        // A pause and resume runs the home screen's lifecycle again before the card texts are
        // read.
        controller.pause().resume();

        assertEquals("Spring survey 2024", text(main, R.id.assessment_title));
        assertEquals("North plant compressors", text(main, R.id.system_name));
        assertEquals("Potential savings left: 4321.98 EUR per year, 12 surveyed", text(main, R.id.assessment_summary));
        assertEquals(View.GONE, main.findViewById(R.id.link_assessment).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sync_button).getVisibility());
    }

    /**
     * Each row is laid out through row(), because a list that has not been measured has no view
     * holders to read.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        String[] texts = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) row(list, i).findViewById(textId)).getText().toString();
        }
        return Arrays.asList(texts);
    }
}
