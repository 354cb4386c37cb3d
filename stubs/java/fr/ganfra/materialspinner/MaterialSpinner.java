// Stands in for fr.ganfra.materialspinner.MaterialSpinner: a Spinner whose position 0 is a hint
// (XML attribute ms_hint) in front of the caller's items, with an error shown on the chosen item.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.evberia.uld.R;

/**
 * Positions seen through the Spinner API count the hint: getSelectedItemPosition() 0 is the hint,
 * setSelection(i + 1) chooses the caller's item i and the listener is told i. getAdapter() and
 * getItemAtPosition(i) are the caller's, indexed from 0.
 */
public class MaterialSpinner extends AppCompatSpinner {
    private CharSequence hint;
    private CharSequence error;
    private SpinnerAdapter adapter;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
        hint = a.getString(R.styleable.MaterialSpinner_ms_hint);
        a.recycle();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    /**
     * Shown on the chosen item's view, now and whenever that view is rebuilt; null clears it.
     */
    public void setError(CharSequence error) {
        this.error = error;
        View selected = getSelectedView();
        if (selected instanceof TextView) ((TextView) selected).setError(error);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(new HintAdapter());
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Applied at once. A negative position chooses the hint, that is nothing.
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(Math.max(position, 0));
    }

    @Override
    public Object getSelectedItem() {
        int position = getSelectedItemPosition();
        return position > 0 ? adapter.getItem(position - 1) : null;
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /** The caller's items behind the hint. */
    private class HintAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = position == 0 ? hintView(parent) : adapter.getView(position - 1, null, parent);
            if (view instanceof TextView) ((TextView) view).setError(error);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            view.setHint(hint);
            return view;
        }
    }
}
