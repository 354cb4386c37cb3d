/*
 * Supplies WasteControllerApi by passing a Retrofit taken from its provider to
 * NetModule.wasteController, which creates the interface proxy. The constructor only stores the
 * module and the provider. The get() method fetches the Retrofit again on each call, while the
 * static proxy accepts one directly.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.api.WasteControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_WasteControllerFactory implements Factory<WasteControllerApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_WasteControllerFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WasteControllerApi get() {
    // A null result from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.wasteController(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_WasteControllerFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_WasteControllerFactory(module, retrofitProvider);
  }

  public static WasteControllerApi proxyWasteController(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.wasteController(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
