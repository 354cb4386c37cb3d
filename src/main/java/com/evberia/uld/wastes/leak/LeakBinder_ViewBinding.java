/*
 * Connects LeakBinder's widget fields to views found under a root view, and routes clicks on the
 * toggle button to toggleContent. Each lookup fails at once if its id is missing or the view has
 * the wrong type. unbind nulls every field and detaches the click listener, and a second call
 * throws.
 */
package com.evberia.uld.wastes.leak;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.shawnlin.numberpicker.NumberPicker;

import fr.ganfra.materialspinner.MaterialSpinner;

public class LeakBinder_ViewBinding implements Unbinder {
  private LeakBinder target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View contentToggle;

  public LeakBinder_ViewBinding(final LeakBinder target, View source) {
    this.target = target;

    View view;
    target.pressure = Utils.findRequiredViewAsType(source, R.id.leak_description_pressure, "field 'pressure'", NumberPicker.class);
    target.leakDescriptionPressureUnit = Utils.findRequiredViewAsType(source, R.id.leak_description_pressure_unit, "field 'leakDescriptionPressureUnit'", TextView.class);
    target.leakDescriptionDbAverage = Utils.findRequiredViewAsType(source, R.id.leak_description_db_average, "field 'leakDescriptionDbAverage'", EditText.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.leak_content_layout, "field 'contentLayout'");
    target.component = Utils.findRequiredViewAsType(source, R.id.leak_component, "field 'component'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.leak_content_toggle, "method 'toggleContent'");
    contentToggle = view;
    // A debouncing listener, so rapid repeat taps do not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageButton, and the call fails if the toggle view is of
        // another type.
        target.toggleContent(Utils.castParam(p0, "doClick", 0, "toggleContent", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    LeakBinder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pressure = null;
    target.leakDescriptionPressureUnit = null;
    target.leakDescriptionDbAverage = null;
    target.contentLayout = null;
    target.component = null;

    contentToggle.setOnClickListener(null);
    contentToggle = null;
  }
}
