/*
 * Connects FragPressure to its inflated layout. For each of the five pressure EditTexts, the
 * constructor finds the view by id, stores it in the fragment's matching field and routes its
 * focus changes to onClickClear. It also keeps its own reference to each view so that unbind can
 * later detach the listeners and null every field. unbind may be called only once.
 */
package com.evberia.uld.unitconversion;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class FragPressure_ViewBinding implements Unbinder {
  private FragPressure target;

  private View edtKPaView;
  private View edtBarView;
  private View edtPsiView;
  private View edtAtmView;
  private View edtMmwcView;

  /**
   * Each lookup uses Utils.findRequiredView, which fails instead of returning null when the id is
   * absent; the description string names the field and method for that error.
   */
  public FragPressure_ViewBinding(final FragPressure target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_kPa, "field 'edt_kPa' and method 'onClickClear'");
    target.edt_kPa = Utils.castView(view, R.id.edt_kPa, "field 'edt_kPa'", EditText.class);
    edtKPaView = view;
    // Every field's listener forwards only the focus state, so onClickClear cannot tell which
    // field gained focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_bar, "field 'edt_bar' and method 'onClickClear'");
    target.edt_bar = Utils.castView(view, R.id.edt_bar, "field 'edt_bar'", EditText.class);
    edtBarView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_Psi, "field 'edt_Psi' and method 'onClickClear'");
    target.edt_Psi = Utils.castView(view, R.id.edt_Psi, "field 'edt_Psi'", EditText.class);
    edtPsiView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_atm, "field 'edt_atm' and method 'onClickClear'");
    target.edt_atm = Utils.castView(view, R.id.edt_atm, "field 'edt_atm'", EditText.class);
    edtAtmView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_mmwc, "field 'edt_mmwc' and method 'onClickClear'");
    target.edt_mmwc = Utils.castView(view, R.id.edt_mmwc, "field 'edt_mmwc'", EditText.class);
    edtMmwcView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
  }

  /**
   * target is nulled before anything is cleared, so a second call hits the IllegalStateException
   * rather than touching released views.
   */
  @Override
  public void unbind() {
    FragPressure target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_kPa = null;
    target.edt_bar = null;
    target.edt_Psi = null;
    target.edt_atm = null;
    target.edt_mmwc = null;

    // Listeners are removed from the views held here, not through the fragment's fields, which
    // were just set to null.
    edtKPaView.setOnFocusChangeListener(null);
    edtKPaView = null;
    edtBarView.setOnFocusChangeListener(null);
    edtBarView = null;
    edtPsiView.setOnFocusChangeListener(null);
    edtPsiView = null;
    edtAtmView.setOnFocusChangeListener(null);
    edtAtmView = null;
    edtMmwcView.setOnFocusChangeListener(null);
    edtMmwcView = null;
  }
}
