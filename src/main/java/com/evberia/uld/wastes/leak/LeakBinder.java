/*
 * Drives the leak section of a waste form: a pressure picker, a decibel field, a component spinner
 * and a collapsible content panel. The constructor binds the views, sets up validation, fills the
 * picker with pressure values from string resources in the display unit and loads the spinner
 * labels. populate copies a LeakDTO into the widgets and applyChanges reads them back. Both
 * methods look up pressure in the bar array by the picker index, so each unit's array must list
 * the same pressures in the same order as the bar array.
 */
package com.evberia.uld.wastes.leak;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.api.models.LeakDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.denpendancyinjection.modules.units.Quantity;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.evberia.uld.wastes.FormBinder;
import com.evberia.uld.wastes.PrefixedEditText;
import com.evberia.uld.wastes.PrefixedEditTextDataAdapter;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.shawnlin.numberpicker.NumberPicker;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.IntStream;

public class LeakBinder implements FormBinder {

    @BindView(R.id.leak_description_pressure_unit)
    TextView leakDescriptionPressureUnit;
    @BindView(R.id.leak_description_pressure)
    NumberPicker pressure;
    /**
     * The average decibel reading must be present and between 0 and 200; applyChanges parses this
     * text directly, so these rules are what keep empty or non-numeric text from reaching it.
     */
    @BindView(R.id.leak_description_db_average)
    @DecimalMin(value = 0, message = "Must be greater than 0")
    @DecimalMax(value = 200, message = "Must be less than 200")
    @NotEmpty
    EditText leakDescriptionDbAverage;
    @BindView(R.id.leak_content_layout)
    View contentLayout;
    @BindView(R.id.leak_component)
    MaterialSpinner component;

    private Validator validator;
    private Context context;
    /**
     * Icons for the toggle button, loaded once so toggling only swaps references.
     */
    private Drawable less;
    private Drawable more;

    /**
     * Spinner position p maps to components.get(p - 1), because position 0 counts as no choice.
     * The leak_components label array must therefore list its labels in this same order.
     */
    private static List<LeakDTO.ComponentEnum> components = Arrays.asList(LeakDTO.ComponentEnum.ACTUATOR,
            LeakDTO.ComponentEnum.AIR_PREPARATION,
            LeakDTO.ComponentEnum.BAD_CONNECTION,
            LeakDTO.ComponentEnum.BLOW_GUN,
            LeakDTO.ComponentEnum.BOOSTER,
            LeakDTO.ComponentEnum.CONDENSATE_DRAIN,
            LeakDTO.ComponentEnum.COUPLING,
            LeakDTO.ComponentEnum.FILTER,
            LeakDTO.ComponentEnum.FITTING,
            LeakDTO.ComponentEnum.FLEXIBLE_PIPE,
            LeakDTO.ComponentEnum.FLOW_CONTROL,
            LeakDTO.ComponentEnum.INSTRUMENTATION,
            LeakDTO.ComponentEnum.PIPING,
            LeakDTO.ComponentEnum.PIPE_JOINT,
            LeakDTO.ComponentEnum.PRESSURE_REGULATOR,
            LeakDTO.ComponentEnum.THREAD_SEALANT,
            LeakDTO.ComponentEnum.VALVE,
            LeakDTO.ComponentEnum.OTHER,
            LeakDTO.ComponentEnum.UNKNOWN,
            LeakDTO.ComponentEnum.PNEUMATIC_VALVE,
            LeakDTO.ComponentEnum.CYLINDER);

    LeakBinder(View root, String pressureUnitDisplay) {
        ButterKnife.bind(this, root);
        validator = new Validator(this);
        // Fields inside the collapsed panel are hidden, and they are still checked.
        validator.validateInvisibleViews(true);
        // Lets the validator read values from PrefixedEditText views.
        validator.registerAdapter(PrefixedEditText.class, new PrefixedEditTextDataAdapter());
        context = root.getContext();

        less = ContextCompat.getDrawable(context, R.drawable.ic_expand_less);
        more = ContextCompat.getDrawable(context, R.drawable.ic_expand_more);

        setupPressurePicker(new Unit(Quantity.PRESSURE, pressureUnitDisplay));
        setupComponentSpinner();


    }

    private void setupPressurePicker(Unit pressureUnit) {
        String unit = pressureUnit.display;
        String[] array = getPressureArrayToDisplay(unit);
        pressure.setDisplayedValues(array);
        pressure.setMinValue(0);
        // The picker's value is an index from 0 to length - 1 into the displayed strings, not a
        // pressure.
        pressure.setMaxValue(array.length - 1);

        leakDescriptionPressureUnit.setText("(" + unit + ")");
    }

    @OnClick(R.id.leak_content_toggle)
    void toggleContent(ImageButton btn) {
        // Only GONE expands the panel; VISIBLE or INVISIBLE both collapse it, and the icon follows
        // the state.
        if (contentLayout.getVisibility() == View.GONE) {
            contentLayout.setVisibility(View.VISIBLE);
            btn.setImageDrawable(less);

        } else {
            contentLayout.setVisibility(View.GONE);
            btn.setImageDrawable(more);
        }

    }

    @Override
    public void validate(Validator.ValidationListener listener) {
        validator.setValidationListener(listener);
        validator.validate();
    }

    public void applyChanges(WasteDTO dto) {
        LeakDTO leak = dto.getLeak();
        // The value is always stored in bar, whatever unit is displayed: the picker index is read
        // from the bar array.
        leak.setPressure(Double.parseDouble(getPressureArray("bar")[pressure.getValue()]));
        leak.setDb(Double.parseDouble(leakDescriptionDbAverage.getText().toString()));
        // Position 0, or any position below it, is saved as UNKNOWN; for example, position 8
        // stores components.get(7), FILTER.
        leak.setComponent(component.getSelectedItemPosition() > 0 ? components.get(component.getSelectedItemPosition() - 1) : LeakDTO.ComponentEnum.UNKNOWN);
    }


    public void populate(WasteDTO dto) {

        LeakDTO leak = dto.getLeak();

        // The stored bar value must exactly equal a parsed array entry. For example, 6.0 matches
        // an entry of "6" or "6.0". When nothing matches, the picker keeps its current value.
        if (leak.getPressure() != null) {
            String[] pressureArray = getPressureArray("bar");
            IntStream.range(0, pressureArray.length)
                    .filter(idx -> Objects.equals(Double.valueOf(pressureArray[idx]), leak.getPressure()))
                    .findFirst()
                    .ifPresent(idx -> {
                        pressure.setValue(idx);
                    });
        }

        if (leak.getDb() != null) {
            leakDescriptionDbAverage.setText(String.valueOf(leak.getDb()));
        }

        // A null component gives -1. A component missing from the list gives -1 + 1 = 0, the
        // no-choice position. FILTER, at index 7, selects position 8.
        int index = Optional.ofNullable(leak.getComponent())
                .map(c -> components.indexOf(c))
                .map(i -> i + 1)
                .orElse(-1);

        component.setSelection(index);

    }

    private String[] getPressureArrayToDisplay(String pressureUnit) {
        // Only psi values are rounded for display; applyChanges still saves from the bar array.
        if (pressureUnit.equalsIgnoreCase("psi")) {
            return round(getPressureArray(pressureUnit));
        }
        return getPressureArray(pressureUnit);
    }

    private String[] round(String[] pressureArray) {
        // Each entry is parsed, rounded to the nearest whole number and printed as a double, so
        // "14.7" becomes "15.0".
        return Arrays.stream(pressureArray).mapToDouble(s -> Double.valueOf(s)).map(d -> Math.round(d)).mapToObj(l -> Double.toString(l)).toArray(String[]::new);
    }

    private String[] getPressureArray(String unit) {
        Resources resources = context.getResources();
        // Matching ignores case. Any unit other than psi or kPa falls through to the bar array.
        switch (unit.toLowerCase()) {
            case "psi":
                return resources.getStringArray(R.array.ca_pressure_display_data_psi);
            case "kpa":
                return resources.getStringArray(R.array.ca_pressure_display_data_kpa);
            case "bar":
                return resources.getStringArray(R.array.ca_pressure_display_data_bar);
        }

        return resources.getStringArray(R.array.ca_pressure_display_data_bar);
    }

    private void setupComponentSpinner() {
        // Labels come from resources; they map to enum values only through their position in
        // components.
        component.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, context.getResources().getStringArray(R.array.leak_components)));
    }
}
