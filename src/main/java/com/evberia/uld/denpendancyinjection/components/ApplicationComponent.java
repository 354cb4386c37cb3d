/*
 * Declares the application-wide singleton Dagger graph built from the application, DbAverage,
 * network and Glide modules. Its provision methods are the only bindings that dependent activity
 * components can see, which is why the HTTP client, auth, Gson, the API base URL and the three
 * controller APIs are listed here.
 */
package com.evberia.uld.denpendancyinjection.components;

import android.app.Application;

import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.SystemControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.denpendancyinjection.modules.ApplicationModule;
import com.evberia.uld.denpendancyinjection.modules.DbAverageModule;
import com.evberia.uld.denpendancyinjection.modules.GlideBuilderModule;
import com.evberia.uld.denpendancyinjection.modules.NetModule;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.image.OkHttpGlideModule;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {ApplicationModule.class, DbAverageModule.class, NetModule.class, GlideBuilderModule.class})
public interface ApplicationComponent {
    Application getApplication();

    OkHttpClient getOkHttp();

    AuthService getAuthService();

    Gson getGson();

    DbAverageCalculator getDbAverageCalculator();

    // The qualifier must match the @Named binding in the modules, because a plain String binding
    // is a different key.
    @Named("apiBaseUrl") String getApiBaseUrl();

    AssessmentControllerApi getAssessmentControllerApi();

    SystemControllerApi getSystemControllerApi();

    WasteControllerApi getWasteControllerApi();

    void inject(OkHttpGlideModule okHttpGlideModule);
}
