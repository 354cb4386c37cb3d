/*
 * Fills the Gson field of a WastesFragmentPage from a provider; WastesFragmentPage.onCreate
 * triggers this before onCreateView passes that Gson to JsonFileDatabaseAccess.
 */
package com.evberia.uld.wastes.list;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WastesFragmentPage_MembersInjector implements MembersInjector<WastesFragmentPage> {
  private final Provider<Gson> gsonProvider;

  public WastesFragmentPage_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WastesFragmentPage> create(Provider<Gson> gsonProvider) {
    return new WastesFragmentPage_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(WastesFragmentPage instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so WastesFragmentPage.gson must not be private.
   */
  public static void injectGson(WastesFragmentPage instance, Gson gson) {
    instance.gson = gson;
  }
}
