/*
 * Connects a DrawerLayoutManager to its views. It looks up the radio group, the drawer layout and
 * the drawer by id, then attaches debounced click listeners that forward the two drawer buttons to
 * the manager's click methods. The button views are kept so that unbind can detach their listeners
 * and clear every reference it set.
 */
package com.evberia.uld.survey.drawer;

import android.view.View;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class DrawerLayoutManager_ViewBinding implements Unbinder {
  private DrawerLayoutManager target;

  private View signalDrawerButton;

  private View triggerDrawerButton;

  public DrawerLayoutManager_ViewBinding(final DrawerLayoutManager target, View source) {
    this.target = target;

    // Each lookup is given a field or method description, which is used to name the target if the
    // view cannot be bound.
    target.drawerRadioGroup = Utils.findRequiredViewAsType(source, R.id.drawer_radio, "field 'drawerRadioGroup'", RadioGroup.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawer = Utils.findRequiredView(source, R.id.drawer, "field 'drawer'");
    View view;
    view = Utils.findRequiredView(source, R.id.signal_drawer_button, "method 'onClickFftPreferences'");
    signalDrawerButton = view;
    // The debouncing listener filters rapid repeated taps before they reach onClickFftPreferences,
    // so one burst of taps toggles the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFftPreferences(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_drawer_button, "method 'onClickTriggerPreferences'");
    triggerDrawerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTriggerPreferences(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawerLayoutManager target = this.target;
    // unbind can run only once. A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerRadioGroup = null;
    target.drawerLayout = null;
    target.drawer = null;

    signalDrawerButton.setOnClickListener(null);
    signalDrawerButton = null;
    triggerDrawerButton.setOnClickListener(null);
    triggerDrawerButton = null;
  }
}
