/*
 * Connects an activity's fields to the views in its layout using the Butter Knife library. The
 * constructor looks up each view by resource id and assigns it to the matching field on the
 * activity, and unbind later sets those same fields back to null. A binding can be unbound once;
 * the unbind method throws if it is called again.
 */
package com.evberia.uld.survey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SurveyManualActivity_ViewBinding implements Unbinder {
  private SurveyManualActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched. It
   * must be called after the activity has set its content view, or the lookups fail.
   */
  public SurveyManualActivity_ViewBinding(SurveyManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the quoted field if the id is not under source or
   * the view has another type. A missing view therefore stops binding instead of leaving a null
   * field.
   */
  public SurveyManualActivity_ViewBinding(SurveyManualActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.manualModeLayout = Utils.findRequiredViewAsType(source, R.id.manual_mode_layout, "field 'manualModeLayout'", ViewGroup.class);
    target.calculateAverageFab = Utils.findRequiredViewAsType(source, R.id.db_average_button, "field 'calculateAverageFab'", FloatingActionButton.class);
    target.caValuesHolder = Utils.findRequiredViewAsType(source, R.id.ca_values, "field 'caValuesHolder'", LinearLayoutCompat.class);
    target.calculationValueViews = Utils.findRequiredViewAsType(source, R.id.calculation_value_views, "field 'calculationValueViews'", LinearLayoutCompat.class);
    target.calculateButtonHint = Utils.findRequiredViewAsType(source, R.id.calculate_button_hint, "field 'calculateButtonHint'", TextView.class);
    target.manualDbAverageEdit = Utils.findRequiredViewAsType(source, R.id.manual_db_average_edit, "field 'manualDbAverageEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    SurveyManualActivity target = this.target;
    // Clearing this.target before the fields makes any second call reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds these views once unbound.
    target.toolbar = null;
    target.manualModeLayout = null;
    target.calculateAverageFab = null;
    target.caValuesHolder = null;
    target.calculationValueViews = null;
    target.calculateButtonHint = null;
    target.manualDbAverageEdit = null;
  }
}
