/*
 * Wraps ActivityModule as a provider of its Activity. get and the static proxy both call
 * providesActivity and turn a null result into a NullPointerException. create does the same as the
 * constructor.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Not cached; every get() returns the one Activity held by the module.
 */
public final class ActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidesActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }

  /**
   * For a caller that holds the module but no factory object; it makes the same call with the same
   * null check as get.
   */
  public static Activity proxyProvidesActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
