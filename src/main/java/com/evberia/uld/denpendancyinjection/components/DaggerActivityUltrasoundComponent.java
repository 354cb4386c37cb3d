/*
 * Wires the ultrasound survey activity and its FFT and trigger preference pages to their
 * dependencies, using modules supplied through the nested Builder and services taken from a parent
 * ApplicationComponent. Builder.build checks the required modules, fills in defaults for the rest,
 * and hands itself to the private constructor, which runs initialize once before any inject call.
 * Values wrapped in DoubleCheck are built on first request and then reused for the life of the
 * component, so every injected object sees the same adapter, touch listener, trigger driver,
 * assessment storage and unit display preferences. Values fetched through the module proxy methods
 * are requested from the module again on every injection, and parent-component services are read
 * at the moment they are needed and rejected if null.
 */
package com.evberia.uld.denpendancyinjection.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.evberia.uld.denpendancyinjection.modules.ActivityModule;
import com.evberia.uld.denpendancyinjection.modules.ActivityModule_ProvidesActivityFactory;
import com.evberia.uld.denpendancyinjection.modules.FftPreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.FftPreferencesModule_ProvideFftSharedPreferencesFactory;
import com.evberia.uld.denpendancyinjection.modules.FftPreferencesModule_ProvidesDbAverageLimitsFactory;
import com.evberia.uld.denpendancyinjection.modules.FftPreferencesModule_ProvidesFftPreferencesDriverFactory;
import com.evberia.uld.denpendancyinjection.modules.FftPreferencesModule_ProvidesFrequencyAxisFactory;
import com.evberia.uld.denpendancyinjection.modules.FftPreferencesModule_ProvidesShowMarkersFactory;
import com.evberia.uld.denpendancyinjection.modules.GraphManagerModule;
import com.evberia.uld.denpendancyinjection.modules.GraphManagerModule_ProvidesBackgroundManagerInterfaceFactory;
import com.evberia.uld.denpendancyinjection.modules.GraphManagerModule_ProvidesGraphViewFactory;
import com.evberia.uld.denpendancyinjection.modules.GraphManagerModule_ProvidesMarkerManagerInterfaceFactory;
import com.evberia.uld.denpendancyinjection.modules.GraphManagerModule_ProvidesSignalManagerInterfaceFactory;
import com.evberia.uld.denpendancyinjection.modules.InputModule;
import com.evberia.uld.denpendancyinjection.modules.InputModule_ProvideTouchInputListenerFactory;
import com.evberia.uld.denpendancyinjection.modules.InputModule_ProvidesAdapterFactory;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule_ProvidesAssessmentStorageFactory;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule_ProvidesCommonSharedPreferencesFactory;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule_ProvideTriggerSharedPreferencesFactory;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule_ProvidesHoldOffFactory;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule_ProvidesHoldOffTimeoutFactory;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule_ProvidesPeakHoldFactory;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule_ProvidesPeakHoldTimeoutFactory;
import com.evberia.uld.denpendancyinjection.modules.TriggerPreferencesModule_ProvidesTriggerPreferencesDriverFactory;
import com.evberia.uld.denpendancyinjection.modules.UnitModule;
import com.evberia.uld.denpendancyinjection.modules.UnitModule_ProvidesFlowDisplayFactory;
import com.evberia.uld.denpendancyinjection.modules.UnitModule_ProvidesPressureDisplayFactory;
import com.evberia.uld.denpendancyinjection.modules.UnitModule_ProvidesUnitSharedPreferencesFactory;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.survey.SurveyUltrasoundActivity;
import com.evberia.uld.survey.SurveyUltrasoundActivity_MembersInjector;
import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.evberia.uld.survey.drawer.FftPreferences;
import com.evberia.uld.survey.drawer.FftPreferences_MembersInjector;
import com.evberia.uld.survey.drawer.TriggerPreferences;
import com.evberia.uld.survey.drawer.TriggerPreferences_MembersInjector;
import com.evberia.uld.survey.preferences.FftPreferencesDriver;
import com.evberia.uld.survey.preferences.FftPreferencesRecall;
import com.evberia.uld.survey.preferences.FftPreferencesRecall_MembersInjector;
import com.evberia.uld.survey.preferences.TriggerPreferencesDriver;
import com.evberia.uld.survey.preferences.TriggerPreferencesRecall;
import com.evberia.uld.survey.preferences.TriggerPreferencesRecall_MembersInjector;
import com.google.gson.Gson;
import com.nfx.android.graph.graphuserinput.TouchInput;
import com.nfx.android.preferencehelper.preferences.BooleanPreference;
import com.nfx.android.preferencehelper.preferences.IntegerPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are written only inside initialize. They hold either provider chains, which objects
 * needing lazy or shared values are built from, or the raw modules that the private getters call
 * directly.
 */
public final class DaggerActivityUltrasoundComponent implements ActivityUltrasoundComponent {
  /**
   * Kept as a raw module because the graph view and the signal, marker and background managers are
   * requested from it directly in the injection methods, not through a cached provider.
   */
  private GraphManagerModule graphManagerModule;

  /**
   * An uncached factory over the activity module. Other factories receive it so they can ask for
   * the activity only when they build their own value.
   */
  private ActivityModule_ProvidesActivityFactory providesActivityProvider;

  private GraphManagerModule_ProvidesGraphViewFactory providesGraphViewProvider;

  /**
   * Memoized. The same adapter instance reaches the activity, the touch listener and the trigger
   * driver, because all three draw from this one provider.
   */
  private Provider<TarsosDspToNfxAudioEventAdapter> providesAdapterProvider;

  private GraphManagerModule_ProvidesSignalManagerInterfaceFactory providesSignalManagerInterfaceProvider;

  private GraphManagerModule_ProvidesMarkerManagerInterfaceFactory providesMarkerManagerInterfaceProvider;

  private Provider<TouchInput.TouchListener> provideTouchInputListenerProvider;

  private Provider<TriggerPreferencesDriver> providesTriggerPreferencesDriverProvider;

  /**
   * Defers the parent's getApplication call until a factory actually needs the Application.
   */
  private ApplicationProvider getApplicationProvider;

  private Provider<SharedPreferences> providesCommonSharedPreferencesProvider;

  private Provider<AssessmentPreference> providesAssessmentStorageProvider;

  private ApplicationComponent applicationComponent;

  /**
   * A single unit SharedPreferences, created once, backs both the pressure and the flow display
   * preferences.
   */
  private Provider<SharedPreferences> providesUnitSharedPreferencesProvider;

  private Provider<StringPreference> providesPressureDisplayProvider;

  private Provider<StringPreference> providesFlowDisplayProvider;

  /**
   * Read only by the FFT getters, which run during injection, after construction has finished.
   */
  private FftPreferencesModule fftPreferencesModule;

  private ActivityModule activityModule;

  /**
   * Only Builder.build reaches this, so every instance has passed the builder's required-module
   * checks before initialize runs.
   */
  private DaggerActivityUltrasoundComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh driver on every call, since no field caches it: FftPreferencesRecall and
   * FftPreferences each get whatever the module returns for their own call, unlike the trigger
   * pages, which share one driver. A null dB average calculator from the parent throws a
   * NullPointerException with the given message.
   */
  private FftPreferencesDriver getFftPreferencesDriver() {
    return FftPreferencesModule_ProvidesFftPreferencesDriverFactory.proxyProvidesFftPreferencesDriver(fftPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), GraphManagerModule_ProvidesGraphViewFactory.proxyProvidesGraphView(graphManagerModule), GraphManagerModule_ProvidesMarkerManagerInterfaceFactory.proxyProvidesMarkerManagerInterface(graphManagerModule), Preconditions.checkNotNull(applicationComponent.getDbAverageCalculator(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each FFT preference getter calls this again. Injecting FftPreferencesRecall therefore asks the
   * module for the FFT SharedPreferences three times, once per preference.
   */
  private SharedPreferences getFftSharedPreferences() {
    return FftPreferencesModule_ProvideFftSharedPreferencesFactory.proxyProvideFftSharedPreferences(fftPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule));
  }

  /**
   * All three FFT preferences are bound to the FFT SharedPreferences and the current activity,
   * both obtained anew on each call.
   */
  private StringPreference getFrequencyAxisPreference() {
    return FftPreferencesModule_ProvidesFrequencyAxisFactory.proxyProvidesFrequencyAxis(fftPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), getFftSharedPreferences());
  }

  private BooleanPreference getShowMarkersPreference() {
    return FftPreferencesModule_ProvidesShowMarkersFactory.proxyProvidesShowMarkers(fftPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), getFftSharedPreferences());
  }

  private StringPreference getDbAverageLimitsPreference() {
    return FftPreferencesModule_ProvidesDbAverageLimitsFactory.proxyProvidesDbAverageLimits(fftPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), getFftSharedPreferences());
  }

  /**
   * Injecting one trigger page calls this four times, once per trigger preference getter.
   */
  private SharedPreferences getTriggerSharedPreferences() {
    return TriggerPreferencesModule_ProvideTriggerSharedPreferencesFactory.proxyProvideTriggerSharedPreferences(triggerPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule));
  }

  private BooleanPreference getPeakHoldEnabledPreference() {
    return TriggerPreferencesModule_ProvidesPeakHoldFactory.proxyProvidesPeakHold(triggerPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), getTriggerSharedPreferences());
  }

  private IntegerPreference getPeakHoldTimeoutPreference() {
    return TriggerPreferencesModule_ProvidesPeakHoldTimeoutFactory.proxyProvidesPeakHoldTimeout(triggerPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), getTriggerSharedPreferences());
  }

  private BooleanPreference getHoldOffEnabledPreference() {
    return TriggerPreferencesModule_ProvidesHoldOffFactory.proxyProvidesHoldOff(triggerPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), getTriggerSharedPreferences());
  }

  private IntegerPreference getHoldOffTimeoutPreference() {
    return TriggerPreferencesModule_ProvidesHoldOffTimeoutFactory.proxyProvidesHoldOffTimeout(triggerPreferencesModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule), getTriggerSharedPreferences());
  }

  /**
   * Read by the trigger preference getters. It is assigned at the end of initialize together with
   * the other directly used modules.
   */
  private TriggerPreferencesModule triggerPreferencesModule;

  /**
   * Order matters here. Each factory captures the provider fields as they stand when it is
   * created, so the activity, graph view, signal, marker and adapter providers must be assigned
   * before the factories that take them. Otherwise those factories would hold null.
   */
  private void initialize(final Builder builder) {
    this.graphManagerModule = builder.graphManagerModule;
    // Built from the builder's module, because the activityModule field itself is not assigned
    // until the end of this method.
    this.providesActivityProvider = ActivityModule_ProvidesActivityFactory.create(builder.activityModule);
    this.providesGraphViewProvider = GraphManagerModule_ProvidesGraphViewFactory.create(builder.graphManagerModule);
    // The adapter factory needs the activity and graph view providers, so they are assigned on the
    // two lines above.
    this.providesAdapterProvider = DoubleCheck.provider(InputModule_ProvidesAdapterFactory.create(builder.inputModule, providesActivityProvider, providesGraphViewProvider));
    this.providesSignalManagerInterfaceProvider = GraphManagerModule_ProvidesSignalManagerInterfaceFactory.create(builder.graphManagerModule);
    this.providesMarkerManagerInterfaceProvider = GraphManagerModule_ProvidesMarkerManagerInterfaceFactory.create(builder.graphManagerModule);
    // The listener receives the memoized adapter provider, so the adapter it works with is the
    // same one later injected into the activity as its input interface.
    this.provideTouchInputListenerProvider = DoubleCheck.provider(InputModule_ProvideTouchInputListenerFactory.create(builder.inputModule, providesActivityProvider, providesGraphViewProvider, providesSignalManagerInterfaceProvider, providesMarkerManagerInterfaceProvider, providesAdapterProvider));
    // One trigger driver, on the shared adapter, for the recall and the drawer page alike.
    this.providesTriggerPreferencesDriverProvider = DoubleCheck.provider(TriggerPreferencesModule_ProvidesTriggerPreferencesDriverFactory.create(builder.triggerPreferencesModule, providesActivityProvider, providesGraphViewProvider, providesSignalManagerInterfaceProvider, providesAdapterProvider));
    // Holds its own reference to the parent, taken from the builder, so it does not depend on the
    // applicationComponent field assigned further down.
    this.getApplicationProvider = new ApplicationProvider(builder.applicationComponent);
    this.providesCommonSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidesCommonSharedPreferencesFactory.create(builder.preferencesModule, getApplicationProvider));
    // The assessment storage, and the common preferences it reads, are each created once per
    // component.
    this.providesAssessmentStorageProvider = DoubleCheck.provider(PreferencesModule_ProvidesAssessmentStorageFactory.create(builder.preferencesModule, providesCommonSharedPreferencesProvider));
    // Used directly by getGson and the injection methods to read parent services at call time.
    this.applicationComponent = builder.applicationComponent;
    this.providesUnitSharedPreferencesProvider = DoubleCheck.provider(UnitModule_ProvidesUnitSharedPreferencesFactory.create(builder.unitModule, getApplicationProvider));
    // Pressure and flow displays share the memoized unit preferences, so both preferences read
    // from one SharedPreferences instance.
    this.providesPressureDisplayProvider = DoubleCheck.provider(UnitModule_ProvidesPressureDisplayFactory.create(builder.unitModule, providesUnitSharedPreferencesProvider));
    this.providesFlowDisplayProvider = DoubleCheck.provider(UnitModule_ProvidesFlowDisplayFactory.create(builder.unitModule, providesUnitSharedPreferencesProvider));
    // These three are only read by getters that run during injection, after construction, so
    // assigning them last is harmless.
    this.fftPreferencesModule = builder.fftPreferencesModule;
    this.activityModule = builder.activityModule;
    this.triggerPreferencesModule = builder.triggerPreferencesModule;
  }

  /**
   * Each inject entry point delegates to a private helper that sets members in a fixed order. The
   * helper's return value is ignored.
   */
  @Override
  public void inject(SurveyUltrasoundActivity surveyUltrasoundActivity) {
    injectSurveyUltrasoundActivity(surveyUltrasoundActivity);
  }

  @Override
  public void inject(FftPreferencesRecall fftPreferencesRecall) {
    injectFftPreferencesRecall(fftPreferencesRecall);
  }

  @Override
  public void inject(TriggerPreferencesRecall triggerPreferencesRecall) {
    injectTriggerPreferencesRecall(triggerPreferencesRecall);
  }

  @Override
  public void inject(FftPreferences fftPreferences) {
    injectFftPreferences(fftPreferences);
  }

  @Override
  public void inject(TriggerPreferences triggerPreferences) {
    injectTriggerPreferences(triggerPreferences);
  }

  /**
   * Passes the parent's Gson through. A null from the parent becomes a NullPointerException here
   * rather than a null return.
   */
  @Override
  public Gson getGson() {
    return Preconditions.checkNotNull(applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Graph-related members come straight from the graph module on each call. The adapter, touch
   * listener, assessment storage and unit displays come from memoized providers, and the auth
   * service, dB calculator and Gson are read from the parent component.
   */
  private SurveyUltrasoundActivity injectSurveyUltrasoundActivity(SurveyUltrasoundActivity instance) {
    SurveyUltrasoundActivity_MembersInjector.injectGraphViewInterface(instance, GraphManagerModule_ProvidesGraphViewFactory.proxyProvidesGraphView(graphManagerModule));
    SurveyUltrasoundActivity_MembersInjector.injectMarkerManagerInterface(instance, GraphManagerModule_ProvidesMarkerManagerInterfaceFactory.proxyProvidesMarkerManagerInterface(graphManagerModule));
    SurveyUltrasoundActivity_MembersInjector.injectSignalManagerInterface(instance, GraphManagerModule_ProvidesSignalManagerInterfaceFactory.proxyProvidesSignalManagerInterface(graphManagerModule));
    SurveyUltrasoundActivity_MembersInjector.injectBackgroundManagerInterface(instance, GraphManagerModule_ProvidesBackgroundManagerInterfaceFactory.proxyProvidesBackgroundManagerInterface(graphManagerModule));
    // The first injection builds the adapter. Any later injection through this component, or any
    // use by the touch listener or trigger driver, returns that same instance.
    SurveyUltrasoundActivity_MembersInjector.injectNfxInputInterface(instance, providesAdapterProvider.get());
    SurveyUltrasoundActivity_MembersInjector.injectSpecscopeTouchListener(instance, provideTouchInputListenerProvider.get());
    SurveyUltrasoundActivity_MembersInjector.injectAssessmentRef(instance, providesAssessmentStorageProvider.get());
    // If a parent service is null, the NullPointerException thrown here leaves the members set on
    // the earlier lines already in place on the instance.
    SurveyUltrasoundActivity_MembersInjector.injectAuthService(instance, Preconditions.checkNotNull(applicationComponent.getAuthService(), "Cannot return null from a non-@Nullable component method"));
    SurveyUltrasoundActivity_MembersInjector.injectDbAverageCalculator(instance, Preconditions.checkNotNull(applicationComponent.getDbAverageCalculator(), "Cannot return null from a non-@Nullable component method"));
    SurveyUltrasoundActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    SurveyUltrasoundActivity_MembersInjector.injectPressureDisplay(instance, providesPressureDisplayProvider.get());
    SurveyUltrasoundActivity_MembersInjector.injectFlowDisplay(instance, providesFlowDisplayProvider.get());
    return instance;
  }

  /**
   * Gets its own FFT driver and three FFT preferences, each built for this call through the
   * module, plus the current activity.
   */
  private FftPreferencesRecall injectFftPreferencesRecall(FftPreferencesRecall instance) {
    FftPreferencesRecall_MembersInjector.injectFftPreferencesDriver(instance, getFftPreferencesDriver());
    // The activity is requested straight from the module, the same source the FFT driver and
    // preferences were given.
    FftPreferencesRecall_MembersInjector.injectActivity(instance, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule));
    FftPreferencesRecall_MembersInjector.injectFrequencyAxisScalePreference(instance, getFrequencyAxisPreference());
    FftPreferencesRecall_MembersInjector.injectShowMarkersPreference(instance, getShowMarkersPreference());
    FftPreferencesRecall_MembersInjector.injectDbAverageLimits(instance, getDbAverageLimitsPreference());
    return instance;
  }

  /**
   * Mirrors injectTriggerPreferences. Both get the component's one driver.
   */
  private TriggerPreferencesRecall injectTriggerPreferencesRecall(TriggerPreferencesRecall instance) {
    TriggerPreferencesRecall_MembersInjector.injectTriggerPreferencesDriver(instance, providesTriggerPreferencesDriverProvider.get());
    TriggerPreferencesRecall_MembersInjector.injectPeakHoldEnabledPreference(instance, getPeakHoldEnabledPreference());
    TriggerPreferencesRecall_MembersInjector.injectPeakHoldTimeoutPreference(instance, getPeakHoldTimeoutPreference());
    TriggerPreferencesRecall_MembersInjector.injectHoldOffEnabledPreference(instance, getHoldOffEnabledPreference());
    TriggerPreferencesRecall_MembersInjector.injectHoldOffTimeoutPreference(instance, getHoldOffTimeoutPreference());
    return instance;
  }

  /**
   * Same wiring as the FFT recall except that no activity is injected. The driver here is a
   * separate call to the module from the one the recall received.
   */
  private FftPreferences injectFftPreferences(FftPreferences instance) {
    FftPreferences_MembersInjector.injectFftPreferencesDriver(instance, getFftPreferencesDriver());
    FftPreferences_MembersInjector.injectFrequencyAxisScalePreference(instance, getFrequencyAxisPreference());
    FftPreferences_MembersInjector.injectShowMarkersPreference(instance, getShowMarkersPreference());
    FftPreferences_MembersInjector.injectDbAverageLimits(instance, getDbAverageLimitsPreference());
    return instance;
  }

  /**
   * The driver comes from the memoized provider, so this page and TriggerPreferencesRecall share
   * one driver, while the four preferences are built afresh on each injection.
   */
  private TriggerPreferences injectTriggerPreferences(TriggerPreferences instance) {
    TriggerPreferences_MembersInjector.injectTriggerPreferencesDriver(instance, providesTriggerPreferencesDriverProvider.get());
    TriggerPreferences_MembersInjector.injectPeakHoldEnabledPreference(instance, getPeakHoldEnabledPreference());
    TriggerPreferences_MembersInjector.injectPeakHoldTimeoutPreference(instance, getPeakHoldTimeoutPreference());
    TriggerPreferences_MembersInjector.injectHoldOffEnabledPreference(instance, getHoldOffEnabledPreference());
    TriggerPreferences_MembersInjector.injectHoldOffTimeoutPreference(instance, getHoldOffTimeoutPreference());
    return instance;
  }

  /**
   * Collects modules and the parent component. Setters can be called in any order, and build
   * applies defaults and required checks at the end.
   */
  public static final class Builder {
    private GraphManagerModule graphManagerModule;

    private ActivityModule activityModule;

    private InputModule inputModule;

    private PreferencesModule preferencesModule;

    private ApplicationComponent applicationComponent;

    private UnitModule unitModule;

    private FftPreferencesModule fftPreferencesModule;

    private TriggerPreferencesModule triggerPreferencesModule;

    private Builder() {
    }

    /**
     * Example: with only the graph module, activity module and parent component set, build creates
     * a new InputModule, PreferencesModule, UnitModule, FftPreferencesModule and
     * TriggerPreferencesModule, then constructs the component. If the graph or activity module is
     * missing, build throws IllegalStateException before anything is filled in.
     */
    public ActivityUltrasoundComponent build() {
      if (graphManagerModule == null) {
        throw new IllegalStateException(GraphManagerModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // These five modules have no-argument constructors, so a default is created whenever the
      // caller did not supply one.
      if (inputModule == null) {
        this.inputModule = new InputModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (unitModule == null) {
        this.unitModule = new UnitModule();
      }
      if (fftPreferencesModule == null) {
        this.fftPreferencesModule = new FftPreferencesModule();
      }
      if (triggerPreferencesModule == null) {
        this.triggerPreferencesModule = new TriggerPreferencesModule();
      }
      // Checked after the defaults are filled in. If this throws, the builder keeps the default
      // modules it just created, and a later setter call still replaces them.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityUltrasoundComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull, which throws a NullPointerException. Calling
     * a setter twice keeps the last value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder inputModule(InputModule inputModule) {
      this.inputModule = Preconditions.checkNotNull(inputModule);
      return this;
    }

    public Builder unitModule(UnitModule unitModule) {
      this.unitModule = Preconditions.checkNotNull(unitModule);
      return this;
    }

    public Builder fftPreferencesModule(FftPreferencesModule fftPreferencesModule) {
      this.fftPreferencesModule = Preconditions.checkNotNull(fftPreferencesModule);
      return this;
    }

    public Builder triggerPreferencesModule(TriggerPreferencesModule triggerPreferencesModule) {
      this.triggerPreferencesModule = Preconditions.checkNotNull(triggerPreferencesModule);
      return this;
    }

    public Builder graphManagerModule(GraphManagerModule graphManagerModule) {
      this.graphManagerModule = Preconditions.checkNotNull(graphManagerModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component to a Provider of Application, so factories that take a Provider
   * can be built before any Application lookup happens.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      // Asks the parent on every get, with no caching here. The common and unit SharedPreferences
      // providers are memoized, so this runs at most once for each of those.
      return Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
