package com.evberia.uld.wastes.list;

import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.google.gson.Gson;

import javax.inject.Inject;

public class WastesActivity extends BaseActivity {

    @Inject Gson gson;
    @Inject AssessmentPreference assessmentRef;
}
