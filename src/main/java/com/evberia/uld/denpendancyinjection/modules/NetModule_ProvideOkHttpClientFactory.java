/*
 * Feeds NetModule.provideOkHttpClient a cache and an auth interceptor taken from two providers,
 * and returns the built client. The constructor and create() only store the module and the
 * providers. The work happens in get(), or in the static proxy when the caller already has both
 * arguments.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.denpendancyinjection.modules.auth.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<Cache> cacheProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the cache provider is asked before the auth
    // provider on every run. A new client is built each time, and a null client throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient(cacheProvider.get(), authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<Cache> cacheProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, authInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetModule instance, Cache cache,
      AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
