/*
 * Looks up every view FragEmptying needs in an inflated layout, stores each one in the fragment's
 * fields, and sends clicks on the start button to its onButtonClick; unbind undoes all of it. The
 * constructor must run after the layout is inflated because every lookup is required: a missing id
 * or a view of the wrong class makes ButterKnife throw. The quoted field or method name in each
 * call is what that error message reports. unbind may run only once per instance.
 */
package com.evberia.uld.leakcalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class FragEmptying_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FragEmptying target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View btnStartWatchView;

  /**
   * source is the root of the fragment's inflated layout, and every id looked up below must exist
   * under it.
   */
  public FragEmptying_ViewBinding(final FragEmptying target, View source) {
    this.target = target;

    target.edt_ReceiverVolume = Utils.findRequiredViewAsType(source, R.id.edt_ReceiverVolume, "field 'edt_ReceiverVolume'", EditText.class);
    target.edt_UnloadPressurePi = Utils.findRequiredViewAsType(source, R.id.edt_UnloadPressurePi, "field 'edt_UnloadPressurePi'", EditText.class);
    target.edt_ReloadPressurePf = Utils.findRequiredViewAsType(source, R.id.edt_ReloadPressurePf, "field 'edt_ReloadPressurePf'", EditText.class);
    target.timeCounter = Utils.findRequiredViewAsType(source, R.id.timeCounter, "field 'timeCounter'", TextView.class);
    target.tv_MeasuringTimePiPfSet = Utils.findRequiredViewAsType(source, R.id.tv_MeasuringTimePiPfSet, "field 'tv_MeasuringTimePiPfSet'", EditText.class);
    target.edt_ProductionHours = Utils.findRequiredViewAsType(source, R.id.edt_ProductionHours, "field 'edt_ProductionHours'", EditText.class);
    target.edt_ElectricityCost = Utils.findRequiredViewAsType(source, R.id.edt_ElectricityCost, "field 'edt_ElectricityCost'", EditText.class);
    target.edt_CompresorCapacity = Utils.findRequiredViewAsType(source, R.id.edt_CompresorCapacity, "field 'edt_CompresorCapacity'", EditText.class);
    target.edt_CompresorPower = Utils.findRequiredViewAsType(source, R.id.edt_CompresorPower, "field 'edt_CompresorPower'", EditText.class);
    target.tv_EstLeakFlowSet = Utils.findRequiredViewAsType(source, R.id.tv_EstLeakFlowSet, "field 'tv_EstLeakFlowSet'", TextView.class);
    target.tv_EstLeakEnergySet = Utils.findRequiredViewAsType(source, R.id.tv_EstLeakEnergySet, "field 'tv_EstLeakEnergySet'", TextView.class);
    target.tv_EstLeakCostSet = Utils.findRequiredViewAsType(source, R.id.tv_EstLeakCostSet, "field 'tv_EstLeakCostSet'", TextView.class);
    target.txv_ReceiverVolume = Utils.findRequiredViewAsType(source, R.id.txv_ReceiverVolume, "field 'txv_ReceiverVolume'", TextView.class);
    target.txv_UnloadPressurePi = Utils.findRequiredViewAsType(source, R.id.txv_UnloadPressurePi, "field 'txv_UnloadPressurePi'", TextView.class);
    target.txv_ReloadPressurePf = Utils.findRequiredViewAsType(source, R.id.txv_ReloadPressurePf, "field 'txv_ReloadPressurePf'", TextView.class);
    target.tv_ElectricityCost = Utils.findRequiredViewAsType(source, R.id.tv_ElectricityCost, "field 'tv_ElectricityCost'", TextView.class);
    target.tv_CompresorCapacity = Utils.findRequiredViewAsType(source, R.id.tv_CompresorCapacity, "field 'tv_CompresorCapacity'", TextView.class);
    target.tv_CompresorPower = Utils.findRequiredViewAsType(source, R.id.tv_CompresorPower, "field 'tv_CompresorPower'", TextView.class);
    target.tv_EstLeakFlow = Utils.findRequiredViewAsType(source, R.id.tv_EstLeakFlow, "field 'tv_EstLeakFlow'", TextView.class);
    target.tv_EstLeakCost = Utils.findRequiredViewAsType(source, R.id.tv_EstLeakCost, "field 'tv_EstLeakCost'", TextView.class);
    // The button is fetched without a type because only a click listener is attached; the
    // description names the handler so a lookup failure reports it.
    btnStartWatchView = Utils.findRequiredView(source, R.id.btnStartWatch, "method 'onButtonClick'");
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap calls onButtonClick once.
    btnStartWatchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the nulling below still reaches
    // the fragment.
    FragEmptying target = this.target;
    // A second unbind finds the field already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the destroyed view tree be collected even while the fragment
    // object lives on.
    target.edt_ReceiverVolume = null;
    target.edt_UnloadPressurePi = null;
    target.edt_ReloadPressurePf = null;
    target.timeCounter = null;
    target.tv_MeasuringTimePiPfSet = null;
    target.edt_ProductionHours = null;
    target.edt_ElectricityCost = null;
    target.edt_CompresorCapacity = null;
    target.edt_CompresorPower = null;
    target.tv_EstLeakFlowSet = null;
    target.tv_EstLeakEnergySet = null;
    target.tv_EstLeakCostSet = null;
    target.txv_ReceiverVolume = null;
    target.txv_UnloadPressurePi = null;
    target.txv_ReloadPressurePf = null;
    target.tv_ElectricityCost = null;
    target.tv_CompresorCapacity = null;
    target.tv_CompresorPower = null;
    target.tv_EstLeakFlow = null;
    target.tv_EstLeakCost = null;

    // The anonymous listener captures target, so detaching it drops the button's reference to the
    // fragment.
    btnStartWatchView.setOnClickListener(null);
    btnStartWatchView = null;
  }
}
