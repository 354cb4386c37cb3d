/*
 * Fills SystemChooser's two injected fields, the systems API and the auth service, from two
 * Providers. injectMembers reads one value from each provider per call and assigns
 * systemController before authService, while the static methods each set one field and can be used
 * alone. The fields are package-private, so this class must stay in the activity's package to
 * assign them.
 */
package com.evberia.uld.login;

import com.evberia.uld.api.SystemControllerApi;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemChooser_MembersInjector implements MembersInjector<SystemChooser> {
  private final Provider<SystemControllerApi> systemControllerProvider;

  private final Provider<AuthService> authServiceProvider;

  public SystemChooser_MembersInjector(Provider<SystemControllerApi> systemControllerProvider, Provider<AuthService> authServiceProvider) {
    this.systemControllerProvider = systemControllerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<SystemChooser> create(Provider<SystemControllerApi> systemControllerProvider, Provider<AuthService> authServiceProvider) {
    return new SystemChooser_MembersInjector(systemControllerProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(SystemChooser instance) {
    // Each call asks the providers again, so whether the same instance is reused depends on how
    // the providers are scoped.
    injectSystemController(instance, systemControllerProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectSystemController(SystemChooser instance,
      SystemControllerApi systemController) {
    instance.systemController = systemController;
  }

  public static void injectAuthService(SystemChooser instance, AuthService authService) {
    instance.authService = authService;
  }
}
