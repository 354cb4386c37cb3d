/*
 * Fills AuthInterceptor's injected fields by writing them directly, which needs those fields to be
 * non-private and in the same package. injectMembers pulls one value from each provider per call,
 * while the static setters let the factory set values it already holds.
 */
package com.evberia.uld.denpendancyinjection.modules.auth;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthInterceptor_MembersInjector implements MembersInjector<AuthInterceptor> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AuthService> authServiceProvider;

  public AuthInterceptor_MembersInjector(Provider<Gson> gsonProvider,
      Provider<AuthService> authServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<AuthInterceptor> create(Provider<Gson> gsonProvider,
      Provider<AuthService> authServiceProvider) {
    return new AuthInterceptor_MembersInjector(gsonProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(AuthInterceptor instance) {
    // Gson is set before AuthService, and neither setter checks for null.
    injectGson(instance, gsonProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectGson(AuthInterceptor instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAuthService(AuthInterceptor instance, AuthService authService) {
    instance.authService = authService;
  }
}
