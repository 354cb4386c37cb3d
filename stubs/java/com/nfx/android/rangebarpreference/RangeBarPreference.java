// Stands in for com.nfx.android.rangebarpreference's range preference: a preference screen entry
// that edits a low and a high value within its bounds (XML attributes bound_low and bound_high, 0
// and 100 when not given) and persists them as one string in RangeBarHelper's format.
package com.nfx.android.rangebarpreference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.evberia.uld.R;

public class RangeBarPreference extends Preference {
    private final float boundLow;
    private final float boundHigh;

    public RangeBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBarPreference);
        boundLow = a.getFloat(R.styleable.RangeBarPreference_bound_low, 0);
        boundHigh = a.getFloat(R.styleable.RangeBarPreference_bound_high, 100);
        a.recycle();
    }

    @Override
    public CharSequence getSummary() {
        String json = getPersistedString(null);
        if (json == null) return super.getSummary();
        return RangeBarHelper.getLowValueFromJsonString(json) + " – " + RangeBarHelper.getHighValueFromJsonString(json);
    }

    /**
     * Opens a dialog with a field for each value. OK stores both when both are numbers with
     * bound_low <= low < high <= bound_high, as a range bar's thumbs never leave its bounds nor
     * cross; anything else keeps the stored range.
     */
    @Override
    protected void onClick() {
        Context context = getContext();
        String json = getPersistedString(null);
        EditText low = valueField(context, json == null ? null : RangeBarHelper.getLowValueFromJsonString(json));
        EditText high = valueField(context, json == null ? null : RangeBarHelper.getHighValueFromJsonString(json));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(low);
        layout.addView(high);
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    float lowValue, highValue;
                    try {
                        lowValue = Float.parseFloat(low.getText().toString());
                        highValue = Float.parseFloat(high.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (lowValue < boundLow || lowValue >= highValue || highValue > boundHigh) return;
                    String value = RangeBarHelper.convertValuesToJsonString(lowValue, highValue);
                    if (callChangeListener(value)) {
                        persistString(value);
                        notifyChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static EditText valueField(Context context, Float value) {
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (value != null) field.setText(String.valueOf(value));
        return field;
    }
}
