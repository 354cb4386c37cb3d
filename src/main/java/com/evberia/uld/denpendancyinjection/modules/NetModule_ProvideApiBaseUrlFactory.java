/*
 * Wraps NetModule.provideApiBaseUrl for injection. It has no dependencies, so get() and the static
 * proxy both just call the module and reject a null result with a NullPointerException.
 */
package com.evberia.uld.denpendancyinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideApiBaseUrlFactory implements Factory<String> {
  private final NetModule module;

  public NetModule_ProvideApiBaseUrlFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Nothing is cached here, so the system property is read again on each call.
    return Preconditions.checkNotNull(module.provideApiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideApiBaseUrlFactory create(NetModule module) {
    return new NetModule_ProvideApiBaseUrlFactory(module);
  }

  public static String proxyProvideApiBaseUrl(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideApiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
