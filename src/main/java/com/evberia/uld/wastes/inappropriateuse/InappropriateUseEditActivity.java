package com.evberia.uld.wastes.inappropriateuse;

import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import javax.inject.Inject;
import javax.inject.Named;

public class InappropriateUseEditActivity extends BaseActivity {

    @Inject
    @Named("unitDisplayPressure") StringPreference pressureDisplay;

    @Inject
    @Named("unitDisplayFlow") StringPreference flowDisplay;

    @Inject Gson gson;
}
