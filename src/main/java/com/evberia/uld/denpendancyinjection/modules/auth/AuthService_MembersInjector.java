/*
 * Sets AuthService's calmsAuthApi field to the given provider without calling it, so obtaining the
 * API is deferred until AuthService needs it; injectMembers and the static setter make the same
 * assignment.
 */
package com.evberia.uld.denpendancyinjection.modules.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthService_MembersInjector implements MembersInjector<AuthService> {
  private final Provider<CalmsAuthApi> calmsAuthApiProvider;

  public AuthService_MembersInjector(Provider<CalmsAuthApi> calmsAuthApiProvider) {
    this.calmsAuthApiProvider = calmsAuthApiProvider;
  }

  public static MembersInjector<AuthService> create(Provider<CalmsAuthApi> calmsAuthApiProvider) {
    return new AuthService_MembersInjector(calmsAuthApiProvider);
  }

  @Override
  public void injectMembers(AuthService instance) {
    injectCalmsAuthApi(instance, calmsAuthApiProvider);
  }

  public static void injectCalmsAuthApi(AuthService instance,
      Provider<CalmsAuthApi> calmsAuthApiProvider) {
    instance.calmsAuthApi = calmsAuthApiProvider;
  }
}
