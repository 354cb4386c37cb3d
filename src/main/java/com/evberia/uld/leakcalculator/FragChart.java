package com.evberia.uld.leakcalculator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;

/**
 * Shows the leak chart image that matches the unit system selected in LeakCalculator.
 */
public class FragChart extends Fragment {
    /**
     * Image view showing the leak chart
     */
    @BindView(R.id.lcImageView) ImageView myImageView;

    /**
     * used for communication with the main fragment LeakCalculator
     * @see LeakCalculator
     */
    private LeakCalculator leakCalculator;

    /**
     * Empty listener interface.
     */
    public interface OnHeadlineSelectedListener {}


    /**
     * Initialize the layout of the fragment and bind ButterKnife library to the fragment
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_leak_chart, container, false);
        ButterKnife.bind(this, view);
        // Needs an attached activity, because hideSoftKeyboard calls getActivity() without a null
        // check.
        hideSoftKeyboard();
        // default chart
        myImageView.setImageResource(R.drawable.graphsi);
        return view;
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Must be called before setOnChangeLanguageListener, which reads language from this reference.
     */
    public void setOnAttachListener(LeakCalculator leakCalculator){
        this.leakCalculator = leakCalculator;
    }

    public void setOnChangeLanguageListener() {
        changeLanguage(this.leakCalculator.language);
    }

    /**
     * Shows the chart matching the selected unit system.
     * @param language unit system, "SI" or "US"
     * @see LeakCalculator
     */
    void changeLanguage(String language){
        // Any value other than "US" or "SI" keeps the current image. The view must already be
        // bound by onCreateView.
        switch (language) {
            case "US": {
                myImageView.setImageResource(R.drawable.graphus);
                break;
            }
            case "SI": {
                myImageView.setImageResource(R.drawable.graphsi);
                break;
            }
        }
    }

    public void hideSoftKeyboard() {
        // With no focused view there is no keyboard to hide and no window token to pass.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

    }
}
