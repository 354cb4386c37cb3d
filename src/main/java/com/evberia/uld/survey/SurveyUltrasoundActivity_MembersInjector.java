/*
 * Fills the dependency fields of the ultrasound survey activity from Dagger providers. The
 * providers are supplied once, through the constructor or create, and stored. Each later call to
 * injectMembers pulls one value from each provider and writes it straight into the activity's
 * field through the static inject methods. Whether get returns a fresh or a shared object depends
 * on how each provider is bound elsewhere. Because the fields are assigned directly, the
 * activity's injected fields cannot be private.
 */
package com.evberia.uld.survey;

import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.google.gson.Gson;
import com.nfx.android.graph.androidgraph.BackgroundManagerInterface;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;
import com.nfx.android.graph.graphuserinput.TouchInput;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the twelve providers, so one injector can inject any number of activity
 * instances.
 */
public final class SurveyUltrasoundActivity_MembersInjector implements MembersInjector<SurveyUltrasoundActivity> {
  private final Provider<GraphViewInterface> graphViewInterfaceProvider;

  private final Provider<MarkerManagerInterface> markerManagerInterfaceProvider;

  private final Provider<SignalManagerInterface> signalManagerInterfaceProvider;

  private final Provider<BackgroundManagerInterface> backgroundManagerInterfaceProvider;

  private final Provider<TarsosDspToNfxAudioEventAdapter> nfxInputInterfaceProvider;

  private final Provider<TouchInput.TouchListener> specscopeTouchListenerProvider;

  private final Provider<AssessmentPreference> assessmentRefProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DbAverageCalculator> dbAverageCalculatorProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The two StringPreference providers share a type and are told apart only by their position in
   * the constructor and create parameter lists. Swapping them at a call site still compiles but
   * crosses the pressure and flow display settings.
   */
  private final Provider<StringPreference> pressureDisplayProvider;

  private final Provider<StringPreference> flowDisplayProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public SurveyUltrasoundActivity_MembersInjector(
      Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<BackgroundManagerInterface> backgroundManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> nfxInputInterfaceProvider,
      Provider<TouchInput.TouchListener> specscopeTouchListenerProvider,
      Provider<AssessmentPreference> assessmentRefProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DbAverageCalculator> dbAverageCalculatorProvider, Provider<Gson> gsonProvider,
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    this.graphViewInterfaceProvider = graphViewInterfaceProvider;
    this.markerManagerInterfaceProvider = markerManagerInterfaceProvider;
    this.signalManagerInterfaceProvider = signalManagerInterfaceProvider;
    this.backgroundManagerInterfaceProvider = backgroundManagerInterfaceProvider;
    this.nfxInputInterfaceProvider = nfxInputInterfaceProvider;
    this.specscopeTouchListenerProvider = specscopeTouchListenerProvider;
    this.assessmentRefProvider = assessmentRefProvider;
    this.authServiceProvider = authServiceProvider;
    this.dbAverageCalculatorProvider = dbAverageCalculatorProvider;
    this.gsonProvider = gsonProvider;
    this.pressureDisplayProvider = pressureDisplayProvider;
    this.flowDisplayProvider = flowDisplayProvider;
  }

  /**
   * Static factory that returns a new injector over the same twelve providers, passed through in
   * the same order the constructor expects.
   */
  public static MembersInjector<SurveyUltrasoundActivity> create(Provider<GraphViewInterface> graphViewInterfaceProvider,
      Provider<MarkerManagerInterface> markerManagerInterfaceProvider,
      Provider<SignalManagerInterface> signalManagerInterfaceProvider,
      Provider<BackgroundManagerInterface> backgroundManagerInterfaceProvider,
      Provider<TarsosDspToNfxAudioEventAdapter> nfxInputInterfaceProvider,
      Provider<TouchInput.TouchListener> specscopeTouchListenerProvider,
      Provider<AssessmentPreference> assessmentRefProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DbAverageCalculator> dbAverageCalculatorProvider, Provider<Gson> gsonProvider,
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    return new SurveyUltrasoundActivity_MembersInjector(graphViewInterfaceProvider, markerManagerInterfaceProvider, signalManagerInterfaceProvider, backgroundManagerInterfaceProvider, nfxInputInterfaceProvider, specscopeTouchListenerProvider, assessmentRefProvider, authServiceProvider, dbAverageCalculatorProvider, gsonProvider, pressureDisplayProvider, flowDisplayProvider);
  }

  /**
   * Calls get on every provider each time an activity is injected, so any failure inside a
   * provider surfaces here. The assignments run in declaration order, but none of them reads
   * another field, so the order does not affect the result.
   */
  @Override
  public void injectMembers(SurveyUltrasoundActivity instance) {
    // A null returned by a provider is stored as is, since the inject methods perform no checks.
    injectGraphViewInterface(instance, graphViewInterfaceProvider.get());
    injectMarkerManagerInterface(instance, markerManagerInterfaceProvider.get());
    injectSignalManagerInterface(instance, signalManagerInterfaceProvider.get());
    injectBackgroundManagerInterface(instance, backgroundManagerInterfaceProvider.get());
    injectNfxInputInterface(instance, nfxInputInterfaceProvider.get());
    injectSpecscopeTouchListener(instance, specscopeTouchListenerProvider.get());
    injectAssessmentRef(instance, assessmentRefProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectDbAverageCalculator(instance, dbAverageCalculatorProvider.get());
    injectGson(instance, gsonProvider.get());
    // The last two values both come from StringPreference providers and must go to the matching
    // field, pressure first and then flow.
    injectPressureDisplay(instance, pressureDisplayProvider.get());
    injectFlowDisplay(instance, flowDisplayProvider.get());
  }

  /**
   * Like the other static inject methods, this sets a single field and lets callers assign one
   * dependency without running the full injection.
   */
  public static void injectGraphViewInterface(SurveyUltrasoundActivity instance,
      GraphViewInterface graphViewInterface) {
    instance.graphViewInterface = graphViewInterface;
  }

  public static void injectMarkerManagerInterface(SurveyUltrasoundActivity instance,
      MarkerManagerInterface markerManagerInterface) {
    instance.markerManagerInterface = markerManagerInterface;
  }

  public static void injectSignalManagerInterface(SurveyUltrasoundActivity instance,
      SignalManagerInterface signalManagerInterface) {
    instance.signalManagerInterface = signalManagerInterface;
  }

  public static void injectBackgroundManagerInterface(SurveyUltrasoundActivity instance,
      BackgroundManagerInterface backgroundManagerInterface) {
    instance.backgroundManagerInterface = backgroundManagerInterface;
  }

  public static void injectNfxInputInterface(SurveyUltrasoundActivity instance,
      TarsosDspToNfxAudioEventAdapter nfxInputInterface) {
    instance.nfxInputInterface = nfxInputInterface;
  }

  public static void injectSpecscopeTouchListener(SurveyUltrasoundActivity instance,
      TouchInput.TouchListener specscopeTouchListener) {
    instance.specscopeTouchListener = specscopeTouchListener;
  }

  public static void injectAssessmentRef(SurveyUltrasoundActivity instance,
      AssessmentPreference assessmentRef) {
    instance.assessmentRef = assessmentRef;
  }

  /**
   * Assigns the authentication service only; it is not called during injection.
   */
  public static void injectAuthService(SurveyUltrasoundActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectDbAverageCalculator(SurveyUltrasoundActivity instance,
      DbAverageCalculator dbAverageCalculator) {
    instance.dbAverageCalculator = dbAverageCalculator;
  }

  /**
   * The Gson instance is stored as given; injection does not configure it.
   */
  public static void injectGson(SurveyUltrasoundActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Receives the value pulled from pressureDisplayProvider in injectMembers.
   */
  public static void injectPressureDisplay(SurveyUltrasoundActivity instance,
      StringPreference pressureDisplay) {
    instance.pressureDisplay = pressureDisplay;
  }

  /**
   * Receives the value pulled from flowDisplayProvider, the second StringPreference provider.
   */
  public static void injectFlowDisplay(SurveyUltrasoundActivity instance,
      StringPreference flowDisplay) {
    instance.flowDisplay = flowDisplay;
  }
}
