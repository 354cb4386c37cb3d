/*
 * Hands out CalmsAuthApi by passing a Retrofit from its provider to NetModule.provideCalmsAuthApi,
 * which creates the interface proxy from it. The constructor and create() only store the module
 * and the provider. The get() method looks up the Retrofit on every call, while the static proxy
 * takes one directly.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.denpendancyinjection.modules.auth.CalmsAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideCalmsAuthApiFactory implements Factory<CalmsAuthApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideCalmsAuthApiFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalmsAuthApi get() {
    // Each call creates a new API proxy; a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideCalmsAuthApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideCalmsAuthApiFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideCalmsAuthApiFactory(module, retrofitProvider);
  }

  public static CalmsAuthApi proxyProvideCalmsAuthApi(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCalmsAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
