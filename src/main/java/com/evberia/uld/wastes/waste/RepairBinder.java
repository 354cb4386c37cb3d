/*
 * Connects the repair section of a waste form to a waste record: populate copies the record's
 * repair data into the inputs, applyChanges copies the inputs back, and updateWasteStatus shows or
 * hides parts of the section by status. One ViewHolder, built in the constructor, owns the bound
 * views, a Saripaar Validator over its annotated fields, and the context. validate gives that
 * validator a listener and runs it. applyChanges writes only for REPAIRED or NOT_REPAIRABLE, the
 * same statuses under which the section is shown.
 */
package com.evberia.uld.wastes.waste;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.models.BigMoneySwagger;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.api.models.WasteRepairDTO;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.wastes.FormBinder;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.math.BigDecimal;

import org.joda.time.LocalDate;

public class RepairBinder implements FormBinder {

    /**
     * The annotations serve both binding and validation: repairedBy must not be empty, and four
     * text inputs are capped at 200 characters; time, cost and the date carry no rules.
     */
    static class ViewHolder {
        @BindView(R.id.repaired_by) @NotEmpty @Length(max = 200, message = "Must be less than 200 characters") EditText repairedBy;
        @BindView(R.id.repaired_verified_by) @Length(max = 200, message = "Must be less than 200 characters") EditText verifiedBy;
        @BindView(R.id.repaired_date) DatePicker repairedDate;
        @BindView(R.id.repaired_description) @Length(max = 200, message = "Must be less than 200 characters") EditText repairedDescription;
        @BindView(R.id.repaired_time) EditText repairedTime;
        @BindView(R.id.repaired_material) @Length(max = 200, message = "Must be less than 200 characters") EditText repairedMaterial;
        @BindView(R.id.repaired_cost) EditText repairedCost;
        Validator validator;
        Context context;

        @BindView(R.id.repair_content) ViewGroup contentLayout;
        @BindView(R.id.repaired_content) ViewGroup repairedLayout;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            validator = new Validator(this);
            context = v.getContext();
        }
    }

    private ViewHolder viewHolder;

    RepairBinder(View v) {
        this.viewHolder = new ViewHolder(v);
    }

    @Override
    public void validate(Validator.ValidationListener listener) {
        // The listener is set again on every call, so each run reports to the listener passed in;
        // results come back only through it.
        viewHolder.validator.setValidationListener(listener);
        viewHolder.validator.validate();
    }

    public Wastes.Waste applyChanges(Wastes.Waste waste) {
        // For any other status the inputs are ignored and the waste comes back untouched.
        if (waste.dto.getStatus() != WasteDTO.StatusEnum.REPAIRED
            && waste.dto.getStatus() != WasteDTO.StatusEnum.NOT_REPAIRABLE) {
            return waste;
        }

        // Empty inputs become null, so clearing a field clears the stored value.
        waste.dto.setRepairedBy(getEnteredText(viewHolder.repairedBy));
        waste.dto.setVerifiedBy(getEnteredText(viewHolder.verifiedBy));
        DatePicker picker = viewHolder.repairedDate;
        // DatePicker months are zero-based, LocalDate months start at 1
        waste.dto.setRepairedOn(new LocalDate(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));

        WasteRepairDTO repair;
        // Reusing an existing repair keeps any of its fields not written below.
        if (waste.dto.getActualRepair() != null) {
            repair = waste.dto.getActualRepair();
        } else {
            repair = new WasteRepairDTO();
        }

        repair.setDescription(getEnteredText(viewHolder.repairedDescription));
        String repairedTime = getEnteredText(viewHolder.repairedTime);
        // The text is parsed as a whole number, for example "90" becomes 90; an empty field leaves
        // the repair's previous time as it was.
        if (repairedTime != null) {
            repair.setTime(Integer.valueOf(repairedTime));
        }
        repair.setMaterial(getEnteredText(viewHolder.repairedMaterial));
        // The raw text becomes the amount with a fixed EUR currency, so "12.50" is stored as 12.50
        // EUR; an empty field keeps any earlier cost.
        if (getEnteredText(viewHolder.repairedCost) != null) {
            BigMoneySwagger materialCost = new BigMoneySwagger();
            materialCost.setCurrency("EUR");
            materialCost.setAmount(new BigDecimal(viewHolder.repairedCost.getText().toString()));
            repair.setMaterialCost(materialCost);
        }
        waste.dto.setActualRepair(repair);
        return waste;
    }

    public void populate(Wastes.Waste waste) {
        viewHolder.repairedBy.setText(waste.dto.getRepairedBy());
        viewHolder.verifiedBy.setText(waste.dto.getVerifiedBy());
        LocalDate repairedOn = waste.dto.getRepairedOn();
        if (repairedOn != null) {
            // LocalDate months start at 1 and DatePicker months at 0, so March (3) is shown as 2;
            // without a date the picker keeps whatever it showed, and applyChanges later saves
            // that.
            viewHolder.repairedDate.updateDate(repairedOn.getYear(), repairedOn.getMonthOfYear() - 1, repairedOn.getDayOfMonth());
        }

        WasteRepairDTO repair;
        if (waste.dto.getActualRepair() != null) {
            repair = waste.dto.getActualRepair();
        } else {
            repair = new WasteRepairDTO().description("").material("");
        }
        viewHolder.repairedDescription.setText(repair.getDescription());
        // Time and cost are written only when present, so without them those inputs keep their
        // earlier text.
        if (repair.getTime() != null) {
            viewHolder.repairedTime.setText(String.valueOf(repair.getTime()));
        }
        viewHolder.repairedMaterial.setText(repair.getMaterial());
        if (repair.getMaterialCost() != null) {
            viewHolder.repairedCost.setText(String.valueOf(repair.getMaterialCost().getAmount()));
        }
    }

    private String getEnteredText(EditText editText) {
        String entered = editText.getText().toString();
        // TextUtils.isEmpty covers both null and zero length; text of only spaces is returned
        // unchanged.
        return TextUtils.isEmpty(entered) ? null : entered;
    }

    void updateWasteStatus(WasteDTO.StatusEnum wasteStatus) {
        // NOT_REPAIRABLE shows the section but hides the repaired details, REPAIRED shows both,
        // and any other status hides both.
        viewHolder.contentLayout.setVisibility(wasteStatus == WasteDTO.StatusEnum.NOT_REPAIRABLE
                || wasteStatus == WasteDTO.StatusEnum.REPAIRED ? View.VISIBLE : View.GONE);
        viewHolder.repairedLayout.setVisibility(wasteStatus == WasteDTO.StatusEnum.REPAIRED ? View.VISIBLE : View.GONE);
    }
}
