/*
 * Connects the artificial-demand form views to the ArtificialDemandDTO inside a WasteDTO: populate
 * copies DTO values into the views, applyChanges reads them back, and validate runs the Saripaar
 * rules declared on the ViewHolder fields. The constructor binds the views and loads both pressure
 * pickers with one string array per unit, chosen by the display text of a Unit built from
 * pressureUnit. Picker positions link the two sides: the DTO stores the entry at a position in the
 * bar array, while the picker shows the entry at that position in the chosen unit's array. The
 * unit arrays must therefore line up index by index with the bar array.
 */
package com.evberia.uld.wastes.artificialdemand;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.api.models.ArtificialDemandDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.denpendancyinjection.modules.units.Quantity;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.evberia.uld.helper.UnitInputEditText;
import com.evberia.uld.wastes.FormBinder;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.IntStream;

public class ArtificialDemandBinder implements FormBinder {
  private ViewHolder holder;

  /**
   * ViewHolder takes flow before pressure, the reverse of this constructor's order; holder must
   * exist before setupPressurePicker because getPressureArray reads holder.context.
   */
  ArtificialDemandBinder(View view, String pressureUnit, String flowUnit) {
    this.holder = new ViewHolder(view, flowUnit, pressureUnit);

    setupPressurePicker(new Unit(Quantity.PRESSURE, pressureUnit));
  }

  private void setupPressurePicker(Unit pressureUnit) {
    String pressureDisplay = pressureUnit.display;
    String[] currentPressureDisplay = getPressureArrayToDisplay(pressureDisplay);

    holder.operatingPressure.setDisplayedValues(currentPressureDisplay);
    holder.operatingPressure.setMinValue(0);
    // Both pickers span positions 0 to length - 1 of the same display array, so a position means
    // the same pressure in either picker.
    holder.operatingPressure.setMaxValue(currentPressureDisplay.length -1);

    holder.nominalPressure.setDisplayedValues(currentPressureDisplay);
    holder.nominalPressure.setMinValue(0);
    holder.nominalPressure.setMaxValue(currentPressureDisplay.length -1);
    // The unit is shown in parentheses, for example "(psi)".
    holder.operatingPressureUnit.setText("(" + pressureDisplay + ")");
    holder.nominalPressureTextUnit.setText("(" + pressureDisplay + ")");
  }

  public void applyChanges(WasteDTO wasteDTO) {
    final ArtificialDemandDTO artificialDemand = wasteDTO.getArtificialDemand();
    // Whatever unit is displayed, the position indexes the bar array: position 3 stores the fourth
    // bar entry parsed as a double.
    artificialDemand.setNominalPressure(Double.parseDouble(getPressureArray("bar")[holder.nominalPressure.getValue()]));
    artificialDemand.setOperatingPressure(Double.parseDouble(getPressureArray("bar")[holder.operatingPressure.getValue()]));
    artificialDemand.setFlow(holder.flowText.getValue());

    String opHoursStr = holder.operatingHours.getText().toString();
    // Empty hours leave the DTO value unchanged; non-numeric text makes parseInt throw, and the 0
    // to 8760 range is not checked here.
    if (!TextUtils.isEmpty(opHoursStr)) {
      artificialDemand.setOperatingHoursPerYear(Integer.parseInt(opHoursStr));
    }
    artificialDemand.setIsRegulated(holder.regulated.isChecked());
    artificialDemand.setIsTested(holder.tested.isChecked());
  }

  @Override
  public void validate(Validator.ValidationListener listener) {
    // Each call replaces the listener, so results go to the listener passed most recently.
    holder.validator.setValidationListener(listener);
    holder.validator.validate();
  }

  /**
   * Null DTO values leave their views unchanged; flow is written even when null.
   */
  public void populate(WasteDTO wasteDTO) {
    final ArtificialDemandDTO artificialDemand = wasteDTO.getArtificialDemand();
    if (artificialDemand.getNominalPressure() != null) {
      String[] fullPressureArray = getPressureArray("bar");
      // Matches by Double equality against the parsed bar entries, so a stored 6.0 matches "6" or
      // "6.0"; with no match the picker keeps its position.
      IntStream.range(0, fullPressureArray.length)
          .filter(index -> Objects.equals(Double.valueOf(fullPressureArray[index]), artificialDemand.getNominalPressure()))
          .findFirst()
          .ifPresent(index -> holder.nominalPressure.setValue(index));
    }

    if (artificialDemand.getOperatingPressure() != null) {
      String[] fullPressureArray = getPressureArray("bar");
      IntStream.range(0, fullPressureArray.length)
          .filter(index -> Objects.equals(Double.valueOf(fullPressureArray[index]), artificialDemand.getOperatingPressure()))
          .findFirst()
          .ifPresent(index -> holder.operatingPressure.setValue(index));
    }
    holder.flowText.setValue(artificialDemand.getFlow());
    if (artificialDemand.getOperatingHoursPerYear() != null) {
      holder.operatingHours.setText(String.valueOf(artificialDemand.getOperatingHoursPerYear()));
    }
    if (artificialDemand.isIsRegulated() != null) {
      holder.regulated.setChecked(artificialDemand.isIsRegulated());
    }
    if (artificialDemand.isIsTested() != null) {
      holder.tested.setChecked(artificialDemand.isIsTested());
    }
  }

  private String[] getPressureArrayToDisplay(String pressureUnitDisplay) {
    // Only psi entries are rounded; Double.toString renders each result with a decimal point, so
    // 87 becomes "87.0".
    if (pressureUnitDisplay.equalsIgnoreCase("psi")) {
      return round(getPressureArray(pressureUnitDisplay));
    } else {
      return getPressureArray(pressureUnitDisplay);
    }
  }

  private String[] round(String[] pressureArray) {
    // Double.valueOf throws NumberFormatException if an array entry is not numeric.
    return Arrays.stream(pressureArray)
        .mapToDouble(Double::valueOf)
        .map(RoundToWholeNumber.INSTANCE)
        .mapToObj(d -> Double.toString(d))
        .toArray(String[]::new);
  }

  private String[] getPressureArray(String pressureUnit) {
    Resources resources = holder.context.getResources();
    String[] pressureArray;
    // Lowercased first, so "PSI" selects the psi array; "barg", "bar" and any unknown unit use the
    // bar array.
    switch (pressureUnit.toLowerCase()) {
      case "psi":
        pressureArray = resources.getStringArray(R.array.ca_pressure_display_data_psi);
        break;
      case "kpa":
        pressureArray = resources.getStringArray(R.array.ca_pressure_display_data_kpa);
        break;
      case "barg":
      default:
        pressureArray = resources.getStringArray(R.array.ca_pressure_display_data_bar);
        break;
    }
    return pressureArray;
  }

  /**
   * The field annotations drive both view binding and the Saripaar rules, which the validator
   * finds by being built on this holder.
   */
  static class ViewHolder {
    @BindView(R.id.artificial_demand_nominal_pressure)
    NumberPicker nominalPressure;
    @BindView(R.id.artificial_demand_nominal_pressure_layout)
    TextView nominalPressureTextUnit;
    @BindView(R.id.artificial_demand_operating_pressure)
    NumberPicker operatingPressure;
    @BindView(R.id.artificial_demand_operating_pressure_unit)
    TextView operatingPressureUnit;
    @BindView(R.id.artificial_demand_flow)
    @DecimalMin(value = 0, message = "Must be greater than 0.0")
    @DecimalMax(value = Float.MAX_VALUE, message = "Must be less than " + Float.MAX_VALUE)
    UnitInputEditText flowText;
    @BindView(R.id.artificial_demand_flow_layout)
    TextInputLayout flowTextLayout;
    @BindView(R.id.artificial_demand_operating_hours)
    @DecimalMax(value = 8760, message = "Must be less than 8760")
    @DecimalMin(value = 0, message = "Must be greater than 0")
    EditText operatingHours;
    @BindView(R.id.artificial_demand_regulated)
    CheckBox regulated;
    @BindView(R.id.artificial_demand_tested)
    CheckBox tested;
    @BindView(R.id.artificial_demand_content)
    ViewGroup contentLayout;
    Context context;
    Validator validator;
    Drawable less;
    Drawable more;

    ViewHolder(View view, String flowUnit, String pressureUnit) {
      // Binding comes first because the context, the validator rules and setUnit all use bound
      // views.
      ButterKnife.bind(this, view);
      this.context = view.getContext();
      this.validator = new Validator(this);
      // Fields stay validated even while contentLayout is collapsed out of view.
      validator.validateInvisibleViews(true);
      this.less = ContextCompat.getDrawable(context, R.drawable.ic_expand_less);
      this.more = ContextCompat.getDrawable(context, R.drawable.ic_expand_more);

      flowText.setUnit(new Unit(Quantity.FLOW, flowUnit), flowTextLayout);
    }

    @OnClick(R.id.artificial_demand_content_toggle)
    void toggleContent(ImageButton toggle) {
      // Only GONE counts as collapsed, so an INVISIBLE layout is set to GONE; the icon shows less
      // while expanded and more while collapsed.
      if (contentLayout.getVisibility() == View.GONE) {
        contentLayout.setVisibility(View.VISIBLE);
        toggle.setImageDrawable(less);
      } else {
        contentLayout.setVisibility(View.GONE);
        toggle.setImageDrawable(more);
      }
    }
  }
}
