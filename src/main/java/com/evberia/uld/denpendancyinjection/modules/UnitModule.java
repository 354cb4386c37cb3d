/*
 * Binds display-unit choices to the activity scope: one private SharedPreferences file opened from
 * the Application, and two string wrappers over it for pressure and flow units. The defaults are
 * "PSI" and cubic metres per minute, where the escape gives the superscript three. Because all
 * three are scoped, each activity component reuses one instance of each.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evberia.uld.denpendancyinjection.scopes.PerActivity;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class UnitModule {

    @PerActivity
    @Provides
    @Named("unitDisplayPref")
    SharedPreferences providesUnitSharedPreferences(Application application) {
        return application.getSharedPreferences("shared_preferences_unit", Context.MODE_PRIVATE);
    }

    @PerActivity
    @Provides
    @Named("unitDisplayPressure")
    StringPreference providesPressureDisplay(@Named("unitDisplayPref") SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "unitDisplayPressure", "PSI");
    }

    @PerActivity
    @Provides
    @Named("unitDisplayFlow")
    StringPreference providesFlowDisplay(@Named("unitDisplayPref") SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "unitDisplayFlow", "m\u00B3/min");
    }

}
