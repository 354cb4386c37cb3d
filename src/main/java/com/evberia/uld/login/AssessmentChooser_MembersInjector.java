/*
 * Fills the four injectable fields of an AssessmentChooser from Dagger providers. The constructor
 * or create keeps one Provider per field, and injectMembers asks each provider for a value and
 * hands it to the matching static inject method, which assigns the field directly. The static
 * methods also let a component set a single field without an injector instance, which is why the
 * target fields must be visible from this package.
 */
package com.evberia.uld.login;

import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentChooser_MembersInjector implements MembersInjector<AssessmentChooser> {
  private final Provider<AssessmentControllerApi> assessmentControllerProvider;

  private final Provider<WasteControllerApi> wasteControllerProvider;

  private final Provider<AssessmentPreference> assessmentRefProvider;

  private final Provider<Gson> gsonProvider;

  public AssessmentChooser_MembersInjector(Provider<AssessmentControllerApi> assessmentControllerProvider, Provider<WasteControllerApi> wasteControllerProvider, Provider<AssessmentPreference> assessmentRefProvider, Provider<Gson> gsonProvider) {
    this.assessmentControllerProvider = assessmentControllerProvider;
    this.wasteControllerProvider = wasteControllerProvider;
    this.assessmentRefProvider = assessmentRefProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AssessmentChooser> create(Provider<AssessmentControllerApi> assessmentControllerProvider, Provider<WasteControllerApi> wasteControllerProvider, Provider<AssessmentPreference> assessmentRefProvider, Provider<Gson> gsonProvider) {
    return new AssessmentChooser_MembersInjector(assessmentControllerProvider, wasteControllerProvider, assessmentRefProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AssessmentChooser instance) {
    // get() is called on every provider at each injection, so whether two choosers share an
    // instance is decided by how each binding is scoped, not by this class.
    injectAssessmentController(instance, assessmentControllerProvider.get());
    injectWasteController(instance, wasteControllerProvider.get());
    injectAssessmentRef(instance, assessmentRefProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Plain assignment with no null check; whatever the provider returned is stored as it is.
   */
  public static void injectAssessmentController(AssessmentChooser instance, AssessmentControllerApi assessmentController) {
    instance.assessmentController = assessmentController;
  }

  public static void injectWasteController(AssessmentChooser instance, WasteControllerApi wasteController) {
    instance.wasteController = wasteController;
  }

  public static void injectAssessmentRef(AssessmentChooser instance, AssessmentPreference assessmentRef) {
    instance.assessmentRef = assessmentRef;
  }

  public static void injectGson(AssessmentChooser instance, Gson gson) {
    instance.gson = gson;
  }
}
