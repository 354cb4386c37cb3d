/*
 * Connects SettingsActivity to its layout. The constructor looks up six views by id and assigns
 * them to the activity's fields. It also attaches click listeners to the two section toggles and
 * the save button, each calling the matching activity method. unbind reverses all of this by
 * nulling the fields, removing the listeners and forgetting the clicked views, and it may run only
 * once.
 */
package com.evberia.uld.settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View unitsContentToggleView;

  private View appContentToggleView;

  private View saveButtonView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    // SettingsActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.unitsContentLayout = Utils.findRequiredViewAsType(source, R.id.units_content, "field 'unitsContentLayout'", LinearLayout.class);
    target.flowSpinner = Utils.findRequiredViewAsType(source, R.id.flow_unit_spinner, "field 'flowSpinner'", MaterialSpinner.class);
    target.pressureSpinner = Utils.findRequiredViewAsType(source, R.id.pressure_unit_spinner, "field 'pressureSpinner'", MaterialSpinner.class);
    target.applicationContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content, "field 'applicationContentLayout'", LinearLayout.class);
    target.nfcEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.nfc_enabled_switch, "field 'nfcEnabledSwitch'", SwitchCompat.class);
    target.nfcEnabledSwitchHelpText = Utils.findRequiredViewAsType(source, R.id.nfc_enabled_switch_help, "field 'nfcEnabledSwitchHelpText'", TextView.class);
    // These views get no type check, since only a click listener is attached; the clicked view is
    // cast when a click arrives.
    view = Utils.findRequiredView(source, R.id.units_content_toggle, "method 'toggleUnitsContent'");
    unitsContentToggleView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so rapid repeated
    // taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageButton for the handler and fails if the toggle
        // is another view type.
        target.toggleUnitsContent(Utils.castParam(p0, "doClick", 0, "toggleUnitsContent", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.app_content_toggle, "method 'toggleApplicationContent'");
    appContentToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleApplicationContent(Utils.castParam(p0, "doClick", 0, "toggleApplicationContent", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'saveChanges'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // saveChanges takes no argument, so the clicked view is not passed on.
        target.saveChanges();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitsContentLayout = null;
    target.flowSpinner = null;
    target.pressureSpinner = null;
    target.applicationContentLayout = null;
    target.nfcEnabledSwitch = null;
    target.nfcEnabledSwitchHelpText = null;

    // Removing the listeners stops these views from holding the activity through them.
    unitsContentToggleView.setOnClickListener(null);
    unitsContentToggleView = null;
    appContentToggleView.setOnClickListener(null);
    appContentToggleView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
