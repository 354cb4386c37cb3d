/*
 * Supplies AssessmentControllerApi by taking a Retrofit from its provider and handing it to
 * NetModule.assessmentController, which creates the interface proxy. The get() method resolves the
 * Retrofit on every call and keeps no result. The static proxy method does the same module call
 * with a Retrofit the caller already holds.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.api.AssessmentControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_AssessmentControllerFactory implements Factory<AssessmentControllerApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_AssessmentControllerFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssessmentControllerApi get() {
    // A null from the module method is turned into a NullPointerException with this message, so it
    // never reaches an injection site.
    return Preconditions.checkNotNull(module.assessmentController(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_AssessmentControllerFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_AssessmentControllerFactory(module, retrofitProvider);
  }

  public static AssessmentControllerApi proxyAssessmentController(NetModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.assessmentController(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
