/*
 * Supplies per-activity storage built on one private SharedPreferences file. It provides the file
 * itself under the name common_pref, a string preference keyed lastUsername, and an
 * AssessmentPreference. The last two wrap that same SharedPreferences object.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.scopes.PerActivity;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class PreferencesModule {

    @PerActivity
    @Provides
    @Named("common_pref")
    SharedPreferences providesCommonSharedPreferences(Application app) {
        // MODE_PRIVATE limits the file to this app, and Android returns the same instance for a
        // given file name within the process.
        return app.getSharedPreferences("shared_preferences_common", Context.MODE_PRIVATE);
    }

    @PerActivity
    @Provides
    @Named("lastUsername")
    StringPreference providesEmailStorage(@Named("common_pref") SharedPreferences sharedPreferences) {
        // The key "lastUsername" is stored in the common file, alongside whatever
        // AssessmentPreference keeps there.
        return new StringPreference(sharedPreferences, "lastUsername", null);
    }

    @PerActivity
    @Provides
    AssessmentPreference providesAssessmentStorage(@Named("common_pref") SharedPreferences sharedPreferences) {
        return new AssessmentPreference(sharedPreferences);
    }
}
