/*
 * Checks SettingsActivity through its package-visible views: the pressure and flow unit spinners,
 * the NFC switch with its help text, and the two collapsible sections. Units are read back from
 * the shared_preferences_unit file and the NFC choice from the default preferences under
 * key_nfc_enabled. A second instance therefore shows what the first one saved. Whether the switch
 * can be used follows the device's NFC hardware, which each test sets through the PackageManager
 * and NfcAdapter shadows.
 */
package com.evberia.uld.settings;

import static com.evberia.uld.TestHelpers.click;
import static com.evberia.uld.TestHelpers.startFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.ImageButton;

import androidx.preference.PreferenceManager;

import com.evberia.uld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

/** Settings: the unit displays and the NFC switch are saved and read back; sections collapse. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The Robolectric application whose preferences the activity reads and writes. Robolectric
     * gives each test a fresh one, so no saved values carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedUnitsAndNfcSwitchAreShownAgainNextTime() {
        // The test sets both the NFC system feature and an enabled adapter. With them the switch
        // starts usable but unchecked, with its help text hidden.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        SettingsActivity settings = openFromHome();
        // PSI and m³/min are what the spinners show when nothing has been saved.
        assertEquals("PSI", settings.pressureSpinner.getSelectedItem());
        assertEquals("m³/min", settings.flowSpinner.getSelectedItem());
        assertTrue(settings.nfcEnabledSwitch.isEnabled());
        assertFalse(settings.nfcEnabledSwitch.isChecked());
        assertEquals(View.GONE, settings.nfcEnabledSwitchHelpText.getVisibility());

        // Positions 3 and 4 are expected to hold kPa and l/s in the spinners' lists, as the saved
        // strings below show. Reordering those arrays would break these indexes.
        settings.pressureSpinner.setSelection(3);
        settings.flowSpinner.setSelection(4);
        settings.nfcEnabledSwitch.setChecked(true);
        // Saving writes every value and finishes the screen.
        click(settings.findViewById(R.id.save_button));

        assertTrue(settings.isFinishing());
        SharedPreferences units = app.getSharedPreferences("shared_preferences_unit", Context.MODE_PRIVATE);
        assertEquals("kPa", units.getString("unitDisplayPressure", null));
        assertEquals("l/s", units.getString("unitDisplayFlow", null));
        // The NFC flag is kept in the default preferences, a different file from the units.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.key_nfc_enabled), false));
        // A new instance opened the same way must show the saved values, which proves they are
        // read back when the screen is created.
        SettingsActivity again = openFromHome();
        assertEquals("kPa", again.pressureSpinner.getSelectedItem());
        assertEquals("l/s", again.flowSpinner.getSelectedItem());
        assertTrue(again.nfcEnabledSwitch.isChecked());
    }

    @Test
    public void withoutDeviceNfcTheSwitchIsOffAndExplained() {
        // The hardware is absent while the stored preference says on. The switch must ignore the
        // stored true, stay disabled and unchecked, and show its help text.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.key_nfc_enabled), true).commit();

        // Built without a launch intent, which these checks do not need.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertFalse(settings.nfcEnabledSwitch.isEnabled());
        assertFalse(settings.nfcEnabledSwitch.isChecked());
        assertEquals(View.VISIBLE, settings.nfcEnabledSwitchHelpText.getVisibility());
    }

    @Test
    public void eachSectionCollapsesAndExpandsWithItsToggle() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        checkToggle(settings, settings.findViewById(R.id.units_content_toggle), settings.unitsContentLayout);
        checkToggle(settings, settings.findViewById(R.id.app_content_toggle), settings.applicationContentLayout);
    }

    /**
     * Both sections start expanded. The first press hides the content and shows the more drawable,
     * and the second brings the content back with less. assertSame compares against the very
     * Drawable instances the activity keeps.
     */
    private static void checkToggle(SettingsActivity settings, ImageButton toggle, View content) {
        click(toggle);
        assertEquals(View.GONE, content.getVisibility());
        assertSame(settings.more, toggle.getDrawable());
        click(toggle);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertSame(settings.less, toggle.getDrawable());
    }

    /**
     * Opens the activity with the intent TestHelpers.startFromHome returns for the home screen's
     * settings_button.
     */
    private static SettingsActivity openFromHome() {
        return Robolectric.buildActivity(SettingsActivity.class, startFromHome(R.id.settings_button)).setup().get();
    }
}
