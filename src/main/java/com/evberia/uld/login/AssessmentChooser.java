package com.evberia.uld.login;

import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.google.gson.Gson;

import javax.inject.Inject;

public class AssessmentChooser extends BaseActivity {

  @Inject AssessmentControllerApi assessmentController;
  @Inject WasteControllerApi wasteController;
  @Inject AssessmentPreference assessmentRef;
  @Inject Gson gson;
}
