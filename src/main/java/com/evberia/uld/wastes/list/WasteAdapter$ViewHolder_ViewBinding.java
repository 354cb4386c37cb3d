/*
 * Finds the four views of one waste row and stores them in the holder's fields, and unbind clears
 * them again. Each lookup fails with an exception if the row layout lacks that id or the view has
 * another type. The binding keeps the holder until unbind, and a second unbind throws.
 */
package com.evberia.uld.wastes.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class WasteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WasteAdapter.ViewHolder target;

  /**
   * The row view is passed in as source, so lookups stay inside this single row and never search
   * the window.
   */
  public WasteAdapter$ViewHolder_ViewBinding(WasteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.waste_item_image, "field 'image'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.waste_item_number, "field 'number'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.waste_item_description, "field 'description'", TextView.class);
    target.syncStatus = Utils.findRequiredViewAsType(source, R.id.waste_item_sync_status, "field 'syncStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    WasteAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeated unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.number = null;
    target.description = null;
    target.syncStatus = null;
  }
}
