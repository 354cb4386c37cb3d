/*
 * Extends ToggleSwitch with centerVertical, which adjusts the text view of each button that
 * already exists when it is called.
 */
package com.evberia.uld.wastes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

public class Toggle extends ToggleSwitch {

  public Toggle(Context context) {
    super(context);
  }

  public Toggle(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Centers each button's text and stretches it to the full button height
   */
  public void centerVertical() {
    // Counted at call time, so buttons added afterwards are left unchanged.
    final int numButtons = getNumButtons();
    for (int i = 0; i < numButtons; i++) {
      TextView textView = getToggleSwitchButton(i).getTextView();
      textView.setGravity(Gravity.CENTER);
      // The cast requires each text view's layout params to be LinearLayout.LayoutParams; the
      // height is changed on that existing params object.
      LinearLayout.LayoutParams textViewLayout = (LinearLayout.LayoutParams) textView.getLayoutParams();
      textViewLayout.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
  }
}
