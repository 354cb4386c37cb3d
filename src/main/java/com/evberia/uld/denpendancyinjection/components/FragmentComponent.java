/*
 * Declares an activity-scoped graph that builds on ApplicationComponent, adds preference and unit
 * modules, and injects WastesFragmentPage.
 */
package com.evberia.uld.denpendancyinjection.components;

import com.evberia.uld.denpendancyinjection.modules.PreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.UnitModule;
import com.evberia.uld.denpendancyinjection.scopes.PerActivity;
import com.evberia.uld.wastes.list.WastesFragmentPage;
import com.google.gson.Gson;

import dagger.Component;

@PerActivity
@Component (dependencies = ApplicationComponent.class,
        modules = { PreferencesModule.class,
                    UnitModule.class})
public interface FragmentComponent {

    // Served from the parent component's getGson.
    Gson getGson();

    void inject(WastesFragmentPage wastesFragmentPage);
}
