package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the activity that builds the component to the modules and objects that need it.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity providesActivity() {
        return activity;
    }

    @Provides
    SharedPreferences providesSharedPreferences(Activity activity) {
        return activity.getPreferences(Context.MODE_PRIVATE);
    }
}
