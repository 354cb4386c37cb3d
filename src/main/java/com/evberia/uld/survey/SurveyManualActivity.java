package com.evberia.uld.survey;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import javax.inject.Inject;
import javax.inject.Named;

public class SurveyManualActivity extends BaseActivity {

    @Inject DbAverageCalculator dbAverageCalculator;
    @Inject
    @Named("unitDisplayPressure") StringPreference pressureDisplay;
    @Inject
    @Named("unitDisplayFlow") StringPreference flowDisplay;
    @Inject Gson gson;
    @Inject AssessmentPreference assessmentRef;

    Toolbar toolbar;
    ViewGroup manualModeLayout;
    FloatingActionButton calculateAverageFab;
    LinearLayoutCompat caValuesHolder;
    LinearLayoutCompat calculationValueViews;
    TextView calculateButtonHint;
    EditText manualDbAverageEdit;
}
