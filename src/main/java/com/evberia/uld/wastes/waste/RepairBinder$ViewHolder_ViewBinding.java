/*
 * Looks up each view that the repair form's holder needs from a source view and assigns it to the
 * matching holder field, then sets those fields back to null on unbind. The constructor does every
 * lookup at once, and each one is required, so a missing id or a view of the wrong type raises an
 * error while binding. Unbind can run only once: it clears the stored target first and throws if
 * it finds that target already cleared.
 */
package com.evberia.uld.wastes.waste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class RepairBinder$ViewHolder_ViewBinding implements Unbinder {
  private RepairBinder.ViewHolder target;

  public RepairBinder$ViewHolder_ViewBinding(RepairBinder.ViewHolder target, View source) {
    this.target = target;

    target.repairedBy = Utils.findRequiredViewAsType(source, R.id.repaired_by, "field 'repairedBy'", EditText.class);
    target.verifiedBy = Utils.findRequiredViewAsType(source, R.id.repaired_verified_by, "field 'verifiedBy'", EditText.class);
    target.repairedDate = Utils.findRequiredViewAsType(source, R.id.repaired_date, "field 'repairedDate'", DatePicker.class);
    target.repairedDescription = Utils.findRequiredViewAsType(source, R.id.repaired_description, "field 'repairedDescription'", EditText.class);
    target.repairedTime = Utils.findRequiredViewAsType(source, R.id.repaired_time, "field 'repairedTime'", EditText.class);
    target.repairedMaterial = Utils.findRequiredViewAsType(source, R.id.repaired_material, "field 'repairedMaterial'", EditText.class);
    target.repairedCost = Utils.findRequiredViewAsType(source, R.id.repaired_cost, "field 'repairedCost'", EditText.class);
    // The two layouts are bound as plain ViewGroup because the holder uses them only to switch
    // visibility.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.repair_content, "field 'contentLayout'", ViewGroup.class);
    target.repairedLayout = Utils.findRequiredViewAsType(source, R.id.repaired_content, "field 'repairedLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RepairBinder.ViewHolder target = this.target;
    // A second call finds the target already null and fails loudly, so a holder is never unbound
    // twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairedBy = null;
    target.verifiedBy = null;
    target.repairedDate = null;
    target.repairedDescription = null;
    target.repairedTime = null;
    target.repairedMaterial = null;
    target.repairedCost = null;
    target.contentLayout = null;
    target.repairedLayout = null;
  }
}
