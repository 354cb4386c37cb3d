/*
 * Connects a WasteBinder to its layout. The constructor finds each view by id, casts it and stores
 * it in the matching WasteBinder field, and sets click listeners that call toggleEndUse,
 * toggleDepartments and toggleContent. The three clicked views are kept so unbind can later remove
 * their listeners and clear every field. The constructor must run before WasteBinder touches any
 * view, and unbind can run only once.
 */
package com.evberia.uld.wastes.waste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.evberia.uld.wastes.PrefixedEditText;
import com.evberia.uld.wastes.Toggle;
import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

public class WasteBinder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WasteBinder target;

  private View endUseAddButtonView;

  private View departmentAddButtonView;

  private View contentToggleView;

  public WasteBinder_ViewBinding(final WasteBinder target, View source) {
    this.target = target;

    View view;
    // The text argument names the field, and the method where there is one, for the error
    // ButterKnife raises when a required view is absent or has the wrong type.
    target.statusToggle = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusToggle'", Toggle.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.waste_number, "field 'number'", EditText.class);
    target.endUseSpinner = Utils.findRequiredViewAsType(source, R.id.waste_end_uses, "field 'endUseSpinner'", MaterialSpinner.class);
    target.endUseTextLayout = Utils.findRequiredViewAsType(source, R.id.waste_end_use_text_layout, "field 'endUseTextLayout'", TextInputLayout.class);
    target.endUseText = Utils.findRequiredViewAsType(source, R.id.waste_end_use_text, "field 'endUseText'", EditText.class);
    // This view is both a field and a click target, so it is found once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.waste_end_use_toggle, "field 'endUseAddButton' and method 'toggleEndUse'");
    target.endUseAddButton = Utils.castView(view, R.id.waste_end_use_toggle, "field 'endUseAddButton'", Button.class);
    endUseAddButtonView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a double tap
    // toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleEndUse();
      }
    });
    target.departmentSpinner = Utils.findRequiredViewAsType(source, R.id.waste_department, "field 'departmentSpinner'", MaterialSpinner.class);
    target.departmentTextLayout = Utils.findRequiredViewAsType(source, R.id.waste_department_text_layout, "field 'departmentTextLayout'", TextInputLayout.class);
    target.departmentText = Utils.findRequiredViewAsType(source, R.id.waste_department_text, "field 'departmentText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.waste_department_toggle, "field 'departmentAddButton' and method 'toggleDepartments'");
    target.departmentAddButton = Utils.castView(view, R.id.waste_department_toggle, "field 'departmentAddButton'", Button.class);
    departmentAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDepartments();
      }
    });
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.waste_department_layout, "field 'departmentLayout'", RelativeLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.waste_description, "field 'description'", PrefixedEditText.class);
    target.connectorSize = Utils.findRequiredViewAsType(source, R.id.waste_connector_size, "field 'connectorSize'", MaterialSpinner.class);
    target.cameraButton = Utils.findRequiredView(source, R.id.waste_camera_button, "field 'cameraButton'");
    target.images = Utils.findRequiredViewAsType(source, R.id.waste_images, "field 'images'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.waste_content, "field 'contentLayout'", ViewGroup.class);
    // No field holds this button; it is only a click target, and the clicked view is passed to
    // toggleContent cast to ImageButton.
    view = Utils.findRequiredView(source, R.id.waste_content_toggle, "method 'toggleContent'");
    contentToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleContent(Utils.castParam(p0, "doClick", 0, "toggleContent", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    WasteBinder target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusToggle = null;
    target.number = null;
    target.endUseSpinner = null;
    target.endUseTextLayout = null;
    target.endUseText = null;
    target.endUseAddButton = null;
    target.departmentSpinner = null;
    target.departmentTextLayout = null;
    target.departmentText = null;
    target.departmentAddButton = null;
    target.departmentLayout = null;
    target.description = null;
    target.connectorSize = null;
    target.cameraButton = null;
    target.images = null;
    target.contentLayout = null;

    // Removes each listener so the views no longer hold this binding and its target.
    endUseAddButtonView.setOnClickListener(null);
    endUseAddButtonView = null;
    departmentAddButtonView.setOnClickListener(null);
    departmentAddButtonView = null;
    contentToggleView.setOnClickListener(null);
    contentToggleView = null;
  }
}
