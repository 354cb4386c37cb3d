package com.evberia.uld.denpendancyinjection;

import android.app.Application;

import com.evberia.uld.denpendancyinjection.components.ApplicationComponent;
import com.evberia.uld.denpendancyinjection.components.DaggerApplicationComponent;
import com.evberia.uld.denpendancyinjection.modules.ApplicationModule;

/**
 * The manifest's application class. It builds the application-wide component once, and every
 * activity and fragment component is built on top of it.
 */
public class BaseApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
