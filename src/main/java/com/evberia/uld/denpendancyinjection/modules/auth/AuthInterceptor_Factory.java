/*
 * Builds AuthInterceptor instances for Dagger in two steps: the no-argument constructor runs
 * first, then the Gson and AuthService fields are filled through the members injector's static
 * setters.
 */
package com.evberia.uld.denpendancyinjection.modules.auth;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AuthService> authServiceProvider;

  public AuthInterceptor_Factory(Provider<Gson> gsonProvider,
      Provider<AuthService> authServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Both fields are set after construction, so the constructor itself cannot use them; each get
    // call makes a new instance and asks both providers again.
    AuthInterceptor instance = newAuthInterceptor();
    AuthInterceptor_MembersInjector.injectGson(instance, gsonProvider.get());
    AuthInterceptor_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  public static AuthInterceptor_Factory create(Provider<Gson> gsonProvider,
      Provider<AuthService> authServiceProvider) {
    return new AuthInterceptor_Factory(gsonProvider, authServiceProvider);
  }

  public static AuthInterceptor newAuthInterceptor() {
    return new AuthInterceptor();
  }
}
