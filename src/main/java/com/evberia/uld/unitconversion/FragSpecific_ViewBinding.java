/*
 * Binds FragSpecific to its layout. For each of the four EditTexts, the constructor looks the view
 * up by id, casts it into the fragment field of the same name and forwards its focus changes to
 * onClickClear. Private copies of the views let unbind remove those listeners after clearing the
 * fragment's fields; a second unbind throws.
 */
package com.evberia.uld.unitconversion;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class FragSpecific_ViewBinding implements Unbinder {
  private FragSpecific target;

  private View edtKWhm3View;
  private View edtKWm3minView;
  private View edtKW100cfmView;
  private View edtKWhcfView;

  public FragSpecific_ViewBinding(final FragSpecific target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null for a missing id, so once the constructor
    // finishes all four fields are set.
    view = Utils.findRequiredView(source, R.id.edt_kWhm3, "field 'edt_kWhm3' and method 'onClickClear'");
    target.edt_kWhm3 = Utils.castView(view, R.id.edt_kWhm3, "field 'edt_kWhm3'", EditText.class);
    edtKWhm3View = view;
    // The listener keeps only the focus flag; the view argument is dropped.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_kWm3min, "field 'edt_kWm3min' and method 'onClickClear'");
    target.edt_kWm3min = Utils.castView(view, R.id.edt_kWm3min, "field 'edt_kWm3min'", EditText.class);
    edtKWm3minView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_kW100cfm, "field 'edt_kW100cfm' and method 'onClickClear'");
    target.edt_kW100cfm = Utils.castView(view, R.id.edt_kW100cfm, "field 'edt_kW100cfm'", EditText.class);
    edtKW100cfmView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_kWhcf, "field 'edt_kWhcf' and method 'onClickClear'");
    target.edt_kWhcf = Utils.castView(view, R.id.edt_kWhcf, "field 'edt_kWhcf'", EditText.class);
    edtKWhcfView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
  }

  @Override
  public void unbind() {
    FragSpecific target = this.target;
    // Guards against unbinding twice; target is cleared right after so the check catches the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_kWhm3 = null;
    target.edt_kWm3min = null;
    target.edt_kW100cfm = null;
    target.edt_kWhcf = null;

    // Uses the saved views because the fragment fields were nulled above.
    edtKWhm3View.setOnFocusChangeListener(null);
    edtKWhm3View = null;
    edtKWm3minView.setOnFocusChangeListener(null);
    edtKWm3minView = null;
    edtKW100cfmView.setOnFocusChangeListener(null);
    edtKW100cfmView = null;
    edtKWhcfView.setOnFocusChangeListener(null);
    edtKWhcfView = null;
  }
}
