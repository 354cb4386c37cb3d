package com.evberia.uld.denpendancyinjection.modules.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.evberia.uld.denpendancyinjection.BaseApplication;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Glide module declared in the manifest. Image loads go through the app's OkHttpClient, so
 * they carry the same authentication and cache as the API calls.
 */
public class OkHttpGlideModule implements GlideModule {

    @Inject
    OkHttpClient client;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        ((BaseApplication) context.getApplicationContext()).getApplicationComponent().inject(this);
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
