/*
 * Fills SurveyManualActivity's five injected fields from Dagger providers: the shared dB
 * calculator, the two unit display preferences, Gson and the assessment preference. The
 * constructor or create keeps the providers. injectMembers takes one value from each and passes it
 * to the matching static inject method, which writes the package-visible field.
 * SurveyManualActivity.onCreate requests injection straight after super.onCreate, before it uses
 * gson.
 */
package com.evberia.uld.survey;

import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyManualActivity_MembersInjector implements MembersInjector<SurveyManualActivity> {
  private final Provider<DbAverageCalculator> dbAverageCalculatorProvider;

  private final Provider<StringPreference> pressureDisplayProvider;

  private final Provider<StringPreference> flowDisplayProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AssessmentPreference> assessmentRefProvider;

  public SurveyManualActivity_MembersInjector(Provider<DbAverageCalculator> dbAverageCalculatorProvider, Provider<StringPreference> pressureDisplayProvider, Provider<StringPreference> flowDisplayProvider, Provider<Gson> gsonProvider, Provider<AssessmentPreference> assessmentRefProvider) {
    this.dbAverageCalculatorProvider = dbAverageCalculatorProvider;
    this.pressureDisplayProvider = pressureDisplayProvider;
    this.flowDisplayProvider = flowDisplayProvider;
    this.gsonProvider = gsonProvider;
    this.assessmentRefProvider = assessmentRefProvider;
  }

  public static MembersInjector<SurveyManualActivity> create(Provider<DbAverageCalculator> dbAverageCalculatorProvider, Provider<StringPreference> pressureDisplayProvider, Provider<StringPreference> flowDisplayProvider, Provider<Gson> gsonProvider, Provider<AssessmentPreference> assessmentRefProvider) {
    return new SurveyManualActivity_MembersInjector(dbAverageCalculatorProvider, pressureDisplayProvider, flowDisplayProvider, gsonProvider, assessmentRefProvider);
  }

  @Override
  public void injectMembers(SurveyManualActivity instance) {
    // Each injection pulls values from the providers; whether the activity shares its calculator
    // with the ultrasound survey is decided by the binding's scope.
    injectDbAverageCalculator(instance, dbAverageCalculatorProvider.get());
    // pressureDisplay and flowDisplay share the type StringPreference, so only the order of the
    // two constructor arguments keeps them apart. The @Named qualifiers on the activity's fields
    // decide which provider fills which slot.
    injectPressureDisplay(instance, pressureDisplayProvider.get());
    injectFlowDisplay(instance, flowDisplayProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAssessmentRef(instance, assessmentRefProvider.get());
  }

  public static void injectDbAverageCalculator(SurveyManualActivity instance, DbAverageCalculator dbAverageCalculator) {
    instance.dbAverageCalculator = dbAverageCalculator;
  }

  public static void injectPressureDisplay(SurveyManualActivity instance, StringPreference pressureDisplay) {
    instance.pressureDisplay = pressureDisplay;
  }

  public static void injectFlowDisplay(SurveyManualActivity instance, StringPreference flowDisplay) {
    instance.flowDisplay = flowDisplay;
  }

  public static void injectGson(SurveyManualActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAssessmentRef(SurveyManualActivity instance, AssessmentPreference assessmentRef) {
    instance.assessmentRef = assessmentRef;
  }
}
