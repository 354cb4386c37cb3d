/*
 * Wires WasteRepairEstimationBinder to a given view tree: finds the seven form views and stores
 * them in the binder's fields, and routes clicks on the content toggle to toggleContent, passing
 * the clicked view as an ImageButton. unbind nulls those fields and removes the listener; a second
 * call throws because the target is already cleared.
 */
package com.evberia.uld.wastes.waste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.evberia.uld.wastes.PrefixedEditText;

import fr.ganfra.materialspinner.MaterialSpinner;

public class WasteRepairEstimationBinder_ViewBinding implements Unbinder {
  private WasteRepairEstimationBinder target;

  private View contentToggleView;

  public WasteRepairEstimationBinder_ViewBinding(final WasteRepairEstimationBinder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type.
    target.accessibility = Utils.findRequiredViewAsType(source, R.id.repair_estimate_accessibility, "field 'accessibility'", MaterialSpinner.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.repair_estimate_cost, "field 'cost'", EditText.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.repair_estimate_material, "field 'material'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.repair_estimate_time, "field 'time'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.repair_estimate_description, "field 'description'", PrefixedEditText.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.repair_estimate_content, "field 'contentLayout'", ViewGroup.class);
    target.partOEM = Utils.findRequiredViewAsType(source, R.id.repair_estimate_part_oem, "field 'partOEM'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.repair_estimate_content_toggle, "method 'toggleContent'");
    contentToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageButton, so the toggle in the layout must be one;
        // otherwise the cast fails at click time.
        target.toggleContent(Utils.castParam(p0, "doClick", 0, "toggleContent", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    WasteRepairEstimationBinder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessibility = null;
    target.cost = null;
    target.material = null;
    target.time = null;
    target.description = null;
    target.contentLayout = null;
    target.partOEM = null;

    contentToggleView.setOnClickListener(null);
    contentToggleView = null;
  }
}
