/*
 * Fills LeakEditActivity's four injected fields from providers. injectMembers takes one fresh
 * value from each provider per call, setting gson, the assessment preference, the pressure
 * preference and the flow preference in that order. The two StringPreference fields have separate
 * providers, which keeps pressure and flow from being swapped. Each static inject method sets a
 * single field and can be used on its own.
 */
package com.evberia.uld.wastes.leak;

import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeakEditActivity_MembersInjector implements MembersInjector<LeakEditActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AssessmentPreference> assessmentRefProvider;

  private final Provider<StringPreference> pressureDisplayProvider;

  private final Provider<StringPreference> flowDisplayProvider;

  /**
   * The providers are stored, and nothing is fetched until injectMembers runs.
   */
  public LeakEditActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<AssessmentPreference> assessmentRefProvider,
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    this.gsonProvider = gsonProvider;
    this.assessmentRefProvider = assessmentRefProvider;
    this.pressureDisplayProvider = pressureDisplayProvider;
    this.flowDisplayProvider = flowDisplayProvider;
  }

  public static MembersInjector<LeakEditActivity> create(Provider<Gson> gsonProvider,
      Provider<AssessmentPreference> assessmentRefProvider,
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    return new LeakEditActivity_MembersInjector(gsonProvider, assessmentRefProvider, pressureDisplayProvider, flowDisplayProvider);
  }

  @Override
  public void injectMembers(LeakEditActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectAssessmentRef(instance, assessmentRefProvider.get());
    injectPressureDisplay(instance, pressureDisplayProvider.get());
    injectFlowDisplay(instance, flowDisplayProvider.get());
  }

  public static void injectGson(LeakEditActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAssessmentRef(LeakEditActivity instance,
      AssessmentPreference assessmentRef) {
    instance.assessmentRef = assessmentRef;
  }

  public static void injectPressureDisplay(LeakEditActivity instance,
      StringPreference pressureDisplay) {
    instance.pressureDisplay = pressureDisplay;
  }

  public static void injectFlowDisplay(LeakEditActivity instance, StringPreference flowDisplay) {
    instance.flowDisplay = flowDisplay;
  }
}
