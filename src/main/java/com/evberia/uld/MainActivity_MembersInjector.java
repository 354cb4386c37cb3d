/*
 * Fills the four dependency fields of a MainActivity from Dagger providers. A caller builds the
 * injector with create or the constructor, then calls injectMembers on an activity that already
 * exists. Each call to injectMembers asks every provider for a value again, so whether instances
 * are shared depends on how each binding is scoped. The static inject methods each set one field
 * on their own and can be called without an injector.
 */
package com.evberia.uld;

import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AssessmentPreference> assessmentRefProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<StringPreference> emailStorageProvider;

  /**
   * The providers are only stored here, so nothing is built until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<AssessmentPreference> assessmentRefProvider,
      Provider<Gson> gsonProvider, Provider<AuthService> authServiceProvider,
      Provider<StringPreference> emailStorageProvider) {
    this.assessmentRefProvider = assessmentRefProvider;
    this.gsonProvider = gsonProvider;
    this.authServiceProvider = authServiceProvider;
    this.emailStorageProvider = emailStorageProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AssessmentPreference> assessmentRefProvider, Provider<Gson> gsonProvider,
      Provider<AuthService> authServiceProvider,
      Provider<StringPreference> emailStorageProvider) {
    return new MainActivity_MembersInjector(
        assessmentRefProvider, gsonProvider, authServiceProvider, emailStorageProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The fields are set by direct writes, so they must be visible from this package in
    // MainActivity. If a provider throws, the fields set before it stay set and the later ones are
    // left untouched.
    injectAssessmentRef(instance, assessmentRefProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectEmailStorage(instance, emailStorageProvider.get());
  }

  public static void injectAssessmentRef(MainActivity instance, AssessmentPreference assessmentRef) {
    instance.assessmentRef = assessmentRef;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAuthService(MainActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectEmailStorage(MainActivity instance, StringPreference emailStorage) {
    instance.emailStorage = emailStorage;
  }
}
