/*
 * Wraps ApplicationModule.providesApplications as a Factory. The component uses the instance form
 * for the HTTP cache and AuthService, and the static proxy for getApplication.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationsFactory
    implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationsFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Throws a NullPointerException with this message if the module was built with a null
   * Application; otherwise returns that same object on every call.
   */
  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.providesApplications(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesApplicationsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationsFactory(module);
  }

  public static Application proxyProvidesApplications(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesApplications(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
