package com.evberia.uld.survey;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evberia.uld.R;
import com.evberia.uld.TestHelpers;
import com.evberia.uld.survey.dbaverage.view.CaValueView;
import com.evberia.uld.wastes.leak.LeakEditActivity;

import org.robolectric.Robolectric;

/** What the survey tests fill in like a user: the CA values and the leak form. */
final class SurveyForms {

    private SurveyForms() {
    }

    static EditText caValue(Activity survey, int id) {
        return ((CaValueView) survey.findViewById(id)).getUserInput();
    }

    static void typeCaValues(Activity survey, String cost, String hours) {
        caValue(survey, R.id.ca_cost_input).setText(cost);
        caValue(survey, R.id.ca_operation_input).setText(hours);
    }

    /**
     * Opens the leak form the survey started, names a new end use and department, and saves.
     */
    static void saveLeak(Intent leakEdit) {
        LeakEditActivity form = Robolectric.buildActivity(LeakEditActivity.class, leakEdit).setup().get();
        TestHelpers.click(form.findViewById(R.id.waste_end_use_toggle));
        ((EditText) form.findViewById(R.id.waste_end_use_text)).setText("Line 1");
        TestHelpers.click(form.findViewById(R.id.waste_end_use_toggle));
        TestHelpers.click(form.findViewById(R.id.waste_department_toggle));
        ((EditText) form.findViewById(R.id.waste_department_text)).setText("Workshop");
        TestHelpers.click(form.findViewById(R.id.waste_department_toggle));
        TestHelpers.click(form.findViewById(R.id.save_button));
        if (!form.isFinishing()) {
            throw new AssertionError("The leak form did not save");
        }
    }
}
