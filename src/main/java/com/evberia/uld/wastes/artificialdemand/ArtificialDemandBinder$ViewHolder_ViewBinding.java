/*
 * Fills the fields of ArtificialDemandBinder.ViewHolder from a source view and sends clicks on the
 * content toggle to ViewHolder.toggleContent. Each field lookup uses findRequiredViewAsType, which
 * fails with the given description if the id is missing or the view has another type. unbind
 * reverses the constructor once: it clears the ten view fields, removes the click listener and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.evberia.uld.wastes.artificialdemand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.evberia.uld.helper.UnitInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shawnlin.numberpicker.NumberPicker;

public class ArtificialDemandBinder$ViewHolder_ViewBinding implements Unbinder {
  private ArtificialDemandBinder.ViewHolder target;

  
  /**
   * The toggle button is not stored on the target, so this reference is what lets unbind remove
   * its listener.
   */
  private View contentToggleView;

  public ArtificialDemandBinder$ViewHolder_ViewBinding(final ArtificialDemandBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.nominalPressure = Utils.findRequiredViewAsType(source, R.id.artificial_demand_nominal_pressure, "field 'nominalPressure'", NumberPicker.class);
    target.nominalPressureTextUnit = Utils.findRequiredViewAsType(source, R.id.artificial_demand_nominal_pressure_layout, "field 'nominalPressureTextUnit'", TextView.class);
    target.operatingPressure = Utils.findRequiredViewAsType(source, R.id.artificial_demand_operating_pressure, "field 'operatingPressure'", NumberPicker.class);
    target.operatingPressureUnit = Utils.findRequiredViewAsType(source, R.id.artificial_demand_operating_pressure_unit, "field 'operatingPressureUnit'", TextView.class);
    target.flowText = Utils.findRequiredViewAsType(source, R.id.artificial_demand_flow, "field 'flowText'", UnitInputEditText.class);
    target.flowTextLayout = Utils.findRequiredViewAsType(source, R.id.artificial_demand_flow_layout, "field 'flowTextLayout'", TextInputLayout.class);
    target.operatingHours = Utils.findRequiredViewAsType(source, R.id.artificial_demand_operating_hours, "field 'operatingHours'", EditText.class);
    target.regulated = Utils.findRequiredViewAsType(source, R.id.artificial_demand_regulated, "field 'regulated'", CheckBox.class);
    target.tested = Utils.findRequiredViewAsType(source, R.id.artificial_demand_tested, "field 'tested'", CheckBox.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.artificial_demand_content, "field 'contentLayout'", ViewGroup.class);
    // Required even though no field receives it; the description names toggleContent, the method
    // it serves.
    view = Utils.findRequiredView(source, R.id.artificial_demand_content_toggle, "method 'toggleContent'");
    contentToggleView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching toggleContent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view to toggleContent as an ImageButton and fails with a
        // message naming doClick and toggleContent if it has another type.
        target.toggleContent(Utils.castParam(p0, "doClick", 0, "toggleContent", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    ArtificialDemandBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails at the check above.
    this.target = null;

    target.nominalPressure = null;
    target.nominalPressureTextUnit = null;
    target.operatingPressure = null;
    target.operatingPressureUnit = null;
    target.flowText = null;
    target.flowTextLayout = null;
    target.operatingHours = null;
    target.regulated = null;
    target.tested = null;
    target.contentLayout = null;

    // Removing the listener drops the anonymous class that still references the holder.
    contentToggleView.setOnClickListener(null);
    contentToggleView = null;
  }
}
