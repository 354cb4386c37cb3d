/*
 * Binds an end use's name and department to an edit form. The constructor binds a view holder to
 * the form and hides the department controls when departments are disabled. setupDepartments fills
 * the spinner with the departments already used by end uses, populate copies a DTO into the fields
 * and selects its department, and applyChanges copies the fields back. populate reads the
 * spinner's adapter, so setupDepartments must run first. Validation uses a validator driven by
 * field annotations, which reports to whatever listener is passed in.
 */
package com.evberia.uld.wastes.enduse;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.helper.ViewHelpers;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class EndUseBinder {

    private ViewHolder viewHolder;

    public EndUseBinder(View view, boolean hasDepartmentsEnabled) {
        viewHolder = new ViewHolder(view, hasDepartmentsEnabled);
    }

    public void validateDataInView(Validator.ValidationListener validationListener) {
        // The listener is replaced on every call, so only the latest caller gets the result.
        viewHolder.validator.setValidationListener(validationListener);
        viewHolder.validator.validate();
    }

    public void setupDepartments(EndUses endUses) {
        MaterialSpinner spinner = viewHolder.departments;

        // Departments are gathered from all end uses, with nulls dropped, duplicates merged by
        // grouping and the rest sorted: "B", null, "A", "B" become ["A", "B"].
        final String[] departments = endUses.all()
                .map(eu -> eu.dto.getDepartment())
                .filter(Objects::nonNull)
                .collect(Collectors.groupingBy(Function.identity()))
                .keySet().stream().sorted()
                .toArray(String[]::new);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), 
                                                          android.R.layout.simple_spinner_dropdown_item, 
                                                          departments);
        spinner.setAdapter(adapter);
    }

    public void populate(EndUseDTO endUseDTO) {
        viewHolder.name.setText(endUseDTO.getName());

        if (endUseDTO.getDepartment() != null) {
			
            // The DTO's department is searched for in the spinner and selected at the matching
            // index plus one; with ["A", "B"] and "B", index 1 gives selection 2. No match gives
            // -1.
            final int position = IntStream.range(0, viewHolder.departments.getAdapter().getCount())
                    .filter(idx -> endUseDTO.getDepartment().equals(viewHolder.departments.getItemAtPosition(idx)))
                    .map(idx -> idx + 1)
                    .findFirst().orElse(-1);
            
            viewHolder.departments.setSelection(position);
        }

        // Every populate resets the form to spinner mode, undoing any earlier switch to the text
        // input.
        viewHolder.departments.setVisibility(View.VISIBLE);
        viewHolder.departmentTextLayout.setVisibility(View.GONE);
    }

    public void applyChanges(EndUseDTO endUseDTO) {
        endUseDTO.setName(viewHolder.name.getText().toString());
        // The spinner's visibility chooses the source: its selected item, which may be null, or
        // else the typed text. When departments are disabled only the parent layout is hidden, so
        // the spinner branch is still taken.
        if (viewHolder.departments.getVisibility() == View.VISIBLE) {
            endUseDTO.setDepartment((String) viewHolder.departments.getSelectedItem());
        } else {
            endUseDTO.setDepartment(viewHolder.departmentAddText.getText().toString());
        }
    }

    @Deprecated
    public void bindAutoCompleteEndUseData(List<String> endUseList) {
    }

    static class ViewHolder {

        @BindView(R.id.end_use_name)
        @Length(max = 200, message = "Must be less than 200 characters")
        @NotEmpty
        TextInputEditText name;

        @BindView(R.id.end_use_departments)
        MaterialSpinner departments;

        @BindView(R.id.end_use_details_department_add_text)
        @Length(max = 200, message = "Must be less than 200 characters")
        EditText departmentAddText;

        @BindView(R.id.end_use_department_add_text_layout)
        TextInputLayout departmentTextLayout;

        @BindView(R.id.end_use_departments_layout)
        RelativeLayout departmentLayout;

        /**
         * Replaced in the constructor after binding; validateInvisibleViews makes hidden fields,
         * such as the new-department text, still be checked against their annotations.
         */
        private Validator validator = new Validator(this);

        ViewHolder(View view, boolean hasDepartmentsEnabled) {
            ButterKnife.bind(this, view);
            if (!hasDepartmentsEnabled) {
                departmentLayout.setVisibility(View.GONE);
            }

            validator = new Validator(this);
            validator.validateInvisibleViews(true);
        }

        /**
         * Toggles between choosing an existing department and typing a new one, and relabels the
         * button as Cancel or New to match.
         */
        @OnClick(R.id.end_use_department_add)
        void addDepartment(AppCompatButton addDepartmentButton) {
            if (departments.getVisibility() == View.VISIBLE) {
                // Show the department text input
                departments.setVisibility(View.GONE);
                departmentTextLayout.setVisibility(View.VISIBLE);
                departmentTextLayout.requestFocus();
                ViewHelpers.openKeyboard(addDepartmentButton);
                addDepartmentButton.setText(android.R.string.cancel);
            } else {
                // Show the selector
                departments.setVisibility(View.VISIBLE);
                departmentTextLayout.setVisibility(View.GONE);
                addDepartmentButton.setText(R.string.New);
            }
        }
    }
}
