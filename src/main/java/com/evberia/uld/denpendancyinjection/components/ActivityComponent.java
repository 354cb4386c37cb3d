/*
 * Declares the per-activity Dagger graph shared by the app's ordinary screens: login and the
 * choosers, settings, the manual survey, sync, and the waste and end-use editors. It draws
 * bindings from ActivityModule, PreferencesModule and UnitModule, and from whatever
 * ApplicationComponent exposes through its provision methods. Each activity calls its matching
 * inject method to get its fields filled.
 */
package com.evberia.uld.denpendancyinjection.components;

import com.evberia.uld.MainActivity;
import com.evberia.uld.denpendancyinjection.modules.ActivityModule;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.UnitModule;
import com.evberia.uld.denpendancyinjection.scopes.PerActivity;
import com.evberia.uld.login.AssessmentChooser;
import com.evberia.uld.login.LoginActivity;
import com.evberia.uld.login.SystemChooser;
import com.evberia.uld.settings.SettingsActivity;
import com.evberia.uld.survey.SurveyManualActivity;
import com.evberia.uld.sync.SyncActivity;
import com.evberia.uld.wastes.artificialdemand.ArtificialDemandEditActivity;
import com.evberia.uld.wastes.enduse.EndUseEditActivity;
import com.evberia.uld.wastes.enduse.EndUsesActivity;
import com.evberia.uld.wastes.images.DisplayImage;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.evberia.uld.wastes.list.WastesActivity;
import com.evberia.uld.wastes.waste.RepairActivity;
import com.google.gson.Gson;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class,
                PreferencesModule.class,
                UnitModule.class})
public interface ActivityComponent {
    // Dagger injects by the declared parameter type, so a new activity needs its own overload
    // here. Passing a subclass through an existing overload fills only the parent's fields.
    void inject(MainActivity mainActivity);

    void inject(AssessmentChooser assessmentChooser);

    void inject(LoginActivity loginActivity);

    void inject(SystemChooser systemChooser);

    void inject(SettingsActivity settings);

    void inject(SurveyManualActivity surveyManualActivity);

    void inject(SyncActivity syncActivity);

    void inject(ArtificialDemandEditActivity artificialDemandEditActivity);

    void inject(EndUseEditActivity endUseEditActivity);

    void inject(EndUsesActivity endUsesActivity);

    void inject(DisplayImage displayImage);

    void inject(InappropriateUseEditActivity inappropriateUseEditActivity);

    void inject(LeakEditActivity leakEditActivity);

    void inject(WastesActivity wastesActivity);

    void inject(RepairActivity repairActivity);

    // Hands Gson directly to code that holds this component, without field injection.
    Gson getGson();
}
