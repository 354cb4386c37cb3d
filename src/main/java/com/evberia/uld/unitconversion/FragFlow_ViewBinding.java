/*
 * Binds the views of an inflated FragFlow layout to the fragment's fields and wires their events
 * to its methods, then undoes all of it on unbind. The constructor looks up each id in the source
 * view, casts it and stores it on the target. Ten EditText fields get a focus listener that
 * forwards the focus flag to onClickClear, and four Spinner fields get selection listeners that
 * forward the picked position to one method per spinner. Six more EditText fields are bound with
 * no listener. unbind may run only once after construction; it nulls the target's fields and
 * detaches every listener added here.
 */
package com.evberia.uld.unitconversion;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class FragFlow_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. It is set in the constructor and nulled by unbind,
   * which is how a second unbind call is detected.
   */
  private FragFlow target;

  /**
   * Each of these View fields keeps the raw view that got a listener, so unbind can still remove
   * that listener after it has nulled the target's typed field.
   */
  private View edtM3minFADView;

  private View edtCfmFADView;

  private View edtLsFADView;

  private View edtLminFADView;

  private View edtMhFADView;

  private View edtM3minNormalView;

  private View edtCfmNormalView;

  private View edtLsNormalView;

  private View edtLminNormalView;

  private View edtMhNormalView;

  private View spinnerT1View;

  private View spinnerP1View;

  private View spinnerT0View;

  private View spinnerP0View;

  /**
   * Each view must be found before its listener is set. A missing id or a view of the wrong type
   * makes the constructor throw, with a message naming the field and method from the description
   * string. Fields assigned before the failure stay set on the target.
   */
  public FragFlow_ViewBinding(final FragFlow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_m3minFAD, "field 'edt_m3minFAD' and method 'onClickClear'");
    target.edt_m3minFAD = Utils.castView(view, R.id.edt_m3minFAD, "field 'edt_m3minFAD'", EditText.class);
    edtM3minFADView = view;
    // p1 is the has-focus flag. It is forwarded both when the field gains focus (true) and when it
    // loses it (false), so onClickClear sees both.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_cfmFAD, "field 'edt_cfmFAD' and method 'onClickClear'");
    target.edt_cfmFAD = Utils.castView(view, R.id.edt_cfmFAD, "field 'edt_cfmFAD'", EditText.class);
    edtCfmFADView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_lsFAD, "field 'edt_lsFAD' and method 'onClickClear'");
    target.edt_lsFAD = Utils.castView(view, R.id.edt_lsFAD, "field 'edt_lsFAD'", EditText.class);
    edtLsFADView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_lminFAD, "field 'edt_lminFAD' and method 'onClickClear'");
    target.edt_lminFAD = Utils.castView(view, R.id.edt_lminFAD, "field 'edt_lminFAD'", EditText.class);
    edtLminFADView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_mhFAD, "field 'edt_mhFAD' and method 'onClickClear'");
    target.edt_mhFAD = Utils.castView(view, R.id.edt_mhFAD, "field 'edt_mhFAD'", EditText.class);
    edtMhFADView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    // The Normal group repeats the FAD pattern. All ten fields share one handler and the view
    // argument is dropped, so the target cannot tell which field changed focus.
    view = Utils.findRequiredView(source, R.id.edt_m3minNormal, "field 'edt_m3minNormal' and method 'onClickClear'");
    target.edt_m3minNormal = Utils.castView(view, R.id.edt_m3minNormal, "field 'edt_m3minNormal'", EditText.class);
    edtM3minNormalView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_cfmNormal, "field 'edt_cfmNormal' and method 'onClickClear'");
    target.edt_cfmNormal = Utils.castView(view, R.id.edt_cfmNormal, "field 'edt_cfmNormal'", EditText.class);
    edtCfmNormalView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_lsNormal, "field 'edt_lsNormal' and method 'onClickClear'");
    target.edt_lsNormal = Utils.castView(view, R.id.edt_lsNormal, "field 'edt_lsNormal'", EditText.class);
    edtLsNormalView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_lminNormal, "field 'edt_lminNormal' and method 'onClickClear'");
    target.edt_lminNormal = Utils.castView(view, R.id.edt_lminNormal, "field 'edt_lminNormal'", EditText.class);
    edtLminNormalView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_mhNormal, "field 'edt_mhNormal' and method 'onClickClear'");
    target.edt_mhNormal = Utils.castView(view, R.id.edt_mhNormal, "field 'edt_mhNormal'", EditText.class);
    edtMhNormalView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickClear(p1);
      }
    });
    // These six fields are looked up and cast in one call and get no listener, so unbind only has
    // to null them.
    target.edt_T1FAD = Utils.findRequiredViewAsType(source, R.id.edt_T1FAD, "field 'edt_T1FAD'", EditText.class);
    target.edt_P1FAD = Utils.findRequiredViewAsType(source, R.id.edt_P1FAD, "field 'edt_P1FAD'", EditText.class);
    target.edt_PH1FAD = Utils.findRequiredViewAsType(source, R.id.edt_PH1FAD, "field 'edt_PH1FAD'", EditText.class);
    target.edt_T0Normal = Utils.findRequiredViewAsType(source, R.id.edt_T0Normal, "field 'edt_T0Normal'", EditText.class);
    target.edt_P0Normal = Utils.findRequiredViewAsType(source, R.id.edt_P0Normal, "field 'edt_P0Normal'", EditText.class);
    target.edt_PH0Normal = Utils.findRequiredViewAsType(source, R.id.edt_PH0Normal, "field 'edt_PH0Normal'", EditText.class);
    // Spinners are cast to AdapterView so the selection listener can be attached. Only the
    // position p2 is forwarded; the selected view and row id are discarded.
    view = Utils.findRequiredView(source, R.id.spinnerT1, "field 'spinnerT1' and method 'onItemSelectedT1'");
    target.spinnerT1 = Utils.castView(view, R.id.spinnerT1, "field 'spinnerT1'", Spinner.class);
    spinnerT1View = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedT1(p2);
      }

      // When the selection clears, no method on the target is called.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerP1, "field 'spinnerP1' and method 'onItemSelectedP1'");
    target.spinnerP1 = Utils.castView(view, R.id.spinnerP1, "field 'spinnerP1'", Spinner.class);
    spinnerP1View = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedP1(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerT0, "field 'spinnerT0' and method 'onItemSelectedT0'");
    target.spinnerT0 = Utils.castView(view, R.id.spinnerT0, "field 'spinnerT0'", Spinner.class);
    spinnerT0View = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedT0(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerP0, "field 'spinnerP0' and method 'onItemSelectedP0'");
    target.spinnerP0 = Utils.castView(view, R.id.spinnerP0, "field 'spinnerP0'", Spinner.class);
    spinnerP0View = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedP0(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  public void unbind() {
    FragFlow target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method use it,
    // while any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any target code that reaches these fields gets null.
    target.edt_m3minFAD = null;
    target.edt_cfmFAD = null;
    target.edt_lsFAD = null;
    target.edt_lminFAD = null;
    target.edt_mhFAD = null;
    target.edt_m3minNormal = null;
    target.edt_cfmNormal = null;
    target.edt_lsNormal = null;
    target.edt_lminNormal = null;
    target.edt_mhNormal = null;
    target.edt_T1FAD = null;
    target.edt_P1FAD = null;
    target.edt_PH1FAD = null;
    target.edt_T0Normal = null;
    target.edt_P0Normal = null;
    target.edt_PH0Normal = null;
    target.spinnerT1 = null;
    target.spinnerP1 = null;
    target.spinnerT0 = null;
    target.spinnerP0 = null;

    // Listeners are removed through the saved views because the target's fields were just nulled.
    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from its views.
    edtM3minFADView.setOnFocusChangeListener(null);
    edtM3minFADView = null;
    edtCfmFADView.setOnFocusChangeListener(null);
    edtCfmFADView = null;
    edtLsFADView.setOnFocusChangeListener(null);
    edtLsFADView = null;
    edtLminFADView.setOnFocusChangeListener(null);
    edtLminFADView = null;
    edtMhFADView.setOnFocusChangeListener(null);
    edtMhFADView = null;
    edtM3minNormalView.setOnFocusChangeListener(null);
    edtM3minNormalView = null;
    edtCfmNormalView.setOnFocusChangeListener(null);
    edtCfmNormalView = null;
    edtLsNormalView.setOnFocusChangeListener(null);
    edtLsNormalView = null;
    edtLminNormalView.setOnFocusChangeListener(null);
    edtLminNormalView = null;
    edtMhNormalView.setOnFocusChangeListener(null);
    edtMhNormalView = null;
    ((AdapterView<?>) spinnerT1View).setOnItemSelectedListener(null);
    spinnerT1View = null;
    ((AdapterView<?>) spinnerP1View).setOnItemSelectedListener(null);
    spinnerP1View = null;
    ((AdapterView<?>) spinnerT0View).setOnItemSelectedListener(null);
    spinnerT0View = null;
    ((AdapterView<?>) spinnerP0View).setOnItemSelectedListener(null);
    spinnerP0View = null;
  }
}
