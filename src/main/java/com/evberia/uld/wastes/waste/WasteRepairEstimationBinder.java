/*
 * Binds the repair-estimate part of a waste form: it fills the accessibility spinner and the cost,
 * material, time, description and part OEM fields from a waste, and writes them back into that
 * waste's estimated repair. Saripaar annotations on the fields set the rules, and validate runs
 * them with the caller's listener. A toggle button shows or hides the content section and swaps
 * its expand icon.
 */
package com.evberia.uld.wastes.waste;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.api.models.BigMoneySwagger;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.api.models.WasteRepairDTO;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.wastes.FormBinder;
import com.evberia.uld.wastes.PrefixedEditText;
import com.evberia.uld.wastes.PrefixedEditTextDataAdapter;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Optional;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class WasteRepairEstimationBinder
        implements FormBinder {
    
    private Context context;
    private Validator validator;
    
    private final Drawable more;
    private final Drawable less;
    
    @BindView(R.id.repair_estimate_accessibility)
    MaterialSpinner accessibility;
    
    @BindView(R.id.repair_estimate_description)
    @Length(message = "Must be less than 200 characters", max = 200)
    @Optional
    PrefixedEditText description;
    
    /**
     * Empty is allowed; otherwise the value must lie between 0 and Float.MAX_VALUE.
     */
    @BindView(R.id.repair_estimate_cost)
    @Optional
    @DecimalMax(value = Float.MAX_VALUE, message = "Must be less than 3.4028235E38")
    @DecimalMin(value = 0, message = "Must be greater than 0.0")
    EditText cost;
    
    @BindView(R.id.repair_estimate_material)
    @Length(message = "Must be less than 200 characters", max = 200)
    @Optional
    EditText material;
    
    /**
     * Empty is allowed; otherwise between 0 and Integer.MAX_VALUE, so the Integer.parseInt in
     * applyChanges receives a value within range.
     */
    @BindView(R.id.repair_estimate_time)
    @Optional
    @DecimalMax(value = Integer.MAX_VALUE, message = "Must be less than 2147483647")
    @DecimalMin(value = 0, message = "Must be greater than 0")
    EditText time;
    
    @BindView(R.id.repair_estimate_content)
    ViewGroup contentLayout;
    
    @BindView(R.id.repair_estimate_part_oem)
    @Length(message = "Must be less than 200 characters", max = 200)
    EditText partOEM;
    
    /**
     * Spinner position p maps to element p - 1, so this order must match the order of the string
     * array shown in the spinner.
     */
    private static List<WasteDTO.AccessibilityEnum> accessibilityOptions = Arrays.asList(
            WasteDTO.AccessibilityEnum.ANYTIME,
            WasteDTO.AccessibilityEnum.DURING_BREAKS,
            WasteDTO.AccessibilityEnum.NIGHT_SHIFT,
            WasteDTO.AccessibilityEnum.WEEKENDS,
            WasteDTO.AccessibilityEnum.DEPARTMENT_SHUTDOWN,
            WasteDTO.AccessibilityEnum.EQUIPMENT_SERVICE,
            WasteDTO.AccessibilityEnum.SPECIFIC_DATE
    );
    
    public WasteRepairEstimationBinder(final View view) {
        this.context = view.getContext();
        // Loaded once here and reused by each toggle.
        less = ContextCompat.getDrawable(context, R.drawable.ic_expand_less);
        more = ContextCompat.getDrawable(context, R.drawable.ic_expand_more);
        
        // Binding must come first: the Validator and the spinner setup both read the bound fields.
        ButterKnife.bind(this, view);
        validator = new Validator(this);
        // Lets Saripaar read the text of PrefixedEditText, so the length rule on description can
        // be checked.
        validator.registerAdapter(PrefixedEditText.class, new PrefixedEditTextDataAdapter());
        this.setupAccessibilitySpinner();
    }
    
    public void populate(final Wastes.Waste waste) {
        WasteRepairDTO repair = waste.dto.getEstimatedRepair() != null ? waste.dto.getEstimatedRepair() : new WasteRepairDTO();
        // A value is shifted up by one, since position 0 stands for no choice: WEEKENDS at index 3
        // selects position 4, and a null accessibility gives -1.
        int index = java.util.Optional.ofNullable(waste.dto.getAccessibility())
                            .map(ae -> accessibilityOptions.indexOf(ae))
                            .map(i -> i + 1)
                            .orElse(-1);
        this.accessibility.setSelection(index);
        java.util.Optional.ofNullable(repair.getMaterialCost())
                .ifPresent(bigMoney -> this.cost.setText(String.valueOf(bigMoney.getAmount())));
        this.material.setText(repair.getMaterial());
        java.util.Optional.ofNullable(repair.getTime()).ifPresent(t -> this.time.setText(String.valueOf(t)));
        // Prefixes are set before the text, so a LEAK description is entered with the leak prefix
        // list.
        if (waste.dto.getType() == WasteDTO.TypeEnum.LEAK)
            this.description.setPrefixesResId(R.array.leak_repair_description_values);
        this.description.setText(repair.getDescription());
        this.partOEM.setText(repair.getPartOEM());
    }
    
    /**
     * Applies the entered input to the estimated repair of the waste.
     *
     * @param waste - the waste to modify
     */
    public void applyChanges(final Wastes.Waste waste) {
        if (waste.dto.getEstimatedRepair() == null) {
            waste.dto.setEstimatedRepair(new WasteRepairDTO());
        }
        WasteRepairDTO repairDTO = waste.dto.getEstimatedRepair();
        
        // Reverses the shift in populate: position 4 gives index 3, WEEKENDS; position 0 or lower
        // clears the accessibility.
        waste.dto.setAccessibility(this.accessibility.getSelectedItemPosition() > 0 ?
                accessibilityOptions.get(this.accessibility.getSelectedItemPosition() - 1) :
                null);
        String costAmount = getEnteredText(this.cost);
        
        if (costAmount != null) {
            // The cost is always stored in EUR; "12.50" becomes an amount of 12.50.
            repairDTO.setMaterialCost(new BigMoneySwagger().amount(new BigDecimal(costAmount)).currency("EUR"));
        }
        
        repairDTO.setMaterial(getEnteredText(this.material));
        
        String time = getEnteredText(this.time);
        // Empty time is stored as 0 rather than null.
        if (time != null)
            repairDTO.setTime(Integer.parseInt(time));
        else repairDTO.setTime(0);
        
        repairDTO.setDescription(this.description.getText());
        
        repairDTO.setPartOEM(getEnteredText(this.partOEM));
    }
    
    private String getEnteredText(EditText editText) {
        String text = editText.getText().toString();
        // Turns empty input into null, so blank fields are not stored as empty strings.
        return text.isEmpty() ? null : text;
    }
    
    private void setupAccessibilitySpinner() {
        ArrayAdapter<String> accessibilityAdapter = new ArrayAdapter<>(
                this.accessibility.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                context.getResources().getStringArray(R.array.estimate_repair_accessibility_options));
        
        this.accessibility.setAdapter(accessibilityAdapter);
    }
    
    @OnClick(R.id.repair_estimate_content_toggle)
    void toggleContent(ImageButton toggle) {
        // A GONE section is shown with the collapse icon; any other visibility hides it and shows
        // the expand icon.
        if (contentLayout.getVisibility() == View.GONE) {
            this.contentLayout.setVisibility(View.VISIBLE);
            toggle.setImageDrawable(less);
        } else {
            this.contentLayout.setVisibility(View.GONE);
            toggle.setImageDrawable(more);
        }
    }
    
    @Override
    public void validate(final Validator.ValidationListener validationListener) {
        // The listener is replaced on each call, so only the most recent caller is notified.
        validator.setValidationListener(validationListener);
        validator.validate();
    }
    
}
