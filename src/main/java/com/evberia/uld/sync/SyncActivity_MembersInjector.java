/*
 * Dagger members injector that fills SyncActivity's seven injected fields from providers supplied
 * at construction. injectMembers pulls one instance from each provider, in field declaration
 * order, and assigns it through a static per-field method. Those static methods can also be called
 * alone to set a single field. The target fields are package-visible, which is what lets this
 * class in the same package assign them directly.
 */
package com.evberia.uld.sync;

import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SyncActivity_MembersInjector implements MembersInjector<SyncActivity> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<AssessmentControllerApi> assessmentControllerProvider;

  private final Provider<WasteControllerApi> wasteControllerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AssessmentPreference> assessmentRefProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Provider for the string bound under the name apiBaseUrl; a plain String needs that qualifier
   * to be told apart from other string bindings.
   */
  private final Provider<String> apiBaseUrlProvider;

  public SyncActivity_MembersInjector(Provider<AuthService> authServiceProvider,
      Provider<AssessmentControllerApi> assessmentControllerProvider,
      Provider<WasteControllerApi> wasteControllerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AssessmentPreference> assessmentRefProvider, Provider<Gson> gsonProvider,
      Provider<String> apiBaseUrlProvider) {
    this.authServiceProvider = authServiceProvider;
    this.assessmentControllerProvider = assessmentControllerProvider;
    this.wasteControllerProvider = wasteControllerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.assessmentRefProvider = assessmentRefProvider;
    this.gsonProvider = gsonProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only stores the providers
   * and resolves nothing yet.
   */
  public static MembersInjector<SyncActivity> create(
      Provider<AuthService> authServiceProvider,
      Provider<AssessmentControllerApi> assessmentControllerProvider,
      Provider<WasteControllerApi> wasteControllerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AssessmentPreference> assessmentRefProvider, Provider<Gson> gsonProvider,
      Provider<String> apiBaseUrlProvider) {
    return new SyncActivity_MembersInjector(authServiceProvider, assessmentControllerProvider, wasteControllerProvider, okHttpClientProvider, assessmentRefProvider, gsonProvider, apiBaseUrlProvider);
  }

  @Override
  public void injectMembers(SyncActivity instance) {
    // Each get() is called once per injection, so whether the activity shares an instance with
    // other objects depends on the provider's scope, not on this class.
    injectAuthService(instance, authServiceProvider.get());
    injectAssessmentController(instance, assessmentControllerProvider.get());
    injectWasteController(instance, wasteControllerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectAssessmentRef(instance, assessmentRefProvider.get());
    injectGson(instance, gsonProvider.get());
    injectApiBaseUrl(instance, apiBaseUrlProvider.get());
  }

  /**
   * Direct field assignment with no null check; whatever the provider returned is stored as is.
   */
  public static void injectAuthService(SyncActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectAssessmentController(SyncActivity instance,
      AssessmentControllerApi assessmentController) {
    instance.assessmentController = assessmentController;
  }

  public static void injectWasteController(SyncActivity instance,
      WasteControllerApi wasteController) {
    instance.wasteController = wasteController;
  }

  public static void injectOkHttpClient(SyncActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectAssessmentRef(SyncActivity instance,
      AssessmentPreference assessmentRef) {
    instance.assessmentRef = assessmentRef;
  }

  public static void injectGson(SyncActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApiBaseUrl(SyncActivity instance, String apiBaseUrl) {
    instance.apiBaseUrl = apiBaseUrl;
  }
}
