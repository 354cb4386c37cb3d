/*
 * Produces the calms-uaa Retrofit from a Gson, an HTTP client and the base URL, each taken from
 * its own provider, by calling NetModule.provideRetrofitForUaa. The code matches the calms-main
 * factory and differs only in which module method it calls. The get() method looks up every
 * dependency again on each call, and the static proxy accepts them as arguments.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitForUaaFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The module appends "/services/calms-uaa/" to this value, so it must come without a trailing
   * slash.
   */
  private final Provider<String> apiBaseUrlProvider;

  public NetModule_ProvideRetrofitForUaaFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiBaseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Each call builds a new Retrofit; a null return is rejected with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideRetrofitForUaa(gsonProvider.get(), okHttpClientProvider.get(), apiBaseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideRetrofitForUaaFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> apiBaseUrlProvider) {
    return new NetModule_ProvideRetrofitForUaaFactory(module, gsonProvider, okHttpClientProvider, apiBaseUrlProvider);
  }

  public static Retrofit proxyProvideRetrofitForUaa(NetModule instance, Gson gson,
      OkHttpClient okHttpClient, String apiBaseUrl) {
    return Preconditions.checkNotNull(instance.provideRetrofitForUaa(gson, okHttpClient, apiBaseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
