// Stands in for belka.us.androidtoggleswitch.widgets.BaseToggleSwitch: a row of labelled buttons of
// which one is checked, labels from XML (textToggleLeft/Center/Right) or from setLabels.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.uld.R;

import java.util.ArrayList;
import java.util.List;

public class BaseToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    /** One button of the row; its label is the TextView. */
    public static class ToggleSwitchButton {
        private final TextView textView;

        ToggleSwitchButton(TextView textView) {
            this.textView = textView;
        }

        public TextView getTextView() {
            return textView;
        }
    }

    private final List<ToggleSwitchButton> buttons = new ArrayList<>();
    private int checkedPosition = -1;
    private OnToggleSwitchChangeListener listener;

    public BaseToggleSwitch(Context context) {
        super(context);
    }

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleSwitchOptions);
        ArrayList<String> labels = new ArrayList<>();
        for (int index : new int[]{R.styleable.ToggleSwitchOptions_textToggleLeft,
                R.styleable.ToggleSwitchOptions_textToggleCenter, R.styleable.ToggleSwitchOptions_textToggleRight}) {
            String label = a.getString(index);
            if (label != null) labels.add(label);
        }
        a.recycle();
        setLabels(labels);
    }

    /**
     * Replaces the buttons with one per label and checks the first, without telling the listener.
     */
    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        buttons.clear();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(labels.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(v -> setCheckedTogglePosition(position));
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            buttons.add(new ToggleSwitchButton(textView));
        }
        checkedPosition = labels.isEmpty() ? -1 : 0;
        showChecked();
    }

    public void setTogglePadding(int left, int top, int right, int bottom) {
        for (ToggleSwitchButton button : buttons) {
            button.getTextView().setPadding(left, top, right, bottom);
        }
    }

    protected int getNumButtons() {
        return buttons.size();
    }

    protected ToggleSwitchButton getToggleSwitchButton(int position) {
        return buttons.get(position);
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    /**
     * Checks the button at position and tells the listener with (position, true), also when it was
     * checked already.
     */
    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        showChecked();
        if (listener != null) {
            listener.onToggleSwitchChangeListener(position, true);
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    private void showChecked() {
        for (int i = 0; i < buttons.size(); i++) {
            TextView textView = buttons.get(i).getTextView();
            boolean checked = i == checkedPosition;
            // Colours are fixed here, while the library's BaseToggleSwitch takes them from its
            // activeBgColor, activeTextColor, inactiveBgColor and inactiveTextColor attributes,
            // which this stub never reads.
            textView.setBackgroundColor(checked ? 0xFF1565C0 : 0xFFE0E0E0);
            textView.setTextColor(checked ? Color.WHITE : Color.BLACK);
        }
    }
}
