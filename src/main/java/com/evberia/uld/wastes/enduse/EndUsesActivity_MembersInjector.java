/*
 * Fills the Gson field of EndUsesActivity: injectMembers takes a value from the provider on each
 * call and assigns it straight to the field, which therefore has to be visible within the package
 * rather than private.
 */
package com.evberia.uld.wastes.enduse;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndUsesActivity_MembersInjector implements MembersInjector<EndUsesActivity> {
  private final Provider<Gson> gsonProvider;

  public EndUsesActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EndUsesActivity> create(Provider<Gson> gsonProvider) {
    return new EndUsesActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(EndUsesActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(EndUsesActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
