/*
 * Looks up the four form views that ArtificialDemandEditActivity declares with BindView and stores
 * them in its fields, after the parent binding has handled WasteEditActivity's own views. unbind
 * reverses this, clearing these fields before the parent clears its own.
 */
package com.evberia.uld.wastes.artificialdemand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.evberia.uld.wastes.waste.WasteEditActivity_ViewBinding;

public class ArtificialDemandEditActivity_ViewBinding extends WasteEditActivity_ViewBinding {
  private ArtificialDemandEditActivity target;

  public ArtificialDemandEditActivity_ViewBinding(ArtificialDemandEditActivity target) {
    // With no view given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ArtificialDemandEditActivity_ViewBinding(ArtificialDemandEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.wasteForm = Utils.findRequiredViewAsType(source, R.id.waste_edit_form, "field 'wasteForm'", ViewGroup.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.waste_number, "field 'number'", EditText.class);
    target.artificialDemandForm = Utils.findRequiredViewAsType(source, R.id.artificial_demand_form, "field 'artificialDemandForm'", ViewGroup.class);
    target.repairEstimateForm = Utils.findRequiredViewAsType(source, R.id.repair_estimate_form, "field 'repairEstimateForm'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArtificialDemandEditActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wasteForm = null;
    target.number = null;
    target.artificialDemandForm = null;
    target.repairEstimateForm = null;

    super.unbind();
  }
}
