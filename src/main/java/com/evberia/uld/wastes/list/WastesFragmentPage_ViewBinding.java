/*
 * Points the fragment's wasteList field at the RecyclerView with id recycler_view in the inflated
 * layout, and sets it back to null when the binding is released.
 */
package com.evberia.uld.wastes.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class WastesFragmentPage_ViewBinding implements Unbinder {
  private WastesFragmentPage target;

  public WastesFragmentPage_ViewBinding(WastesFragmentPage target, View source) {
    this.target = target;

    // Throws if the view is absent or not a RecyclerView, naming the field in the message.
    target.wasteList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'wasteList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WastesFragmentPage target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wasteList = null;
  }
}
