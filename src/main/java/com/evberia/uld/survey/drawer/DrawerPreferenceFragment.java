package com.evberia.uld.survey.drawer;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the preference pages shown in the survey's drawer. The pages add their preferences in
 * onCreate, from their own preference file, so nothing is added here.
 */
public class DrawerPreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
