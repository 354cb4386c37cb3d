/*
 * Builds the networking objects the app injects through Dagger. A 10 MiB disk cache and the auth
 * handler go into one OkHttpClient, together with basic logging. That client and a Gson that turns
 * Joda dates into strings and back then back two Retrofit instances. The two instances differ only
 * in the path appended to the shared base URL, and each API interface is created from the instance
 * that serves its path. Every provider is marked singleton, so the APIs share one client, cache
 * and auth handler.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;

import com.evberia.uld.BuildConfig;
import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.SystemControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthInterceptor;
import com.evberia.uld.denpendancyinjection.modules.auth.CalmsAuthApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {
    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, kept under the app's cache directory,
        // which Android may clear when storage runs low.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    Gson gson() {
        // Both date types are written as their toString text and read back through the matching
        // parse. A DateTime round-trips as ISO-8601 text with its offset, and a LocalDate as
        // yyyy-MM-dd.
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, context) ->
                        DateTime.parse(json.getAsJsonPrimitive().getAsString()))
                .registerTypeAdapter(DateTime.class, (JsonSerializer<DateTime>) (src, typeOfSrc, context) ->
                        new JsonPrimitive(src.toString()))
                .registerTypeAdapter(LocalDate.class, (JsonDeserializer<LocalDate>) (json, type, context) ->
                        LocalDate.parse(json.getAsJsonPrimitive().getAsString()))
                .registerTypeAdapter(LocalDate.class, (JsonSerializer<LocalDate>) (src, typeOfSrc, context) ->
                        new JsonPrimitive(src.toString()))
                .create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, AuthInterceptor authInterceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.cache(cache);

        // OkHttp asks the authenticator for a retry request when a response comes back 401, so the
        // same object both decorates requests and answers auth challenges.
        okHttpClientBuilder.authenticator(authInterceptor);

        // The auth interceptor is added before the logger, so the logger sees each request as the
        // auth interceptor leaves it.
        okHttpClientBuilder.addInterceptor(authInterceptor);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status, time and size, never headers
        // or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        return okHttpClientBuilder.build();
    }

    @Provides
    @Singleton
    @Named("calms-main")
    Retrofit provideRetrofitForMain(Gson gson, OkHttpClient okHttpClient, @Named("apiBaseUrl") String apiBaseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(apiBaseUrl + "/services/calms-main/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("calms-uaa")
    Retrofit provideRetrofitForUaa(Gson gson, OkHttpClient okHttpClient, @Named("apiBaseUrl") String apiBaseUrl) {
        // This instance uses the same converter, client and call adapter as the main one; only the
        // path differs, so both share the cache and auth handling.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(apiBaseUrl + "/services/calms-uaa/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @Provides
    @Singleton
    CalmsAuthApi provideCalmsAuthApi(@Named("calms-uaa") Retrofit retrofit) {
        // This is the only API built on the calms-uaa instance; the three below all use
        // calms-main.
        return retrofit.create(CalmsAuthApi.class);
    }


    @Provides
    @Singleton
    SystemControllerApi systemControllerApi(@Named("calms-main") Retrofit retrofit) {
        return retrofit.create(SystemControllerApi.class);
    }

    @Provides
    @Singleton
    AssessmentControllerApi assessmentController(@Named("calms-main") Retrofit retrofit) {
        return retrofit.create(AssessmentControllerApi.class);
    }

    @Provides
    @Singleton
    WasteControllerApi wasteController(@Named("calms-main") Retrofit retrofit) {
        return retrofit.create(WasteControllerApi.class);
    }

    @Provides
    @Singleton
    @Named("apiBaseUrl")
    String provideApiBaseUrl() {
        // Both Retrofit bases append "/services/..." to this value, so it carries no trailing
        // slash. The system property uld.apiBaseUrl points the app at another server.
        return System.getProperty("uld.apiBaseUrl", BuildConfig.API_BASE_URL);
    }
}
