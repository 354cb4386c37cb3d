/*
 * Settings screen for choosing flow and pressure display units and for switching NFC use on or
 * off. onCreate injects the two string preferences, binds the views, fills both spinners from
 * string arrays and preselects the stored values. onResume checks NFC availability again each time
 * the screen comes back. Two toggle buttons expand and collapse the units and application
 * sections. Save writes the NFC flag to default shared preferences, stores both spinner choices in
 * the injected preferences and closes the screen, so leaving by any other route drops the edits.
 */
package com.evberia.uld.settings;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.wastes.waste.nfc.NfcHelper;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.stream.IntStream;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsActivity extends BaseActivity {
    /**
     * Used when the NFC key has never been saved, so NFC stays off until the user saves it as on.
     */
    public static final boolean NFC_ENABLED_DEFAULT = false;

    @Inject
    @Named("unitDisplayPressure")
    StringPreference pressureDisplay;

    @Inject
    @Named("unitDisplayFlow")
    StringPreference flowDisplay;

    @BindView(R.id.units_content)
    LinearLayout unitsContentLayout;

    /**
     * Icons for the section toggles: less is shown while a section is open and more while it is
     * closed. Both are loaded in onCreate.
     */
    Drawable more;

    Drawable less;
    @BindView(R.id.flow_unit_spinner)
    MaterialSpinner flowSpinner;

    @BindView(R.id.pressure_unit_spinner)
    MaterialSpinner pressureSpinner;

    @BindView(R.id.app_content)
    LinearLayout applicationContentLayout;

    @BindView(R.id.nfc_enabled_switch)
    SwitchCompat nfcEnabledSwitch;

    @BindView(R.id.nfc_enabled_switch_help)
    TextView nfcEnabledSwitchHelpText;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Injection must come before the spinner setup, which reads pressureDisplay and
        // flowDisplay. Binding must also come first, because the setup uses the bound spinners.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);

        setupFlowSpinner();
        setupPressureSpinner();
        // The icons are needed only once a toggle is clicked, so loading them after spinner setup
        // is still early enough.
        less = ContextCompat.getDrawable(this, R.drawable.ic_expand_less);
        more = ContextCompat.getDrawable(this, R.drawable.ic_expand_more);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, not only at creation, so a change to the device's NFC state made
        // elsewhere shows when the user returns.
        setupNfcSwitch();
    }

    private void setupFlowSpinner(){
        flowSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.flow_displays)));
        // A null stored value leaves the spinner on its default selection.
        if (flowDisplay.get() != null){
            // Selects the first adapter index whose item equals the stored value, plus one. For
            // example, a match at index 2 selects 3, and no match passes -1.
            flowSpinner.setSelection(IntStream.range(0, flowSpinner.getAdapter().getCount())
                    .filter(spinnerIndex -> flowDisplay.get().equals(flowSpinner.getItemAtPosition(spinnerIndex)))
                    .map(spinnerIndex -> spinnerIndex + 1)
                    .findFirst().orElse(-1));
        }
    }

    private void setupPressureSpinner(){
        pressureSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.pressure_displays)));
        if (pressureDisplay.get() != null) {
            pressureSpinner.setSelection(IntStream.range(0, pressureSpinner.getAdapter().getCount())
                    .filter(spinnerIndex -> pressureDisplay.get().equals(pressureSpinner.getItemAtPosition(spinnerIndex)))
                    .map(spinnerIndex -> spinnerIndex + 1)
                    .findFirst().orElse(-1));
        }
    }

    private void setupNfcSwitch(){
        // When NFC cannot be used, the switch is locked off and the help text is shown. Otherwise
        // the saved flag, defaulting to NFC_ENABLED_DEFAULT, sets the switch and the help text is
        // hidden.
        if (!NfcHelper.isNfcFunctionalityEnabled(NfcAdapter.getDefaultAdapter(SettingsActivity.this))){
            nfcEnabledSwitch.setEnabled(false);
            nfcEnabledSwitch.setChecked(false);
            nfcEnabledSwitchHelpText.setVisibility(View.VISIBLE);
        }
        else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
            boolean isEnabled = prefs.getBoolean(getString(R.string.key_nfc_enabled), NFC_ENABLED_DEFAULT);
            nfcEnabledSwitch.setEnabled(true);
            nfcEnabledSwitch.setChecked(isEnabled);
            nfcEnabledSwitchHelpText.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.units_content_toggle)
    void toggleUnitsContent(ImageButton button){
        // Each click flips the section between GONE and VISIBLE and swaps the icon to match the
        // new state.
        if (unitsContentLayout.getVisibility()==View.GONE){
            unitsContentLayout.setVisibility(View.VISIBLE);
            button.setImageDrawable(less);
        }
        else{
            unitsContentLayout.setVisibility(View.GONE);
            button.setImageDrawable(more);
        }
    }

    @OnClick(R.id.app_content_toggle)
    void toggleApplicationContent(ImageButton button){
        if (applicationContentLayout.getVisibility() == View.GONE){
            applicationContentLayout.setVisibility(View.VISIBLE);
            button.setImageDrawable(less);
        }
        else{
            applicationContentLayout.setVisibility(View.GONE);
            button.setImageDrawable(more);
        }
    }

    @OnClick(R.id.save_button)
    protected void saveChanges(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
        SharedPreferences.Editor editor = prefs.edit();
        // apply writes asynchronously. This is the same key setupNfcSwitch reads back on the next
        // resume.
        editor.putBoolean(getString(R.string.key_nfc_enabled), nfcEnabledSwitch.isChecked());
        editor.apply();

        // The selected items are stored as plain strings, the same form the setup methods compare
        // against.
        pressureDisplay.set((String) pressureSpinner.getSelectedItem());
        flowDisplay.set((String) flowSpinner.getSelectedItem());

        this.finish();
    }
}
