/*
 * Creates AuthService instances for Dagger: the Application from its provider goes to the
 * constructor, which opens the token preferences, and then the CalmsAuthApi provider itself is
 * stored into the instance.
 */
package com.evberia.uld.denpendancyinjection.modules.auth;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthService_Factory implements Factory<AuthService> {
  private final Provider<Application> applicationProvider;

  private final Provider<CalmsAuthApi> calmsAuthApiProvider;

  public AuthService_Factory(Provider<Application> applicationProvider,
      Provider<CalmsAuthApi> calmsAuthApiProvider) {
    this.applicationProvider = applicationProvider;
    this.calmsAuthApiProvider = calmsAuthApiProvider;
  }

  @Override
  public AuthService get() {
    AuthService instance = newAuthService(applicationProvider.get());
    // The provider is passed on rather than a CalmsAuthApi, so the API is resolved later, by each
    // AuthService call that needs it.
    AuthService_MembersInjector.injectCalmsAuthApi(instance, calmsAuthApiProvider);
    return instance;
  }

  public static AuthService_Factory create(Provider<Application> applicationProvider,
      Provider<CalmsAuthApi> calmsAuthApiProvider) {
    return new AuthService_Factory(applicationProvider, calmsAuthApiProvider);
  }

  public static AuthService newAuthService(Application application) {
    return new AuthService(application);
  }
}
