/*
 * Connects MainActivity's layout to the activity. The constructor looks up each required view by
 * id, stores twelve of them in the activity's fields, and attaches click listeners that call the
 * activity's handler methods. Every view that gets a listener is also kept in this binding,
 * including buttons the activity has no field for, so unbind can detach all fifteen listeners and
 * clear the activity's fields. Construct the binding only after the content view is set, and call
 * unbind only once, because a second call throws.
 */
package com.evberia.uld;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind also checks it to detect that the bindings were already
   * cleared.
   */
  private MainActivity target;

  /**
   * This field and the fourteen below hold the clickable views only so unbind can remove their
   * listeners. For the survey, edit, repair, calculator, conversion, close, logout and settings
   * buttons, this is the only reference kept.
   */
  private View openAssessmentView;

  private View syncButtonView;

  private View linkAssessmentView;

  private View surveyUltrasoundView;

  private View surveyManualView;

  private View surveyArtificialDemandView;

  private View surveyInappropriateUseView;

  private View editLeaksView;

  private View repairView;

  private View editEndUsesView;

  private View leakCalculatorView;

  private View unitConversionView;

  private View closeAssessmentView;

  private View logoutView;

  private View settingsButtonView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's view
    // hierarchy. Calling this before setContentView makes the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the quoted text
    // names the field in that message. A layout that lacks any of these ids therefore fails at
    // bind time rather than later with a null field.
    target.assessmentCardView = Utils.findRequiredView(source, R.id.assessment_card, "field 'assessmentCardView'");
    view = Utils.findRequiredView(source, R.id.open_assessment, "field 'openAssessmentButton' and method 'linkAssessment'");
    // castView throws IllegalStateException if the found view is not a Button. The uncast view is
    // kept separately for the listener and for unbind.
    target.openAssessmentButton = Utils.castView(view, R.id.open_assessment, "field 'openAssessmentButton'", Button.class);
    openAssessmentView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // handles a reset it posts, so a quick double tap calls linkAssessment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkAssessment();
      }
    });
    target.assessmentTitleView = Utils.findRequiredViewAsType(source, R.id.assessment_title, "field 'assessmentTitleView'", TextView.class);
    target.systemNameView = Utils.findRequiredViewAsType(source, R.id.system_name, "field 'systemNameView'", TextView.class);
    target.assessmentSummaryView = Utils.findRequiredViewAsType(source, R.id.assessment_summary, "field 'assessmentSummaryView'", TextView.class);
    target.assessmentEntitiesView = Utils.findRequiredViewAsType(source, R.id.assessment_entities, "field 'assessmentEntitiesView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sync_button, "field 'syncButton' and method 'syncButtonClick'");
    target.syncButton = Utils.castView(view, R.id.sync_button, "field 'syncButton'", ImageButton.class);
    syncButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncButtonClick();
      }
    });
    target.syncStatusView = Utils.findRequiredViewAsType(source, R.id.sync_status, "field 'syncStatusView'", TextView.class);
    // This button calls the same handler as open_assessment, so both buttons lead to
    // linkAssessment.
    view = Utils.findRequiredView(source, R.id.link_assessment, "field 'linkAssessmentButton' and method 'linkAssessment'");
    target.linkAssessmentButton = Utils.castView(view, R.id.link_assessment, "field 'linkAssessmentButton'", ImageButton.class);
    linkAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkAssessment();
      }
    });
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameView'", TextView.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", ViewGroup.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionView'", TextView.class);
    // From here on, views only get a listener and are never stored on the activity. The quoted
    // text is used only in error messages, and the id alone chooses the view.
    view = Utils.findRequiredView(source, R.id.survey_ultrasound, "method 'surveyUltrasoundButtonClick'");
    surveyUltrasoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surveyUltrasoundButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.survey_manual, "method 'surveyManualButtonClick'");
    surveyManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surveyManualButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.survey_artificial_demand, "method 'surveyArtificialDemandButtonClick'");
    surveyArtificialDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surveyArtificialDemandButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.survey_inappropriate_use, "method 'surveyInappropriateUseButtonClick'");
    surveyInappropriateUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surveyInappropriateUseButtonClick();
      }
    });
    // The edit_leaks id is wired to editButtonClick. Renaming the handler means changing this
    // call, not the quoted string.
    view = Utils.findRequiredView(source, R.id.edit_leaks, "method 'editButtonClick'");
    editLeaksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.repair, "method 'repairButtonClick'");
    repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repairButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end_uses, "method 'editEndUsesButtonClick'");
    editEndUsesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editEndUsesButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leak_calculator, "method 'leakButtonClick'");
    leakCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leakButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_conversion, "method 'unitButtonClick'");
    unitConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unitButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_assessment, "method 'closeAssessmentButtonClick'");
    closeAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAssessmentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'logoutButtonClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutButtonClick();
      }
    });
    // The last binding. Any view added here also needs a field above and a matching release in
    // unbind, or its listener stays attached.
    view = Utils.findRequiredView(source, R.id.settings_button, "method 'settingsButtonClick'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields are released, so a repeated unbind fails here
    // instead of running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields sees null. Clearing them lets the
    // views be collected even if the activity object lives on.
    target.assessmentCardView = null;
    target.openAssessmentButton = null;
    target.assessmentTitleView = null;
    target.systemNameView = null;
    target.assessmentSummaryView = null;
    target.assessmentEntitiesView = null;
    target.syncButton = null;
    target.syncStatusView = null;
    target.linkAssessmentButton = null;
    target.usernameView = null;
    target.authLayout = null;
    target.versionView = null;

    // Removing each listener drops the anonymous class's reference to target, which would
    // otherwise keep the activity reachable through its views.
    openAssessmentView.setOnClickListener(null);
    openAssessmentView = null;
    syncButtonView.setOnClickListener(null);
    syncButtonView = null;
    linkAssessmentView.setOnClickListener(null);
    linkAssessmentView = null;
    surveyUltrasoundView.setOnClickListener(null);
    surveyUltrasoundView = null;
    surveyManualView.setOnClickListener(null);
    surveyManualView = null;
    surveyArtificialDemandView.setOnClickListener(null);
    surveyArtificialDemandView = null;
    surveyInappropriateUseView.setOnClickListener(null);
    surveyInappropriateUseView = null;
    editLeaksView.setOnClickListener(null);
    editLeaksView = null;
    repairView.setOnClickListener(null);
    repairView = null;
    editEndUsesView.setOnClickListener(null);
    editEndUsesView = null;
    leakCalculatorView.setOnClickListener(null);
    leakCalculatorView = null;
    unitConversionView.setOnClickListener(null);
    unitConversionView = null;
    closeAssessmentView.setOnClickListener(null);
    closeAssessmentView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
