/*
 * Opens the unit converter from the home screen, types into its fields and checks the values the
 * other fields show. The type helper focuses a field before setting its text, because focusing a
 * flow field clears the flow fields. The select and selectPage helpers idle the main looper so the
 * spinner and tab callbacks have run before a field is read. Conversion between free air delivery
 * and normal flow also depends on the temperature, pressure and humidity fields and their unit
 * spinners.
 */
package com.evberia.uld.unitconversion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.evberia.uld.R;
import com.evberia.uld.TestHelpers;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The unit converter from the home screen: each tab's fields convert into the others. */
@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {

    private UnitConversion converter;

    @Before
    public void startFromHome() {
        Intent started = TestHelpers.startFromHome(R.id.unit_conversion);
        // Checks that the home button started UnitConversion, then builds the screen from that
        // same intent.
        assertEquals(UnitConversion.class.getName(), started.getComponent().getClassName());
        converter = Robolectric.buildActivity(UnitConversion.class, started).setup().get();
    }

    @Test
    public void flowConvertsFreeAirDeliveryToNormal() {
        // 10 m³/min gives 10000 l/min and 600 m³/h directly; the cfm and l/s fields show 353.1 and
        // 166.6.
        type(R.id.edt_m3minFAD, "10");

        assertEquals("353.1", text(R.id.edt_cfmFAD));
        assertEquals("166.6", text(R.id.edt_lsFAD));
        assertEquals("10000", text(R.id.edt_lminFAD));
        assertEquals("600", text(R.id.edt_mhFAD));
        // 273 K and 101.3 kPa normal against 298 K and 98 kPa free air: 10 * 0.8863.
        assertEquals("8.863", text(R.id.edt_m3minNormal));
        assertEquals("312.94", text(R.id.edt_cfmNormal));
        assertEquals("147.652", text(R.id.edt_lsNormal));
        assertEquals("8862.638", text(R.id.edt_lminNormal));
        assertEquals("531.758", text(R.id.edt_mhNormal));
    }

    @Test
    public void flowConvertsNormalBackToFreeAirDelivery() {
        type(R.id.edt_cfmNormal, "100");

        // Going the other way, the free air value is the larger one: 2.832 normal against 3.196
        // free air.
        assertEquals("2.832", text(R.id.edt_m3minNormal));
        assertEquals("3.196", text(R.id.edt_m3minFAD));
        assertEquals("112.833", text(R.id.edt_cfmFAD));
    }

    @Test
    public void flowConditionsKeepTheirValueInEveryUnit() {
        // The conditions are typed in their default units with the same values the first test
        // relies on, so the normal flow is 8.863 from the start.
        type(R.id.edt_T1FAD, "298");
        type(R.id.edt_P1FAD, "98");
        type(R.id.edt_T0Normal, "273");
        type(R.id.edt_P0Normal, "101.3");
        type(R.id.edt_m3minFAD, "10");

        // Changing a unit converts the field's value rather than keeping the number: 298 reads
        // 25.0 in unit 1.
        select(R.id.spinnerT1, 1);
        assertEquals("25.0", text(R.id.edt_T1FAD));
        select(R.id.spinnerT1, 2);
        assertEquals("76.72999999999996", text(R.id.edt_T1FAD));
        // 98 reads 0.98 in unit 1 and about 14.21 in unit 2, the same pressure each time.
        select(R.id.spinnerP1, 1);
        assertEquals("0.98", text(R.id.edt_P1FAD));
        select(R.id.spinnerP1, 2);
        assertEquals("14.2136982946", text(R.id.edt_P1FAD));
        select(R.id.spinnerT0, 2);
        select(R.id.spinnerP0, 1);
        // The normal-side units changed as well. Since every condition kept its value, the normal
        // flow is still 8.863.
        assertEquals("8.863", text(R.id.edt_m3minNormal));

        // 77 in the current temperature unit is a little above the 76.73 shown there, and the
        // normal flow drops slightly to 8.858.
        type(R.id.edt_T1FAD, "77");
        assertEquals("8.858", text(R.id.edt_m3minNormal));
    }

    @Test
    public void aLoneDotInAConditionWaitsForTheWholeNumber() {
        type(R.id.edt_m3minFAD, "10");
        // A lone dot is not yet a number. The flow keeps its 8.863, and the dot survives a unit
        // change unconverted.
        type(R.id.edt_PH1FAD, ".");
        assertEquals("8.863", text(R.id.edt_m3minNormal));
        type(R.id.edt_T1FAD, ".");
        select(R.id.spinnerT1, 1);
        assertEquals(".", text(R.id.edt_T1FAD));
        assertEquals("8.863", text(R.id.edt_m3minNormal));
    }

    @Test
    public void flowHumidityTakesTheVapourOut() {
        type(R.id.edt_m3minFAD, "10");
        // Humidity on the free air side lowers the normal flow from 8.863 to 8.721; on the normal
        // side it raises it to 8.889.
        type(R.id.edt_PH1FAD, "0.5");
        assertEquals("8.721", text(R.id.edt_m3minNormal));
        type(R.id.edt_PH1FAD, "");
        type(R.id.edt_PH0Normal, "0.5");
        assertEquals("8.889", text(R.id.edt_m3minNormal));
    }

    @Test
    public void flowFieldsClearOnFocusAndWithTheirSource() {
        EditText source = type(R.id.edt_lsFAD, "10");
        // A lone dot in the source leaves the other fields at their last values. Emptying the
        // source clears every flow field, both free air and normal.
        source.setText(".");
        assertEquals("0.6", text(R.id.edt_m3minFAD));
        source.setText("");
        assertEquals("", text(R.id.edt_m3minFAD));
        assertEquals("", text(R.id.edt_cfmNormal));

        type(R.id.edt_m3minFAD, "10");
        // Focusing another flow field clears the fields filled from the last source.
        converter.findViewById(R.id.edt_mhNormal).requestFocus();
        assertEquals("", text(R.id.edt_m3minFAD));
        assertEquals("", text(R.id.edt_cfmNormal));
    }

    @Test
    public void powerConvertsEachUnit() {
        selectPage(1);
        EditText hp = type(R.id.edt_hp, "2");
        // 2 hp gives 1.493 kW and 1283.582 kcal/h, and emptying the source field clears the rest.
        assertEquals("1.493", text(R.id.edt_kW));
        assertEquals("1283.582", text(R.id.edt_kcalH));
        hp.setText("");
        assertEquals("", text(R.id.edt_kW));
    }

    @Test
    public void pressureConvertsEachUnit() {
        selectPage(2);
        EditText bar = type(R.id.edt_bar, "2");
        // 2 bar gives 200 kPa, and the other pressure units follow from the same value.
        assertEquals("200", text(R.id.edt_kPa));
        assertEquals("29.008", text(R.id.edt_Psi));
        assertEquals("1.974", text(R.id.edt_atm));
        assertEquals("20394.324", text(R.id.edt_mmwc));
        bar.setText("");
        assertEquals("", text(R.id.edt_kPa));
    }

    @Test
    public void specificPowerConvertsEachUnit() {
        selectPage(3);
        EditText perFlow = type(R.id.edt_kWm3min, "6");
        // 6 kW per m³/min, spread over the 60 minutes of an hour, is 0.1 kWh per m³.
        assertEquals("0.1", text(R.id.edt_kWhm3));
        assertEquals("16.99", text(R.id.edt_kW100cfm));
        assertEquals("0.282", text(R.id.edt_kWhcf));
        perFlow.setText("");
        assertEquals("", text(R.id.edt_kWhm3));
    }

    @Test
    public void temperatureConvertsEachUnit() {
        selectPage(4);
        EditText fahrenheit = type(R.id.edt_F, "32");
        // 32 °F is the freezing point: 0 °C and 273.15 K.
        assertEquals("0", text(R.id.edt_C));
        assertEquals("273.15", text(R.id.edt_K));
        fahrenheit.setText("");
        assertEquals("", text(R.id.edt_C));
    }

    private void selectPage(int position) {
        ((TabLayout) converter.findViewById(R.id.unit_conversion_tabs)).getTabAt(position).select();
        // Idles the main looper so the page switch has run before its fields are looked up.
        ShadowLooper.idleMainLooper();
    }

    /** Focuses the field as a tap does, then types into it. */
    private EditText type(int id, String text) {
        EditText field = converter.findViewById(id);
        // Focus comes first, so any clearing a focus change does happens before the text is set,
        // not after it.
        field.requestFocus();
        field.setText(text);
        return field;
    }

    private void select(int spinner, int position) {
        ((Spinner) converter.findViewById(spinner)).setSelection(position);
        // Spinner selection callbacks run from the main looper, so it is idled before any field is
        // read.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((EditText) converter.findViewById(id)).getText().toString();
    }
}
