/*
 * Binds the tab strip and the pager of the wastes screen. It looks both up in the given source
 * view, or in the window's decor view when none is given, and it keeps the activity until unbind
 * clears both fields.
 */
package com.evberia.uld.wastes.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.google.android.material.tabs.TabLayout;

public class WastesActivity_ViewBinding implements Unbinder {
  private WastesActivity target;

  public WastesActivity_ViewBinding(WastesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WastesActivity_ViewBinding(WastesActivity target, View source) {
    this.target = target;

    // Throws if the layout has no wastes_tabs or if that view is not a TabLayout; the quoted text
    // names the field in the message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.wastes_tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.wastes_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WastesActivity target = this.target;
    // Unbinding twice throws, because target is already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
