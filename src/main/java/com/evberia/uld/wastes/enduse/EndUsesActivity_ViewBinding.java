/*
 * Binds EndUsesActivity's end-use list and toolbar to R.id.recycler_view and R.id.toolbar; unbind
 * sets both back to null.
 */
package com.evberia.uld.wastes.enduse;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class EndUsesActivity_ViewBinding implements Unbinder {
  private EndUsesActivity target;

  public EndUsesActivity_ViewBinding(EndUsesActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EndUsesActivity_ViewBinding(EndUsesActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or its view is not a RecyclerView, naming endUseList in the
    // message.
    target.endUseList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'endUseList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EndUsesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endUseList = null;
    target.toolbar = null;
  }
}
