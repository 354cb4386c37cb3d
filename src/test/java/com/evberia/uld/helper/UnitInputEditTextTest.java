/*
 * Puts a UnitInputEditText inside a TextInputLayout on a plain activity with the app theme, sets
 * PSI as the pressure unit, and checks the hint, how a pascal value is shown and what typed text
 * reads back as, in pascals and through getBarArrayValue.
 */
package com.evberia.uld.helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.modules.units.Quantity;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The waste forms keep SI values and show them in the unit chosen in Settings. */
@RunWith(RobolectricTestRunner.class)
public class UnitInputEditTextTest {

    @Test
    public void showsSiValuesInTheDisplayUnitAndReadsThemBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(activity);
        layout.setHint("Pressure");
        UnitInputEditText field = new UnitInputEditText(activity);
        layout.addView(field);

        field.setUnit(new Unit(Quantity.PRESSURE, "PSI"), layout);
        // 100 psi at 6894.757 Pa each, so the field should show 100.0.
        field.setValue(6894.757 * 100);

        assertEquals("Pressure (PSI)", layout.getHint().toString());
        assertEquals("100.0", field.getText().toString());
        field.setText("50");
        // 50 psi read back is 50 × 6894.757 = 344737.85 Pa.
        assertEquals(344737.85, field.getValue(), 1e-6);
        field.setText("87");
        // 87 psi is about 6 bar and comes back as exactly 6.0, with no tolerance allowed.
        assertEquals(6.0, field.getBarArrayValue(), 0);
        field.setText(".");
        // A lone dot reads as 0 instead of failing to parse.
        assertEquals(0.0, field.getValue(), 0);
        field.setText("");
        // Empty text gives 2.0 through getBarArrayValue, not 0.
        assertEquals(2.0, field.getBarArrayValue(), 0);
    }
}
