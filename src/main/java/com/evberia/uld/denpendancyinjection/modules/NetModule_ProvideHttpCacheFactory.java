/*
 * Adapts NetModule.provideHttpCache to a Factory so a component can ask it for an okhttp3 Cache.
 * create and the constructor are interchangeable. proxyProvideHttpCache gives the same result to a
 * caller that already holds the Application.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Fetches the Application on each get() and asks the module for the cache in its cache
 * directory.
 */
public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpCacheFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // No result is kept here, so whether callers share one Cache depends on how the component
    // wraps this factory; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideHttpCacheFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /**
   * Bypasses the provider, since the caller passes the Application directly; it keeps the same
   * null check.
   */
  public static Cache proxyProvideHttpCache(NetModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
