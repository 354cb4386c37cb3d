/*
 * Supplies SystemControllerApi by passing a Retrofit from its provider to
 * NetModule.systemControllerApi, which creates the Retrofit proxy for that interface. The get()
 * method resolves the Retrofit and builds a new proxy on every call. The static proxy method does
 * the same for a Retrofit the caller supplies.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.api.SystemControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_SystemControllerApiFactory implements Factory<SystemControllerApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_SystemControllerApiFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SystemControllerApi get() {
    // The module call must not return null; if it does, a NullPointerException with this message
    // is thrown.
    return Preconditions.checkNotNull(module.systemControllerApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_SystemControllerApiFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_SystemControllerApiFactory(module, retrofitProvider);
  }

  public static SystemControllerApi proxySystemControllerApi(NetModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.systemControllerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
