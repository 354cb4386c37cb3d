package com.evberia.uld.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evberia.uld.MainActivity;
import com.evberia.uld.R;
import com.evberia.uld.TestHelpers;
import com.evberia.uld.denpendancyinjection.BaseApplication;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manual survey, opened from the home screen: a typed dB value instead of the microphone. */
@RunWith(RobolectricTestRunner.class)
public class SurveyManualActivityTest {

    @Test
    public void aTypedDbValueIsCalculatedWithTheCaValuesAndSavedAsALeak() {
        TestHelpers.logIn();
        // The ultrasound survey's microphone was calibrated: a typed value is not offset by that.
        DbAverageCalculator ultrasound = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getDbAverageCalculator();
        ultrasound.setZeroOffset(53.1f);
        SurveyManualActivity survey = Robolectric.buildActivity(SurveyManualActivity.class, TestHelpers.startFromHome(R.id.survey_manual)).setup().get();
        View calculate = survey.findViewById(R.id.db_average_button);
        SurveyForms.typeCaValues(survey, "0.02", "4000");

        // Without a dB value the field shakes and nothing is calculated.
        TestHelpers.click(calculate);
        assertFalse(shadowOf((View) survey.findViewById(R.id.manual_db_average_edit)).getAnimations().isEmpty());
        assertEquals("0.0", result(survey, R.id.flow_estimate_value));

        ((TextView) survey.findViewById(R.id.manual_db_average_edit)).setText("60");
        TestHelpers.click(calculate);
        // 60 dB at 1 bar: 0.000645 m³/s, shown in the default m³/min, for 4000 h at 0.02 a m³.
        assertEquals("0.04", result(survey, R.id.flow_estimate_value));
        assertEquals("185.71", result(survey, R.id.cost_estimate_value));

        TestHelpers.click(calculate);
        Intent edit = shadowOf(survey).getNextStartedActivity();
        LeakMeasurement measurement = edit.getParcelableExtra("leak_add_leak_measurement");
        assertEquals(60, measurement.getDbAverage(), 0);
        assertEquals(1.0, measurement.getCaPressure(), 0);
        assertEquals(53.1f, ultrasound.getZeroOffset(), 0);

        SurveyForms.saveLeak(edit);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(home.getString(R.string.assessment_entities, 1, 0, 0), TestHelpers.text(home, R.id.assessment_entities));
    }

    private static String result(SurveyManualActivity survey, int id) {
        return ((TextView) survey.findViewById(id).findViewById(R.id.result_value)).getText().toString();
    }
}
