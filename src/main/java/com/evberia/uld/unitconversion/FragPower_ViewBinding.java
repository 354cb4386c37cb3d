/*
 * Binds FragPower's three EditText fields from its inflated layout. Each field gets a focus
 * listener that passes the has-focus flag to onClickClear, which is how the fragment's
 * clear-on-focus handler gets called. The saved views let unbind remove those listeners after the
 * fragment's fields are nulled.
 */
package com.evberia.uld.unitconversion;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class FragPower_ViewBinding implements Unbinder {
  private FragPower target;

  private View edtKWView;

  private View edtHpView;

  private View edtKcalHView;

  public FragPower_ViewBinding(final FragPower target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an EditText makes the constructor throw, with the
    // description string naming the field and handler.
    view = Utils.findRequiredView(source, R.id.edt_kW, "field 'edt_kW' and method 'onClickClear'");
    target.edt_kW = Utils.castView(view, R.id.edt_kW, "field 'edt_kW'", EditText.class);
    edtKWView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_hp, "field 'edt_hp' and method 'onClickClear'");
    target.edt_hp = Utils.castView(view, R.id.edt_hp, "field 'edt_hp'", EditText.class);
    edtHpView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_kcalH, "field 'edt_kcalH' and method 'onClickClear'");
    target.edt_kcalH = Utils.castView(view, R.id.edt_kcalH, "field 'edt_kcalH'", EditText.class);
    edtKcalHView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
  }

  @Override
  public void unbind() {
    FragPower target = this.target;
    // This check makes unbind single-use: target is nulled before any cleanup, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_kW = null;
    target.edt_hp = null;
    target.edt_kcalH = null;

    edtKWView.setOnFocusChangeListener(null);
    edtKWView = null;
    edtHpView.setOnFocusChangeListener(null);
    edtHpView = null;
    edtKcalHView.setOnFocusChangeListener(null);
    edtKcalHView = null;
  }
}
