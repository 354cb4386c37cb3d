/*
 * Supplies Android activities and chooser screens with their dependencies, combining objects taken
 * from a parent ApplicationComponent with preference wrappers built from a preferences module and
 * a unit module. A Builder collects the modules and the required parent, and build() creates the
 * component, whose constructor runs initialize to chain memoizing providers so that each
 * SharedPreferences provider feeds the wrappers built on it. Each public inject overload forwards
 * to a private helper that fills the target's members through its members injector. Objects owned
 * by the parent are requested from it on every injection and checked for null. Preference objects
 * come from the memoizing providers, so one component hands the same instance to every screen it
 * injects.
 */
package com.evberia.uld.denpendancyinjection.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.evberia.uld.MainActivity;
import com.evberia.uld.MainActivity_MembersInjector;
import com.evberia.uld.denpendancyinjection.modules.ActivityModule;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule_ProvidesAssessmentStorageFactory;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule_ProvidesEmailStorageFactory;
import com.evberia.uld.denpendancyinjection.modules.PreferencesModule_ProvidesCommonSharedPreferencesFactory;
import com.evberia.uld.denpendancyinjection.modules.UnitModule;
import com.evberia.uld.denpendancyinjection.modules.UnitModule_ProvidesFlowDisplayFactory;
import com.evberia.uld.denpendancyinjection.modules.UnitModule_ProvidesPressureDisplayFactory;
import com.evberia.uld.denpendancyinjection.modules.UnitModule_ProvidesUnitSharedPreferencesFactory;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.login.AssessmentChooser;
import com.evberia.uld.login.AssessmentChooser_MembersInjector;
import com.evberia.uld.login.LoginActivity;
import com.evberia.uld.login.LoginActivity_MembersInjector;
import com.evberia.uld.login.SystemChooser;
import com.evberia.uld.login.SystemChooser_MembersInjector;
import com.evberia.uld.settings.SettingsActivity;
import com.evberia.uld.settings.SettingsActivity_MembersInjector;
import com.evberia.uld.survey.SurveyManualActivity;
import com.evberia.uld.survey.SurveyManualActivity_MembersInjector;
import com.evberia.uld.sync.SyncActivity;
import com.evberia.uld.sync.SyncActivity_MembersInjector;
import com.evberia.uld.wastes.artificialdemand.ArtificialDemandEditActivity;
import com.evberia.uld.wastes.artificialdemand.ArtificialDemandEditActivity_MembersInjector;
import com.evberia.uld.wastes.enduse.EndUseEditActivity;
import com.evberia.uld.wastes.enduse.EndUseEditActivity_MembersInjector;
import com.evberia.uld.wastes.enduse.EndUsesActivity;
import com.evberia.uld.wastes.enduse.EndUsesActivity_MembersInjector;
import com.evberia.uld.wastes.images.DisplayImage;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity_MembersInjector;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.evberia.uld.wastes.leak.LeakEditActivity_MembersInjector;
import com.evberia.uld.wastes.list.WastesActivity;
import com.evberia.uld.wastes.list.WastesActivity_MembersInjector;
import com.evberia.uld.wastes.waste.RepairActivity;
import com.evberia.uld.wastes.waste.RepairActivity_MembersInjector;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one set of memoized preference providers per instance, so screens injected by different
 * instances do not share preference objects.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent component, queried directly by every inject helper for Gson, the controllers, the auth
   * service and the other objects it owns.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Adapts the parent's getApplication() into a Provider so the module factories can take it. The
   * Application is looked up only when a SharedPreferences provider is first resolved, not when
   * the component is built.
   */
  private ApplicationProvider getApplicationProvider;

  /**
   * Memoized by DoubleCheck; the assessment and email storage providers both resolve through this
   * one instance.
   */
  private Provider<SharedPreferences> providesCommonSharedPreferencesProvider;

  private Provider<AssessmentPreference> providesAssessmentStorageProvider;

  private Provider<StringPreference> providesEmailStorageProvider;

  /**
   * Separate from the common preferences and memoized the same way; only the pressure and flow
   * display providers read it.
   */
  private Provider<SharedPreferences> providesUnitSharedPreferencesProvider;

  /**
   * Shared by the edit, survey and settings screens injected by this component, so they all
   * receive the same StringPreference instance.
   */
  private Provider<StringPreference> providesPressureDisplayProvider;

  private Provider<StringPreference> providesFlowDisplayProvider;

  /**
   * Private, so instances come only from Builder.build(), which guarantees applicationComponent is
   * non-null before initialize runs.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider objects it depends on at
   * the moment it is created. A dependency field must therefore be set before its dependents are
   * created, or the factory would capture null. Nothing is resolved here: the first get() on each
   * provider triggers creation.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.getApplicationProvider =
        new ApplicationProvider(builder.applicationComponent);
    // DoubleCheck.provider wraps the factory so the first get() builds the SharedPreferences and
    // every later get() returns that cached object, with thread-safe double-checked locking.
    this.providesCommonSharedPreferencesProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidesCommonSharedPreferencesFactory.create(
                builder.preferencesModule, getApplicationProvider));
    // Assessment storage and email storage both read from the single common SharedPreferences
    // instance, so both must be created after it.
    this.providesAssessmentStorageProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidesAssessmentStorageFactory.create(
                builder.preferencesModule, providesCommonSharedPreferencesProvider));
    this.providesEmailStorageProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidesEmailStorageFactory.create(
                builder.preferencesModule, providesCommonSharedPreferencesProvider));
    // Pressure and flow display settings share the unit SharedPreferences, which is separate from
    // the common one.
    this.providesUnitSharedPreferencesProvider =
        DoubleCheck.provider(
            UnitModule_ProvidesUnitSharedPreferencesFactory.create(
                builder.unitModule, getApplicationProvider));
    // Pressure and flow both take providesUnitSharedPreferencesProvider, so whichever is resolved
    // first creates the unit preferences and the other reuses them.
    this.providesPressureDisplayProvider =
        DoubleCheck.provider(
            UnitModule_ProvidesPressureDisplayFactory.create(
                builder.unitModule, providesUnitSharedPreferencesProvider));
    this.providesFlowDisplayProvider =
        DoubleCheck.provider(
            UnitModule_ProvidesFlowDisplayFactory.create(
                builder.unitModule, providesUnitSharedPreferencesProvider));
  }

  @Override
  public void inject(AssessmentChooser assessmentChooser) {
    injectAssessmentChooser(assessmentChooser);
  }

  @Override
  public void inject(SystemChooser systemChooser) {
    injectSystemChooser(systemChooser);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(WastesActivity wastesActivity) {
    injectWastesActivity(wastesActivity);
  }

  @Override
  public void inject(LeakEditActivity leakEditActivity) {
    injectLeakEditActivity(leakEditActivity);
  }

  @Override
  public void inject(EndUseEditActivity endUseEditActivity) {
    injectEndUseEditActivity(endUseEditActivity);
  }

  @Override
  public void inject(InappropriateUseEditActivity inappropriateUseEditActivity) {
    injectInappropriateUseEditActivity(inappropriateUseEditActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(RepairActivity repairActivity) {
    injectRepairActivity(repairActivity);
  }

  @Override
  public void inject(SyncActivity syncActivity) {
    injectSyncActivity(syncActivity);
  }

  @Override
  public void inject(ArtificialDemandEditActivity artificialDemandEditActivity) {
    injectArtificialDemandEditActivity(artificialDemandEditActivity);
  }

  @Override
  public void inject(EndUsesActivity endUsesActivity) {
    injectEndUsesActivity(endUsesActivity);
  }

  @Override
  public void inject(SurveyManualActivity surveyManualActivity) {
    injectSurveyManualActivity(surveyManualActivity);
  }

  @Override
  public void inject(DisplayImage displayImage) {
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  /**
   * Passes the parent's Gson through. Preconditions.checkNotNull throws NullPointerException with
   * the given message if the parent returns null; every inject helper below applies the same check
   * to each value taken from the parent.
   */
  @Override
  public Gson getGson() {
    return Preconditions.checkNotNull(
        applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets four members in order. If a parent-supplied value is null, the NullPointerException
   * leaves the members set before it already assigned and the rest unset. The assessment
   * preference comes from the memoized provider, so this chooser holds the same
   * AssessmentPreference as the wastes, main, sync and survey screens injected by this component.
   */
  private AssessmentChooser injectAssessmentChooser(AssessmentChooser instance) {
    AssessmentChooser_MembersInjector.injectAssessmentController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAssessmentControllerApi(),
            "Cannot return null from a non-@Nullable component method"));
    AssessmentChooser_MembersInjector.injectWasteController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getWasteControllerApi(),
            "Cannot return null from a non-@Nullable component method"));
    // First resolution of this provider also resolves the common SharedPreferences and, through
    // ApplicationProvider, the Application.
    AssessmentChooser_MembersInjector.injectAssessmentRef(
        instance, providesAssessmentStorageProvider.get());
    AssessmentChooser_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses only parent-supplied objects and touches no provider, so injecting this screen never
   * creates either SharedPreferences.
   */
  private SystemChooser injectSystemChooser(SystemChooser instance) {
    SystemChooser_MembersInjector.injectSystemController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSystemControllerApi(),
            "Cannot return null from a non-@Nullable component method"));
    SystemChooser_MembersInjector.injectAuthService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAuthService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Email storage is built on the common SharedPreferences, the same store that backs the
   * assessment preference, so login and MainActivity receive the same email StringPreference
   * instance.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectEmailStorage(instance, providesEmailStorageProvider.get());
    LoginActivity_MembersInjector.injectAuthService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAuthService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs Gson from the parent and the shared assessment preference; no unit preferences are
   * resolved.
   */
  private WastesActivity injectWastesActivity(WastesActivity instance) {
    WastesActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    WastesActivity_MembersInjector.injectAssessmentRef(
        instance, providesAssessmentStorageProvider.get());
    return instance;
  }

  /**
   * Draws on both preference stores: the assessment preference from the common SharedPreferences,
   * and the pressure and flow display preferences from the unit SharedPreferences. Injecting it
   * therefore creates both stores if neither has been resolved yet.
   */
  private LeakEditActivity injectLeakEditActivity(LeakEditActivity instance) {
    LeakEditActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    LeakEditActivity_MembersInjector.injectAssessmentRef(
        instance, providesAssessmentStorageProvider.get());
    LeakEditActivity_MembersInjector.injectPressureDisplay(
        instance, providesPressureDisplayProvider.get());
    LeakEditActivity_MembersInjector.injectFlowDisplay(instance, providesFlowDisplayProvider.get());
    return instance;
  }

  /**
   * Receives only Gson; this helper resolves no provider held by the component.
   */
  private EndUseEditActivity injectEndUseEditActivity(EndUseEditActivity instance) {
    EndUseEditActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Display preferences are injected before Gson here. Because the displays come from memoized
   * providers, a null Gson from the parent still leaves both display members set.
   */
  private InappropriateUseEditActivity injectInappropriateUseEditActivity(
      InappropriateUseEditActivity instance) {
    InappropriateUseEditActivity_MembersInjector.injectPressureDisplay(
        instance, providesPressureDisplayProvider.get());
    InappropriateUseEditActivity_MembersInjector.injectFlowDisplay(
        instance, providesFlowDisplayProvider.get());
    InappropriateUseEditActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Combines two memoized common-preference values (assessment and email) with two parent objects
   * (Gson and auth service).
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectAssessmentRef(
        instance, providesAssessmentStorageProvider.get());
    MainActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAuthService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAuthService(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectEmailStorage(
        instance, providesEmailStorageProvider.get());
    return instance;
  }

  /**
   * Receives only Gson, requested from the parent.
   */
  private RepairActivity injectRepairActivity(RepairActivity instance) {
    RepairActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects seven members: six requested from the parent, including the OkHttp client and the API
   * base URL, and the shared assessment preference from this component. Because parent values are
   * checked in sequence, a null returned by a later getter such as getApiBaseUrl() leaves the
   * earlier members set.
   */
  private SyncActivity injectSyncActivity(SyncActivity instance) {
    SyncActivity_MembersInjector.injectAuthService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAuthService(),
            "Cannot return null from a non-@Nullable component method"));
    SyncActivity_MembersInjector.injectAssessmentController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAssessmentControllerApi(),
            "Cannot return null from a non-@Nullable component method"));
    SyncActivity_MembersInjector.injectWasteController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getWasteControllerApi(),
            "Cannot return null from a non-@Nullable component method"));
    SyncActivity_MembersInjector.injectOkHttpClient(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getOkHttp(),
            "Cannot return null from a non-@Nullable component method"));
    SyncActivity_MembersInjector.injectAssessmentRef(
        instance, providesAssessmentStorageProvider.get());
    SyncActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    SyncActivity_MembersInjector.injectApiBaseUrl(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getApiBaseUrl(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gson is injected first, then the shared pressure and flow display preferences, which are the
   * same instances handed to the settings screen.
   */
  private ArtificialDemandEditActivity injectArtificialDemandEditActivity(
      ArtificialDemandEditActivity instance) {
    ArtificialDemandEditActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    ArtificialDemandEditActivity_MembersInjector.injectPressureDisplay(
        instance, providesPressureDisplayProvider.get());
    ArtificialDemandEditActivity_MembersInjector.injectFlowDisplay(
        instance, providesFlowDisplayProvider.get());
    return instance;
  }

  /**
   * Receives only Gson, requested from the parent.
   */
  private EndUsesActivity injectEndUsesActivity(EndUsesActivity instance) {
    EndUsesActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mixes parent objects (the average calculator and Gson) with memoized preferences from both
   * stores, so this screen can trigger creation of the common and the unit SharedPreferences.
   */
  private SurveyManualActivity injectSurveyManualActivity(SurveyManualActivity instance) {
    SurveyManualActivity_MembersInjector.injectDbAverageCalculator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDbAverageCalculator(),
            "Cannot return null from a non-@Nullable component method"));
    SurveyManualActivity_MembersInjector.injectPressureDisplay(
        instance, providesPressureDisplayProvider.get());
    SurveyManualActivity_MembersInjector.injectFlowDisplay(
        instance, providesFlowDisplayProvider.get());
    SurveyManualActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    SurveyManualActivity_MembersInjector.injectAssessmentRef(
        instance, providesAssessmentStorageProvider.get());
    return instance;
  }

  /**
   * Reads nothing from the parent; it receives the same pressure and flow StringPreference
   * instances that the edit and survey screens get from this component.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectPressureDisplay(
        instance, providesPressureDisplayProvider.get());
    SettingsActivity_MembersInjector.injectFlowDisplay(instance, providesFlowDisplayProvider.get());
    return instance;
  }

  /**
   * Keeps a reference to the parent and calls getApplication() on every get() without caching.
   * Within the component it is reached only through the two memoized SharedPreferences factories.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null Application surfaces here as NullPointerException when a SharedPreferences provider
     * is first resolved, not when build() runs.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          applicationComponent.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the inputs for one component. Both modules are optional and get default instances in
   * build(); the parent component is mandatory.
   */
  public static final class Builder {
    private PreferencesModule preferencesModule;

    private UnitModule unitModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Defaults are filled before the parent check, so
     * builder().applicationComponent(parent).build() yields a component with a fresh
     * PreferencesModule and UnitModule. Omitting the parent throws IllegalStateException. Each
     * call returns a new component with its own memoized providers.
     */
    public ActivityComponent build() {
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (unitModule == null) {
        this.unitModule = new UnitModule();
      }
      if (applicationComponent == null) {
        // The message uses the canonical type name, giving
        // "com.evberia.uld.denpendancyinjection.components.ApplicationComponent must be set".
        throw new IllegalStateException(
            com.evberia.uld.denpendancyinjection.components.ApplicationComponent.class
                .getCanonicalName()
                + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException immediately rather than falling back to the
     * default. To get the default module, leave this setter uncalled.
     */
    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder unitModule(UnitModule unitModule) {
      this.unitModule = Preconditions.checkNotNull(unitModule);
      return this;
    }

    /**
     * Required before build(); a null argument is rejected here with NullPointerException, and a
     * missing call is rejected in build() with IllegalStateException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
