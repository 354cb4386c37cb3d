/*
 * Supplies to the graph the Application given at construction and its base Context.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application providesApplications() {
        return this.application;
    }

    /**
     * Returns the base context rather than the Application itself, so the two bindings are
     * different objects.
     */
    @Provides
    Context providesContext () {
        return application.getBaseContext();
    }
}
