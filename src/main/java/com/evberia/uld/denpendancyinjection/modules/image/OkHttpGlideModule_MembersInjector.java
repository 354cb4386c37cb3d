/*
 * Fills the client field of an OkHttpGlideModule. injectMembers takes one OkHttpClient from the
 * provider and hands it to injectClient, which writes the package-visible field directly.
 */
package com.evberia.uld.denpendancyinjection.modules.image;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpGlideModule_MembersInjector implements MembersInjector<OkHttpGlideModule> {
  private final Provider<OkHttpClient> clientProvider;

  public OkHttpGlideModule_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<OkHttpGlideModule> create(Provider<OkHttpClient> clientProvider) {
    return new OkHttpGlideModule_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(OkHttpGlideModule instance) {
    injectClient(instance, clientProvider.get());
  }

  /**
   * Writes the client exactly as given, so a null argument leaves the field null.
   */
  public static void injectClient(OkHttpGlideModule instance, OkHttpClient client) {
    instance.client = client;
  }
}
