/*
 * Binds RepairActivity's root layout, waste form and repair form by id after the parent binding
 * has bound WasteEditActivity's fields; unbinding clears these three first and then hands off to
 * the parent.
 */
package com.evberia.uld.wastes.waste;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.evberia.uld.R;

public class RepairActivity_ViewBinding extends WasteEditActivity_ViewBinding {
  private RepairActivity target;

  public RepairActivity_ViewBinding(RepairActivity target) {
    // Searches the window's decor view, so the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(RepairActivity target, View source) {
    // Parent fields are bound first, so a missing parent view throws before these lookups run.
    super(target, source);

    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.edit_root, "field 'rootLayout'", ViewGroup.class);
    target.wasteForm = Utils.findRequiredViewAsType(source, R.id.waste_edit_form, "field 'wasteForm'", ViewGroup.class);
    target.repairForm = Utils.findRequiredViewAsType(source, R.id.repair_form, "field 'repairForm'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RepairActivity target = this.target;
    // Fails on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.wasteForm = null;
    target.repairForm = null;

    super.unbind();
  }
}
