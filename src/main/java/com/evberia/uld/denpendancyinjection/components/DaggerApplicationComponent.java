/*
 * Builds and holds the application-wide object graph: a Builder collects three modules, the
 * constructor runs initialize once to chain providers together, and the getters hand out instances
 * from those providers. Almost every provider is wrapped in DoubleCheck, so its object is created
 * on the first get and reused for the life of this component. Both Retrofit instances share one
 * Gson, one OkHttpClient and one base URL, and all three controller APIs come from the main
 * Retrofit. Authentication forms a loop, which initialize breaks with a placeholder provider.
 */
package com.evberia.uld.denpendancyinjection.components;

import android.app.Application;

import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.SystemControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.denpendancyinjection.modules.ApplicationModule;
import com.evberia.uld.denpendancyinjection.modules.ApplicationModule_ProvidesApplicationsFactory;
import com.evberia.uld.denpendancyinjection.modules.DbAverageModule;
import com.evberia.uld.denpendancyinjection.modules.DbAverageModule_ProvideDbAverageCalculatorFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule;
import com.evberia.uld.denpendancyinjection.modules.NetModule_AssessmentControllerFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_GsonFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_ProvideApiBaseUrlFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_ProvideCalmsAuthApiFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_ProvideHttpCacheFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_ProvideOkHttpClientFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_ProvideRetrofitForMainFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_ProvideRetrofitForUaaFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_SystemControllerApiFactory;
import com.evberia.uld.denpendancyinjection.modules.NetModule_WasteControllerFactory;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthInterceptor;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthInterceptor_Factory;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService_Factory;
import com.evberia.uld.denpendancyinjection.modules.auth.CalmsAuthApi;
import com.evberia.uld.denpendancyinjection.modules.image.OkHttpGlideModule;
import com.evberia.uld.denpendancyinjection.modules.image.OkHttpGlideModule_MembersInjector;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.google.gson.Gson;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields are set only in initialize, and DoubleCheck defers creation to the first get,
   * so building the component constructs none of the provided objects.
   */
  private Provider<DbAverageCalculator> provideDbAverageCalculatorProvider;
  private Provider<AuthService> authServiceProvider;
  private Provider<SystemControllerApi> systemControllerApiProvider;
  private Provider<AssessmentControllerApi> assessmentControllerProvider;
  private Provider<WasteControllerApi> wasteControllerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<String> provideApiBaseUrlProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  /**
   * Kept so getApplication can call the module directly instead of going through a provider.
   */
  private ApplicationModule applicationModule;
  private Provider<Retrofit> provideRetrofitForUaaProvider;
  private Provider<Retrofit> provideRetrofitForMainProvider;
  private Provider<CalmsAuthApi> provideCalmsAuthApiProvider;
  /**
   * Not wrapped in DoubleCheck: each get asks the module again, which returns the same stored
   * Application, so caching would add nothing.
   */
  private ApplicationModule_ProvidesApplicationsFactory providesApplicationsProvider;
  private Provider<Cache> provideHttpCacheProvider;
  private Provider<AuthInterceptor> authInterceptorProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The statements below must stay in dependency order, because each factory keeps the provider
    // references passed to create at that moment; moving a line above a provider it reads would
    // store null.
    this.applicationModule = builder.applicationModule;

    // DoubleCheck makes the calculator one instance per component, matching the @Singleton on its
    // provider method.
    this.provideDbAverageCalculatorProvider =
        DoubleCheck.provider(
            DbAverageModule_ProvideDbAverageCalculatorFactory.create(builder.dbAverageModule));

    this.providesApplicationsProvider =
        ApplicationModule_ProvidesApplicationsFactory.create(builder.applicationModule);

    this.gsonProvider = DoubleCheck.provider(NetModule_GsonFactory.create(builder.netModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideHttpCacheFactory.create(
                builder.netModule, providesApplicationsProvider));

    // Placeholder for the auth loop: the interceptor needs an AuthService provider, but
    // AuthService needs CalmsAuthApi, which is built on the Retrofit and client that the
    // interceptor goes into. The placeholder gets its target only after the CalmsAuthApi provider
    // exists, so get must not be called on it before then.
    this.authServiceProvider = new DelegateFactory<>();

    this.authInterceptorProvider =
        DoubleCheck.provider(AuthInterceptor_Factory.create(gsonProvider, authServiceProvider));

    // The single OkHttpClient carries both the HTTP cache and the auth interceptor, so every
    // Retrofit built from it, and the Glide module injected below, share both.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpClientFactory.create(
                builder.netModule, provideHttpCacheProvider, authInterceptorProvider));

    this.provideApiBaseUrlProvider =
        DoubleCheck.provider(NetModule_ProvideApiBaseUrlFactory.create(builder.netModule));

    // The UAA and main Retrofit instances receive the same three inputs; any difference between
    // them lies inside the NetModule methods.
    this.provideRetrofitForUaaProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitForUaaFactory.create(
                builder.netModule, gsonProvider, provideOkHttpClientProvider, provideApiBaseUrlProvider));

    // The statement after this one evaluates authServiceProvider for the cast before its argument
    // reassigns the field, so the DelegateFactory still receives the real provider while the field
    // ends up pointing at the DoubleCheck wrapper.
    this.provideCalmsAuthApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideCalmsAuthApiFactory.create(
                builder.netModule, provideRetrofitForUaaProvider));

    // The delegate is resolved first, then the field is replaced by the real provider
    ((DelegateFactory) authServiceProvider).setDelegatedProvider(
        this.authServiceProvider =
            DoubleCheck.provider(AuthService_Factory.create(providesApplicationsProvider, provideCalmsAuthApiProvider)));

    // The main Retrofit feeds the system, assessment and waste controller APIs below; each API is
    // cached separately, but all of them share this one Retrofit.
    this.provideRetrofitForMainProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitForMainFactory.create(
                builder.netModule, gsonProvider, provideOkHttpClientProvider, provideApiBaseUrlProvider));

    this.systemControllerApiProvider =
        DoubleCheck.provider(
            NetModule_SystemControllerApiFactory.create(
                builder.netModule, provideRetrofitForMainProvider));

    this.assessmentControllerProvider =
        DoubleCheck.provider(
            NetModule_AssessmentControllerFactory.create(
                builder.netModule, provideRetrofitForMainProvider));

    this.wasteControllerProvider =
            DoubleCheck.provider(
                    NetModule_WasteControllerFactory.create(
                            builder.netModule, provideRetrofitForMainProvider));
  }

  @Override
  public Application getApplication() {
    // Calls the module through the static helper rather than providesApplicationsProvider; both
    // paths throw a NullPointerException if the module holds a null Application.
    return ApplicationModule_ProvidesApplicationsFactory
        .proxyProvidesApplications(applicationModule);
  }

  @Override
  public DbAverageCalculator getDbAverageCalculator() {
    return provideDbAverageCalculatorProvider.get();
  }

  @Override
  public AuthService getAuthService() {
    return authServiceProvider.get();
  }

  @Override
  public SystemControllerApi getSystemControllerApi() {
    return systemControllerApiProvider.get();
  }

  @Override
  public AssessmentControllerApi getAssessmentControllerApi() {
    return assessmentControllerProvider.get();
  }

  @Override
  public WasteControllerApi getWasteControllerApi() {
        return wasteControllerProvider.get();
    }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public String getApiBaseUrl() {
    return provideApiBaseUrlProvider.get();
  }

  @Override
  public OkHttpClient getOkHttp() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public void inject(OkHttpGlideModule target) {
    injectOkHttpGlideModule(target);
  }

  private OkHttpGlideModule injectOkHttpGlideModule(OkHttpGlideModule instance) {
    OkHttpGlideModule_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private DbAverageModule dbAverageModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * applicationModule has no default because it wraps the running Application; the other two
     * modules are built with no-argument constructors when unset. Calling build again reuses these
     * modules but gives a new component with its own caches.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName()
            + " must be set");
      }
      if (dbAverageModule == null) {
        this.dbAverageModule = new DbAverageModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build's IllegalStateException fires
     * only when this setter was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dbAverageModule(DbAverageModule dbAverageModule) {
      this.dbAverageModule = Preconditions.checkNotNull(dbAverageModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
