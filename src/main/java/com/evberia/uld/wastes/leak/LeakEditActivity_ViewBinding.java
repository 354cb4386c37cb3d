package com.evberia.uld.wastes.leak;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.evberia.uld.wastes.waste.WasteEditActivity_ViewBinding;

public class LeakEditActivity_ViewBinding extends WasteEditActivity_ViewBinding {
  private LeakEditActivity target;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public LeakEditActivity_ViewBinding(LeakEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeakEditActivity_ViewBinding(LeakEditActivity target, View source) {
    // The parent binding connects its own fields first, then this class adds the four form
    // containers.
    super(target, source);

    this.target = target;

    target.wasteEditForm = Utils.findRequiredViewAsType(source, R.id.waste_edit_form, "field 'wasteEditForm'", ViewGroup.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.waste_number, "field 'number'", EditText.class);
    target.leakForm = Utils.findRequiredViewAsType(source, R.id.leak_form, "field 'leakForm'", ViewGroup.class);
    target.repairForm = Utils.findRequiredViewAsType(source, R.id.repair_estimate_form, "field 'repairForm'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LeakEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wasteEditForm = null;
    target.number = null;
    target.leakForm = null;
    target.repairForm = null;

    // Fields are cleared here before the parent clears its own; a second call throws before
    // reaching it.
    super.unbind();
  }
}
