/*
 * Binds SystemAdapter's holder to the single text view of the platform list item layout, and
 * clears it again on unbind.
 */
package com.evberia.uld.login.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemAdapter.ViewHolder target;

  @UiThread
  public SystemAdapter$ViewHolder_ViewBinding(SystemAdapter.ViewHolder target, View source) {
    this.target = target;

    // android.R.id.text1 is the text view inside android.R.layout.simple_list_item_1, the layout
    // SystemAdapter passes to its base.
    target.name = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'name'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAdapter.ViewHolder target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
