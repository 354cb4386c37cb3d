/*
 * Inflates the CA values section in a Robolectric activity and wraps it in CaValuesInput. It then
 * checks which cost and operating-hours pairs pass the completeness and range check, and the error
 * text shown on a rejected cost.
 */
package com.evberia.uld.survey.dbaverage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.evberia.uld.R;
import com.evberia.uld.survey.dbaverage.view.CaValueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The checks of the CA cost and operating hours before a calculation. */
@RunWith(RobolectricTestRunner.class)
public class CaValuesInputTest {

    @Test
    public void onlyFilledCostAndHoursWithinTheirRangesPass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before inflating so the section's views resolve their attributes from the app theme.
        activity.setTheme(R.style.AppTheme);
        View page = activity.getLayoutInflater().inflate(R.layout.section_ca_values, null);
        CaValuesInput input = new CaValuesInput(activity, page, AnimationUtils.loadAnimation(activity, R.anim.shake));
        EditText cost = ((CaValueView) page.findViewById(R.id.ca_cost_input)).getUserInput();
        EditText hours = ((CaValueView) page.findViewById(R.id.ca_operation_input)).getUserInput();

        // Each pair breaks one rule: an empty cost, a lone dot, empty hours, a negative cost, a
        // cost of 100000, or 8765 hours.
        String[][] rejected = {{"", "4000"}, {".", "4000"}, {"0.02", ""}, {"-1", "4000"}, {"100000", "4000"}, {"0.02", "8765"}};
        for (String[] values : rejected) {
            cost.setText(values[0]);
            hours.setText(values[1]);
            // The pair is the failure message, so a failing assertion names the values it tried.
            assertFalse(Arrays.toString(values), input.checkAllValuesAreCompletedAndInbounds());
        }
        cost.setText("-1");
        input.shakeErrorValues();
        // The expected message is the string resource followed by the bound, 0.
        assertEquals(activity.getString(R.string.field_must_be_greater) + "0", cost.getError().toString());

        // The edges pass: a cost of 0 and 8764 hours are accepted, while -1 and 8765 were rejected
        // above.
        cost.setText("0");
        hours.setText("8764");
        assertTrue(input.checkAllValuesAreCompletedAndInbounds());
    }
}
