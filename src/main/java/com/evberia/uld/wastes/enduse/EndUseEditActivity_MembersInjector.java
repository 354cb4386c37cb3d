/*
 * Fills the Gson field of EndUseEditActivity: injectMembers takes a value from the provider on
 * each call and assigns it straight to the field, which therefore has to be visible within the
 * package rather than private.
 */
package com.evberia.uld.wastes.enduse;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndUseEditActivity_MembersInjector implements MembersInjector<EndUseEditActivity> {
  private final Provider<Gson> gsonProvider;

  public EndUseEditActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EndUseEditActivity> create(Provider<Gson> gsonProvider) {
    return new EndUseEditActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(EndUseEditActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(EndUseEditActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
