/*
 * Declares the per-activity Dagger graph for the ultrasound survey screen and its FFT and trigger
 * preference views. Besides the application bindings, it adds input, unit, FFT and trigger
 * preference, graph manager and shared preference modules.
 */
package com.evberia.uld.denpendancyinjection.components;

import com.evberia.uld.denpendancyinjection.modules.ActivityModule;
import com.evberia.uld.denpendancyinjection.modules.FftPreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.GraphManagerModule;
import com.evberia.uld.denpendancyinjection.modules.InputModule;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.UnitModule;
import com.evberia.uld.denpendancyinjection.scopes.PerActivity;
import com.evberia.uld.survey.SurveyUltrasoundActivity;
import com.evberia.uld.survey.drawer.FftPreferences;
import com.evberia.uld.survey.drawer.TriggerPreferences;
import com.evberia.uld.survey.preferences.FftPreferencesRecall;
import com.evberia.uld.survey.preferences.TriggerPreferencesRecall;
import com.google.gson.Gson;

import dagger.Component;

/**
 * BaseUltrasoundActivity passes in ready-made GraphManagerModule and ActivityModule instances,
 * wrapping its graph manager and itself, when it builds this component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class,
                InputModule.class,
                UnitModule.class,
                FftPreferencesModule.class,
                TriggerPreferencesModule.class,
                GraphManagerModule.class,
                PreferencesModule.class})
public interface ActivityUltrasoundComponent {
    void inject(SurveyUltrasoundActivity surveyUltrasoundActivity);

    // Preference views are injected through this same activity-scoped graph, so they share its
    // scoped instances with the survey activity.
    void inject(FftPreferences fftPreferences);

    void inject(TriggerPreferences triggerPreferences);

    void inject(FftPreferencesRecall fftPreferencesRecall);

    void inject(TriggerPreferencesRecall triggerPreferencesRecall);

    Gson getGson();
}
