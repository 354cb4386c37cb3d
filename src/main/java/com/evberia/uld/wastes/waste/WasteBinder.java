/*
 * Binds one waste record to an edit form. The constructor binds the views, fills the status toggle
 * and the end use, department and connector size spinners; populate then copies a Wastes.Waste
 * into the widgets, and applyChanges writes them back, creating or updating end uses in the given
 * EndUses store. Spinner positions are read as list index plus one, with position 0 or -1 meaning
 * no choice. End uses and departments can also be typed into a text field that a button swaps with
 * the spinner; validate swaps back first, so the typed value becomes a spinner item before the
 * Saripaar checks run.
 */
package com.evberia.uld.wastes.waste;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.helper.ViewHelpers;
import com.evberia.uld.wastes.FormBinder;
import com.evberia.uld.wastes.PrefixedEditText;
import com.evberia.uld.wastes.Toggle;
import com.evberia.uld.wastes.images.ImageAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Select;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class WasteBinder implements FormBinder {
    /**
     * Toggle position n maps to statuses.get(n), so this order is both the order of the toggle's
     * buttons and the order populate looks statuses up in.
     */
    private static List<WasteDTO.StatusEnum> statuses = Arrays.asList(WasteDTO.StatusEnum.SURVEYED, WasteDTO.StatusEnum.REPAIRED, WasteDTO.StatusEnum.NOT_REPAIRABLE, WasteDTO.StatusEnum.VAGUE);
    /**
     * Keyed by the enum's string value. setupStatusToggle drops any status without an entry, so
     * each status in statuses needs one here or the labels shift against the positions.
     */
    private static Map<String, Integer> statusLabels = new HashMap<>();
    static {
        statusLabels.put(WasteDTO.StatusEnum.SURVEYED.getValue(), R.string.status_surveyed);
        statusLabels.put(WasteDTO.StatusEnum.REPAIRED.getValue(), R.string.status_repaired);
        statusLabels.put(WasteDTO.StatusEnum.NOT_REPAIRABLE.getValue(), R.string.status_not_reparable);
        statusLabels.put(WasteDTO.StatusEnum.VAGUE.getValue(), R.string.status_vague);
    }

    /**
     * Index i here is spinner position i+1 in populate and applyChanges, so this order has to
     * match the strings in R.array.waste_connector_sizes that fill the spinner.
     */
    private static List<WasteDTO.ConnectorSizeEnum> connectorSizes = Arrays.asList(WasteDTO.ConnectorSizeEnum._1_16,  WasteDTO.ConnectorSizeEnum._1_8, WasteDTO.ConnectorSizeEnum._1_4, WasteDTO.ConnectorSizeEnum._3_8, WasteDTO.ConnectorSizeEnum._1_2, WasteDTO.ConnectorSizeEnum._3_4, WasteDTO.ConnectorSizeEnum._1, WasteDTO.ConnectorSizeEnum._1__1_4, WasteDTO.ConnectorSizeEnum._1__1_2, WasteDTO.ConnectorSizeEnum._2, WasteDTO.ConnectorSizeEnum._2__1_2, WasteDTO.ConnectorSizeEnum._3, WasteDTO.ConnectorSizeEnum._4);

    /**
     * Emits the status each time a toggle button becomes checked; as a BehaviorSubject it replays
     * the latest status to each new subscriber.
     */
    final BehaviorSubject<WasteDTO.StatusEnum> statusChanges$ = BehaviorSubject.create();
    @BindView(R.id.status)
    Toggle statusToggle;
    /**
     * Checked by Saripaar when validate runs; applyChanges parses this text and relies on these
     * checks having passed.
     */
    @BindView(R.id.waste_number)
    @DecimalMin(value = 0, message = "Must be greater than 0")
    @DecimalMax(value = Integer.MAX_VALUE, message = "Must be less than 2147483647")
    @NotEmpty
    EditText number;
    @BindView(R.id.waste_end_uses)
    @Select
    MaterialSpinner endUseSpinner;
    @BindView(R.id.waste_end_use_text_layout)
    TextInputLayout endUseTextLayout;
    @BindView(R.id.waste_end_use_text)
    EditText endUseText;
    @BindView(R.id.waste_end_use_toggle)
    Button endUseAddButton;
    @BindView(R.id.waste_department)
    @Select
    MaterialSpinner departmentSpinner;
    @BindView(R.id.waste_department_text_layout)
    TextInputLayout departmentTextLayout;
    @BindView(R.id.waste_department_text)
    EditText departmentText;
    @BindView(R.id.waste_department_toggle)
    Button departmentAddButton;
    @BindView(R.id.waste_department_layout)
    RelativeLayout departmentLayout;
    @BindView(R.id.waste_description)
    PrefixedEditText description;
    @BindView(R.id.waste_connector_size)
    MaterialSpinner connectorSize;
    @BindView(R.id.waste_camera_button)
    View cameraButton;
    @BindView(R.id.waste_images)
    RecyclerView images;
    @BindView(R.id.waste_content)
    ViewGroup contentLayout;

    private Context context;
    private final Drawable less;
    private final Drawable more;
    private Validator validator;
    /**
     * Snapshot of the store's end uses taken at construction; typed-in items are never added to
     * it, only to the adapter built from it.
     */
    private List<EndUseItem> endUseList;
    /**
     * Distinct, sorted, non-null departments; stays null when departments are disabled.
     */
    private String[] departmentList;
    private boolean hasDepartmentsEnabled;
    /**
     * Only DEMAND changes behavior here, by giving the description field its prefix list.
     */
    private final Type type;

    public WasteBinder(View view, EndUses endUses, Type type, boolean hasDepartmentsEnabled) {
        this.type = type;
        context = view.getContext();
        less = ContextCompat.getDrawable(context, R.drawable.ic_expand_less);
        more = ContextCompat.getDrawable(context, R.drawable.ic_expand_more);
        // Must come before anything that touches the bound views, and before the Validator, which
        // reads the annotations on these fields.
        ButterKnife.bind(this, view);
        validator = new Validator(this);
        // Makes Saripaar check fields even while they are hidden, for example inside a collapsed
        // contentLayout.
        validator.validateInvisibleViews(true);
        setupDescriptionSpinner();
        setupConnectorSizeSpinner();
        setupImageViewAdapter();
        setupEndUses(endUses);
        setupDepartments(hasDepartmentsEnabled, endUses);
        setupStatusToggle();
    }

    public void populate(Wastes.Waste waste) {
        // An unknown or null status gives indexOf -1, which falls back to the first toggle button.
        int statusIndex = statuses.indexOf(waste.dto.getStatus());
        if(statusIndex < 0) statusIndex = 0;
        statusToggle.setCheckedTogglePosition(statusIndex);
        number.setText(String.valueOf(waste.dto.getNumber()));
        if (waste.dto.getEndUseId() != null) {
            // Finds the adapter index whose item has the waste's end use id and selects it as
            // index + 1. For example, a match at index 2 selects position 3, and no match selects
            // -1.
            int selection = IntStream.range(0, endUseSpinner.getAdapter().getCount())
                    .filter(i -> waste.dto.getEndUseId().equals(((EndUseItem) endUseSpinner.getItemAtPosition(i)).id))
                    .map(i -> i + 1)
                    .findFirst()
                    .orElse(-1);
            endUseSpinner.setSelection(selection);
        }
        // Forces the spinner back into view and hides the text field, whatever mode the form was
        // left in.
        endUseSpinner.setVisibility(View.VISIBLE);
        endUseTextLayout.setVisibility(View.GONE);
        if (waste.dto.getEndUseId() != null && hasDepartmentsEnabled) {
            int endUseCount = endUseSpinner.getAdapter().getCount();
            int departmentCount = departmentSpinner.getAdapter().getCount();
            // Looks up the waste's end use, takes its department and selects the matching
            // department item as index + 1. An end use with no department, or with a department
            // not in the list, gives -1.
            int departmentSelection = IntStream.range(0, endUseCount)
                    .filter(i -> waste.dto.getEndUseId().equals(((EndUseItem) endUseSpinner.getItemAtPosition(i)).id))
                    .boxed()
                    .findFirst()
                    .map(i -> ((EndUseItem) endUseSpinner.getItemAtPosition(i)).department)
                    .flatMap(department -> IntStream.range(0, departmentCount)
                            .filter(i -> department.equals(departmentSpinner.getItemAtPosition(i)))
                            .boxed()
                            .findFirst())
                    .map(i -> i + 1)
                    .orElse(-1);
            departmentSpinner.setSelection(departmentSelection);
        }
        departmentSpinner.setVisibility(View.VISIBLE);
        departmentTextLayout.setVisibility(View.GONE);
        description.setText(waste.dto.getDescription());
        // A null size gives -1. A size missing from connectorSizes gives indexOf -1, plus one, so
        // position 0. For example, _1_4 is index 2 and selects position 3.
        int connectorSizeSelection = Optional.ofNullable(waste.dto.getConnectorSize())
                .map(connectorSizes::indexOf)
                .map(i -> i + 1)
                .orElse(-1);
        connectorSize.setSelection(connectorSizeSelection);
    }

    public void applyChanges(Wastes.Waste waste, EndUses endUses) {
        int position = statusToggle.getCheckedTogglePosition();
        // A position outside statuses, such as -1 with nothing checked, saves the first status,
        // SURVEYED.
        if(position < 0 || position >= statuses.size()) position = 0;
        waste.dto.setStatus(statuses.get(position));
        // Throws NumberFormatException on empty or non-numeric text, so validate must pass before
        // this runs.
        waste.dto.setNumber((int) Long.parseLong(number.getText().toString()));
        // An item with no id is one typed in through the text field; it is created in the store
        // and saved to get an id before the waste points to it.
        Optional.ofNullable(endUseSpinner.getSelectedItem())
                .map(o -> (EndUseItem) o)
                .map(item -> {
                    if (item.id != null) return item.id;
                    EndUses.EndUse newEndUse = endUses.ofNew(new EndUseDTO().name(item.name));
                    endUses.save(newEndUse);
                    return newEndUse.getId();
                })
                .ifPresent(endUseId -> {
                    waste.dto.setEndUseId(endUseId);
                    // Stores the chosen department on the end use itself, not on the waste. With
                    // departments off, the end use keeps the department it has.
                    EndUses.EndUse endUse = endUses.findOne(eu -> eu.getId() == endUseId.longValue());
                    if (hasDepartmentsEnabled) endUse.dto.setDepartment((String) departmentSpinner.getSelectedItem());
                    endUses.save(endUse);
                });
        waste.dto.setDescription(description.getText());
        // Spinner position 0 or -1 means no size and stores null; position p maps back to
        // connectorSizes.get(p - 1).
        waste.dto.setConnectorSize((connectorSize.getSelectedItemPosition() > 0) ?
                connectorSizes.get(connectorSize.getSelectedItemPosition() - 1) : null);
    }

    /**
     * Called only from the end use spinner's listener, which exists only with departments on.
     * Preselects the chosen end use's department as index + 1, or -1 when it has none or it is not
     * listed.
     */
    private void endUseSelected(int position) {
        if (position < 0) return;
        int count = departmentSpinner.getAdapter().getCount();
        int departmentSelection = Optional.ofNullable(endUseSpinner.getItemAtPosition(position))
                .map(o -> ((EndUseItem) o).department)
                .flatMap(department -> IntStream.range(0, count)
                        .filter(i -> department.equals(departmentSpinner.getItemAtPosition(i)))
                        .boxed()
                        .findFirst())
                .map(i -> i + 1)
                .orElse(-1);
        departmentSpinner.setSelection(departmentSelection);
    }

    /**
     * Ignores a null list, and does nothing if no ImageAdapter is attached.
     */
    void populateImages(List<WasteImages.WasteImage> wasteImages) {
        ImageAdapter imageAdapter = (ImageAdapter) images.getAdapter();
        if (imageAdapter != null && wasteImages != null) {
            imageAdapter.setWasteImages(wasteImages);
        }
    }

    /**
     * Lets callers subscribe to image list changes from the adapter; without an adapter they get
     * an Observable that completes at once.
     */
    Observable<List<WasteImages.WasteImage>> getImageUpdates() {
        ImageAdapter imageAdapter = (ImageAdapter) images.getAdapter();
        if (imageAdapter != null && images != null) {
            return imageAdapter.updates$;
        } else {
            return Observable.empty();
        }
    }

    private void setupDescriptionSpinner() {
        if (type == Type.DEMAND) {
            description.setPrefixesResId(R.array.artificial_demand_descriptions);
        }
    }

    private void setupConnectorSizeSpinner() {
        // Items come straight from the string array resource; connectorSizes gives them meaning by
        // index.
        ArrayAdapter adapter = new ArrayAdapter(connectorSize.getContext(), android.R.layout.simple_spinner_dropdown_item, context.getResources().getStringArray(R.array.waste_connector_sizes));
        connectorSize.setAdapter(adapter);
    }

    private void setupImageViewAdapter() {
        images.setAdapter(new ImageAdapter());
        images.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    private void setupEndUses(EndUses endUses) {
        // Each end use becomes an EndUseItem, which the spinner shows by name through its
        // toString.
        endUseList = endUses.all().map(EndUseItem::new).collect(Collectors.toList());
        setEndUseAdapter(null);
    }

    private void setupDepartments(boolean hasDepartmentsEnabled, EndUses endUses) {
        this.hasDepartmentsEnabled = hasDepartmentsEnabled;
        if (hasDepartmentsEnabled) {
            // groupingBy keeps one key per department, so for example B, null, A, B becomes A, B.
            departmentList = endUses.all()
                    .map(eu -> eu.dto.getDepartment())
                    .filter(Objects::nonNull)
                    .collect(Collectors.groupingBy(Function.identity()))
                    .keySet()
                    .stream()
                    .sorted()
                    .toArray(String[]::new);
            setDepartmentAdapter(null);
            // Only with departments on does picking an end use move the department spinner to
            // match.
            endUseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    endUseSelected(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Hides every department view; applyChanges then leaves the departments of end uses
            // unchanged.
            departmentSpinner.setVisibility(View.GONE);
            departmentTextLayout.setVisibility(View.GONE);
            departmentText.setVisibility(View.GONE);
            departmentAddButton.setVisibility(View.GONE);
            departmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the adapter from endUseList plus at most one typed-in item, so a second typed name
     * replaces the first. With three stored end uses and a new name, the list has four items and
     * the new one, at index 3, is selected as position 4. Null or empty text adds nothing.
     */
    private void setEndUseAdapter(String newEndUse) {
        boolean isSelectNew = newEndUse != null && !newEndUse.isEmpty();
        List<EndUseItem> endUses = new ArrayList<>(endUseList);
        if (isSelectNew) {
            endUses.add(new EndUseItem(newEndUse));
        }
        endUseSpinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, endUses));
        if (isSelectNew) endUseSpinner.setSelection(endUses.size());
    }

    /**
     * Same scheme as setEndUseAdapter, for departments: the typed name goes last and is selected
     * as position departments.size().
     */
    private void setDepartmentAdapter(String newDepartment) {
        boolean isSelectNew = newDepartment != null && !newDepartment.isEmpty();
        List<String> departments = new ArrayList<>(Arrays.asList(departmentList));
        if (isSelectNew) {
            departments.add(newDepartment);
        }
        departmentSpinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, departments));
        if (isSelectNew) departmentSpinner.setSelection(departments.size());
    }

    private void setupStatusToggle() {
        // This local list shadows the static map, hence the class-qualified name in the mapping
        // step.
        ArrayList<String> statusLabels = statuses.stream()
                .map(s -> WasteBinder.statusLabels.get(s.getValue()))
                .filter(Objects::nonNull)
                .map(l -> context.getString(l))
                .collect(Collectors.toCollection(ArrayList::new));
        statusToggle.setLabels(statusLabels);
        // Five density-independent pixels of padding on each side of every toggle button.
        int padding = ViewHelpers.dpToPx(5, context);
        statusToggle.setTogglePadding(padding, padding, padding, padding);
        statusToggle.centerVertical();
        // Only the checked event is forwarded, so unchecking a button emits nothing.
        statusToggle.setOnToggleSwitchChangeListener((position, isChecked) -> {
            if (isChecked) {
                statusChanges$.onNext(statuses.get(position));
            }
        });
    }


    @Override
    public void validate(Validator.ValidationListener listener) {
        // If the user is still typing, toggling back commits the typed name as a spinner item, so
        // the @Select check sees it.
        if (endUseSpinner.getVisibility() != View.VISIBLE) {
            toggleEndUse();
        }
        if (departmentSpinner.getVisibility() != View.VISIBLE) {
            toggleDepartments();
        }
        // Results go to the caller's listener; each call replaces the listener set by the call
        // before.
        validator.setValidationListener(listener);
        validator.validate();
    }

    /**
     * Swaps between picking from the spinner and typing a new name; the button reads OK while
     * typing and New otherwise. Closing the text field turns its text into a selected spinner
     * item.
     */
    @OnClick(R.id.waste_end_use_toggle)
    void toggleEndUse() {
        if (endUseSpinner.getVisibility() == View.VISIBLE) {
            endUseSpinner.setVisibility(View.GONE);
            endUseTextLayout.setVisibility(View.VISIBLE);
            endUseTextLayout.requestFocus();
            ViewHelpers.openKeyboard(endUseText);
            endUseAddButton.setText(android.R.string.ok);
        } else {
            endUseSpinner.setVisibility(View.VISIBLE);
            endUseTextLayout.setVisibility(View.GONE);
            setEndUseAdapter(endUseText.getText().toString());
            ViewHelpers.closeKeyboard(endUseText);
            endUseAddButton.setText(R.string.New);
        }
    }

    /**
     * Same swap as toggleEndUse, for departments.
     */
    @OnClick(R.id.waste_department_toggle)
    void toggleDepartments() {
        if (departmentSpinner.getVisibility() == View.VISIBLE) {
            departmentSpinner.setVisibility(View.GONE);
            departmentTextLayout.setVisibility(View.VISIBLE);
            departmentTextLayout.requestFocus();
            ViewHelpers.openKeyboard(departmentText);
            departmentAddButton.setText(android.R.string.ok);
        } else {
            departmentSpinner.setVisibility(View.VISIBLE);
            departmentTextLayout.setVisibility(View.GONE);
            setDepartmentAdapter(departmentText.getText().toString());
            ViewHelpers.closeKeyboard(departmentText);
            departmentAddButton.setText(R.string.New);
        }
    }

    /**
     * Expands or collapses the form body and sets the button icon to match: less when open, more
     * when closed.
     */
    @OnClick(R.id.waste_content_toggle)
    void toggleContent(ImageButton imageButton) {
        if (contentLayout.getVisibility() == View.GONE) {
            contentLayout.setVisibility(View.VISIBLE);
            imageButton.setImageDrawable(less);
        } else {
            contentLayout.setVisibility(View.GONE);
            imageButton.setImageDrawable(more);
        }
    }

    /**
     * Spinner item for an end use; toString returns the name, so ArrayAdapter shows it. A null id
     * marks a name typed in but not yet saved, which applyChanges creates.
     */
    static class EndUseItem {
        final Long id;
        final String name;
        final String department;

        EndUseItem(EndUses.EndUse eu) {
            this.id = eu.getId();
            this.name = eu.dto.getName();
            this.department = eu.dto.getDepartment();
        }

        /**
         * A typed-in item, with no id and no department.
         */
        EndUseItem(String name) {
            this.id = null;
            this.name = name;
            this.department = null;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum Type {
        LEAK,
        USE,
        DEMAND
    }
}
