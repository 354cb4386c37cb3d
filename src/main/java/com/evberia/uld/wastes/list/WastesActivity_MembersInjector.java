/*
 * Writes the Gson instance and the assessment preference into the activity's fields. injectMembers
 * asks each provider once per call, Gson first, and the static methods set one field each without
 * an injector instance.
 */
package com.evberia.uld.wastes.list;

import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WastesActivity_MembersInjector implements MembersInjector<WastesActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AssessmentPreference> assessmentRefProvider;

  public WastesActivity_MembersInjector(Provider<Gson> gsonProvider, Provider<AssessmentPreference> assessmentRefProvider) {
    this.gsonProvider = gsonProvider;
    this.assessmentRefProvider = assessmentRefProvider;
  }

  /**
   * Keeps the providers only; none of them is called until injectMembers runs.
   */
  public static MembersInjector<WastesActivity> create(Provider<Gson> gsonProvider, Provider<AssessmentPreference> assessmentRefProvider) {
    return new WastesActivity_MembersInjector(gsonProvider, assessmentRefProvider);
  }

  @Override
  public void injectMembers(WastesActivity instance) {
    // Gson goes in before assessmentRef, though neither field depends on the other.
    injectGson(instance, gsonProvider.get());
    injectAssessmentRef(instance, assessmentRefProvider.get());
  }

  public static void injectGson(WastesActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAssessmentRef(WastesActivity instance, AssessmentPreference assessmentRef) {
    instance.assessmentRef = assessmentRef;
  }
}
