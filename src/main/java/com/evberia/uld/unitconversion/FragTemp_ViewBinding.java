/*
 * Finds the edt_C, edt_F and edt_K edit texts in a source view, stores them on the FragTemp
 * target, and sends every focus change on any of them to target.onClickClear. The constructor does
 * all the wiring. unbind undoes it once: it clears the target's fields and removes each focus
 * listener, and a second call throws because the target reference is already null.
 */
package com.evberia.uld.unitconversion;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class FragTemp_ViewBinding implements Unbinder {
  private FragTemp target;

  
  /**
   * Kept so unbind can remove the listener after the target's field has been cleared.
   */
  private View edtCView;
  
  private View edtFView;
  
  private View edtKView;

  public FragTemp_ViewBinding(final FragTemp target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.edt_C, "field 'edt_C' and method 'onClickClear'");
    target.edt_C = Utils.castView(view, R.id.edt_C, "field 'edt_C'", EditText.class);
    edtCView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state, so onClickClear runs both when focus arrives and when it
        // leaves.
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_F, "field 'edt_F' and method 'onClickClear'");
    target.edt_F = Utils.castView(view, R.id.edt_F, "field 'edt_F'", EditText.class);
    edtFView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_K, "field 'edt_K' and method 'onClickClear'");
    target.edt_K = Utils.castView(view, R.id.edt_K, "field 'edt_K'", EditText.class);
    edtKView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
  }

  @Override
  public void unbind() {
    FragTemp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so a repeated unbind stops at the null check above.
    this.target = null;

    target.edt_C = null;
    target.edt_F = null;
    target.edt_K = null;

    // Removing the listeners drops the anonymous classes that still reference the target.
    edtCView.setOnFocusChangeListener(null);
    edtCView = null;
    edtFView.setOnFocusChangeListener(null);
    edtFView = null;
    edtKView.setOnFocusChangeListener(null);
    edtKView = null;
  }
}
