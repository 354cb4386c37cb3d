/*
 * Sets RepairActivity's Gson field from a provider; RepairActivity.onCreate calls inject before
 * building JsonFileDatabaseAccess with that Gson, so this must run first.
 */
package com.evberia.uld.wastes.waste;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairActivity_MembersInjector implements MembersInjector<RepairActivity> {
  private final Provider<Gson> gsonProvider;

  public RepairActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RepairActivity> create(Provider<Gson> gsonProvider) {
    return new RepairActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(RepairActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct write, so RepairActivity.gson must not be private.
   */
  public static void injectGson(RepairActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
