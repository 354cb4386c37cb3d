/*
 * Fills the five view fields of an EndUseAdapter row holder from a row view and clears them again
 * on unbind. The constructor keeps the holder so that unbind can reach it; once the holder is
 * cleared, a further unbind throws IllegalStateException.
 */
package com.evberia.uld.wastes.enduse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class EndUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndUseAdapter.ViewHolder target;

  public EndUseAdapter$ViewHolder_ViewBinding(EndUseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in the message, if the id is absent from the
    // row layout or the view has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.end_use_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.end_use_name, "field 'name'", TextView.class);
    target.departmentContainer = Utils.findRequiredViewAsType(source, R.id.end_use_department_container, "field 'departmentContainer'", LinearLayout.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.end_use_department, "field 'department'", TextView.class);
    target.syncStatus = Utils.findRequiredViewAsType(source, R.id.end_use_sync_status, "field 'syncStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    EndUseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.departmentContainer = null;
    target.department = null;
    target.syncStatus = null;
  }
}
