/*
 * Assigns LoginActivity's two injected fields, the last-username preference and the auth service,
 * from two Providers. injectMembers takes one value from each provider per call and sets
 * emailStorage before authService, while the static inject methods each set a single field
 * directly.
 */
package com.evberia.uld.login;

import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<StringPreference> emailStorageProvider;

  private final Provider<AuthService> authServiceProvider;

  public LoginActivity_MembersInjector(Provider<StringPreference> emailStorageProvider, Provider<AuthService> authServiceProvider) {
    this.emailStorageProvider = emailStorageProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<StringPreference> emailStorageProvider, Provider<AuthService> authServiceProvider) {
    return new LoginActivity_MembersInjector(emailStorageProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectEmailStorage(instance, emailStorageProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectEmailStorage(LoginActivity instance, StringPreference emailStorage) {
    instance.emailStorage = emailStorage;
  }

  public static void injectAuthService(LoginActivity instance, AuthService authService) {
    instance.authService = authService;
  }
}
