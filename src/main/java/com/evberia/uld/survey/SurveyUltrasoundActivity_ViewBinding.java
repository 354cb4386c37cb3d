/*
 * Binds the ultrasound survey activity's fields to the views in its layout with Butter Knife: the
 * toolbar, the graph, a touch surface, the average button, and two sets of relative and absolute
 * dB average views. The constructor resolves each view by resource id and stores it on the
 * activity. unbind clears those fields and can run only once per binding. The toolbar,
 * db_average_button, ca_values and calculation_value_views ids are the same ones the manual survey
 * binding looks up.
 */
package com.evberia.uld.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nfx.android.graph.androidgraph.GraphManager;

public class SurveyUltrasoundActivity_ViewBinding implements Unbinder {
  private SurveyUltrasoundActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs.
   */
  public SurveyUltrasoundActivity_ViewBinding(SurveyUltrasoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or any view of an unexpected class, ends binding with an exception
   * that names the quoted field.
   */
  public SurveyUltrasoundActivity_ViewBinding(SurveyUltrasoundActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.graphManager = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'graphManager'", GraphManager.class);
    // Unlike the other lookups, this one checks only that the view exists. The field receives a
    // plain View with no type check.
    target.touchInputView = Utils.findRequiredView(source, R.id.touch_input_view, "field 'touchInputView'");
    target.calculateAverageFab = Utils.findRequiredViewAsType(source, R.id.db_average_button, "field 'calculateAverageFab'", FloatingActionButton.class);
    target.relativeDbAverageProceedView = Utils.findRequiredViewAsType(source, R.id.relative_db_average_proceed, "field 'relativeDbAverageProceedView'", TextView.class);
    target.relativeDbAverageView = Utils.findRequiredViewAsType(source, R.id.relative_db_average_value, "field 'relativeDbAverageView'", TextView.class);
    target.relativeDbAverageUnitView = Utils.findRequiredViewAsType(source, R.id.relative_db_average_unit, "field 'relativeDbAverageUnitView'", TextView.class);
    // Each of the relative and absolute groups binds four views with parallel ids: a proceed
    // label, a value, a unit, and a background layout.
    target.relativeDbAverageBackground = Utils.findRequiredViewAsType(source, R.id.relative_db_average_background, "field 'relativeDbAverageBackground'", LinearLayout.class);
    target.absoluteDbAverageProceedView = Utils.findRequiredViewAsType(source, R.id.absolute_db_average_proceed, "field 'absoluteDbAverageProceedView'", TextView.class);
    target.absoluteDbAverageView = Utils.findRequiredViewAsType(source, R.id.absolute_db_average_value, "field 'absoluteDbAverageView'", TextView.class);
    target.absoluteDbAverageUnitView = Utils.findRequiredViewAsType(source, R.id.absolute_db_average_unit, "field 'absoluteDbAverageUnitView'", TextView.class);
    target.absoluteDbAverageBackground = Utils.findRequiredViewAsType(source, R.id.absolute_db_average_background, "field 'absoluteDbAverageBackground'", LinearLayout.class);
    target.caValuesHolder = Utils.findRequiredViewAsType(source, R.id.ca_values, "field 'caValuesHolder'", LinearLayoutCompat.class);
    target.calculationValueViews = Utils.findRequiredViewAsType(source, R.id.calculation_value_views, "field 'calculationValueViews'", LinearLayoutCompat.class);
    // The drawer layout is looked up under the same source as the other views, so it must sit
    // inside the searched hierarchy.
    target.graphDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'graphDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any field is reset.
    // Because of that, a repeated call fails at the null check instead of clearing the fields a
    // second time.
    SurveyUltrasoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a field added to one method must also
    // be added to the other.
    target.toolbar = null;
    target.graphManager = null;
    target.touchInputView = null;
    target.calculateAverageFab = null;
    target.relativeDbAverageProceedView = null;
    target.relativeDbAverageView = null;
    target.relativeDbAverageUnitView = null;
    target.relativeDbAverageBackground = null;
    target.absoluteDbAverageProceedView = null;
    target.absoluteDbAverageView = null;
    target.absoluteDbAverageUnitView = null;
    target.absoluteDbAverageBackground = null;
    target.caValuesHolder = null;
    target.calculationValueViews = null;
    target.graphDrawerLayout = null;
  }
}
