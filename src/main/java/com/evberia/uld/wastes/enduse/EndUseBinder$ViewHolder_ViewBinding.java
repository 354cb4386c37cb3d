/*
 * Links an EndUseBinder view holder to its views. It stores the name field, department spinner,
 * new-department text field and both department layouts in the holder, and routes clicks on the
 * add-department button to the holder's addDepartment. unbind clears those fields and removes the
 * click listener, and may be called only once.
 */
package com.evberia.uld.wastes.enduse;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

public class EndUseBinder$ViewHolder_ViewBinding implements Unbinder {
  private EndUseBinder.ViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the button.
   */
  private View addDepartmentView;

  public EndUseBinder$ViewHolder_ViewBinding(final EndUseBinder.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.end_use_name, "field 'name'", TextInputEditText.class);
    target.departments = Utils.findRequiredViewAsType(source, R.id.end_use_departments, "field 'departments'", MaterialSpinner.class);
    target.departmentAddText = Utils.findRequiredViewAsType(source, R.id.end_use_details_department_add_text, "field 'departmentAddText'", EditText.class);
    target.departmentTextLayout = Utils.findRequiredViewAsType(source, R.id.end_use_department_add_text_layout, "field 'departmentTextLayout'", TextInputLayout.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.end_use_departments_layout, "field 'departmentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.end_use_department_add, "method 'addDepartment'");
    addDepartmentView = view;
    // A debouncing listener drops clicks that come in quick succession, so one tap toggles the
    // department input only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to AppCompatButton because addDepartment changes its text; a
        // view of another type makes castParam throw.
        target.addDepartment(Utils.castParam(p0, "doClick", 0, "addDepartment", 0, AppCompatButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    EndUseBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.departments = null;
    target.departmentAddText = null;
    target.departmentTextLayout = null;
    target.departmentLayout = null;

    // Removing the listener stops later clicks from reaching the holder after its fields have been
    // nulled.
    addDepartmentView.setOnClickListener(null);
    addDepartmentView = null;
  }
}
