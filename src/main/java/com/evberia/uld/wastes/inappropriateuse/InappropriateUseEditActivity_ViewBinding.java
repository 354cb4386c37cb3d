/*
 * Binds the two form containers of the inappropriate-use edit screen on top of the views that the
 * parent waste binding already binds. Construction lets the parent bind its views first and then
 * looks up this screen's two views, and unbind clears them in the reverse order.
 */
package com.evberia.uld.wastes.inappropriateuse;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.evberia.uld.wastes.waste.WasteEditActivity_ViewBinding;

public class InappropriateUseEditActivity_ViewBinding extends WasteEditActivity_ViewBinding {
  private InappropriateUseEditActivity target;

  public InappropriateUseEditActivity_ViewBinding(InappropriateUseEditActivity target) {
    // With no source view given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InappropriateUseEditActivity_ViewBinding(InappropriateUseEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted field name goes into that message.
    target.wasteForm = Utils.findRequiredViewAsType(source, R.id.waste_edit_form, "field 'wasteForm'", ViewGroup.class);
    target.repairEstimateForm = Utils.findRequiredViewAsType(source, R.id.repair_estimate_form, "field 'repairEstimateForm'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    InappropriateUseEditActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wasteForm = null;
    target.repairEstimateForm = null;

    // Own fields are cleared first and the parent's last, the reverse of the binding order.
    super.unbind();
  }
}
