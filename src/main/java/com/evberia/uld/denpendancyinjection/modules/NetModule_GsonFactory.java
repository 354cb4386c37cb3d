package com.evberia.uld.denpendancyinjection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new Gson on each get(); the component wraps it in DoubleCheck so one is shared.
 */
public final class NetModule_GsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_GsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_GsonFactory create(NetModule module) {
    return new NetModule_GsonFactory(module);
  }

  public static Gson proxyGson(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
