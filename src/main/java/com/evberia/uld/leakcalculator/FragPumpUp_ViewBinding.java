/*
 * Looks up each pump-up page view by id inside the given source view and stores it in the matching
 * field of the target. unbind later nulls the same fields. Create the binding only after the
 * layout is inflated, because every lookup is required: a missing id or a view of the wrong class
 * throws IllegalStateException. A binding can be unbound only once.
 */
package com.evberia.uld.leakcalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

/**
 * Binds the views of FragPumpUp. It wires no listener: the fragment sets the toggle's own.
 */
public class FragPumpUp_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private FragPumpUp target;

  public FragPumpUp_ViewBinding(FragPumpUp target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message, naming the field whose view is
    // missing or has the wrong class.
    target.txv_Stoped_T3 = Utils.findRequiredViewAsType(source, R.id.txv_Stoped_T3, "field 'txv_Stoped_T3'", TextView.class);
    target.txv_Stoped_T2 = Utils.findRequiredViewAsType(source, R.id.txv_Stoped_T2, "field 'txv_Stoped_T2'", TextView.class);
    target.txv_Stoped_T1 = Utils.findRequiredViewAsType(source, R.id.txv_Stoped_T1, "field 'txv_Stoped_T1'", TextView.class);
    // The UnLoaded readings follow here and the Loaded readings at the next group, each bound in
    // the order T3, T2, T1.
    target.txv_UnLoaded_T3 = Utils.findRequiredViewAsType(source, R.id.txv_UnLoaded_T3, "field 'txv_UnLoaded_T3'", TextView.class);
    target.txv_UnLoaded_T2 = Utils.findRequiredViewAsType(source, R.id.txv_UnLoaded_T2, "field 'txv_UnLoaded_T2'", TextView.class);
    target.txv_UnLoaded_T1 = Utils.findRequiredViewAsType(source, R.id.txv_UnLoaded_T1, "field 'txv_UnLoaded_T1'", TextView.class);
    target.txv_Loaded_T3 = Utils.findRequiredViewAsType(source, R.id.txv_Loaded_T3, "field 'txv_Loaded_T3'", TextView.class);
    target.txv_Loaded_T2 = Utils.findRequiredViewAsType(source, R.id.txv_Loaded_T2, "field 'txv_Loaded_T2'", TextView.class);
    target.txv_Loaded_T1 = Utils.findRequiredViewAsType(source, R.id.txv_Loaded_T1, "field 'txv_Loaded_T1'", TextView.class);
    // The three averages are bound in the order Loaded, Stoped, UnLoaded, unlike the per-reading
    // groups above.
    target.txv_Loaded_AVG = Utils.findRequiredViewAsType(source, R.id.txv_Loaded_AVG, "field 'txv_Loaded_AVG'", TextView.class);
    target.txv_Stoped_AVG = Utils.findRequiredViewAsType(source, R.id.txv_Stoped_AVG, "field 'txv_Stoped_AVG'", TextView.class);
    target.txv_UnLoaded_AVG = Utils.findRequiredViewAsType(source, R.id.txv_UnLoaded_AVG, "field 'txv_UnLoaded_AVG'", TextView.class);
    target.txv_Estimated_Leakage = Utils.findRequiredViewAsType(source, R.id.txv_Estimated_Leakage, "field 'txv_Estimated_Leakage'", TextView.class);
    target.txv_Electricity_cost = Utils.findRequiredViewAsType(source, R.id.txv_Electricity_cost, "field 'txv_Electricity_cost'", TextView.class);
    target.txv_Compressor_power = Utils.findRequiredViewAsType(source, R.id.txv_Compressor_power, "field 'txv_Compressor_power'", TextView.class);
    target.txv_Compressor_capacity = Utils.findRequiredViewAsType(source, R.id.txv_Compressor_capacity, "field 'txv_Compressor_capacity'", TextView.class);
    // These four inputs are requested as EditText, so the views at these ids must be EditText or a
    // subclass of it.
    target.edt_Compressor_power = Utils.findRequiredViewAsType(source, R.id.edt_Compressor_power, "field 'edt_Compressor_power'", EditText.class);
    target.edt_Compressor_capacity = Utils.findRequiredViewAsType(source, R.id.edt_Compressor_capacity, "field 'edt_Compressor_capacity'", EditText.class);
    target.edt_Electricity_cost = Utils.findRequiredViewAsType(source, R.id.edt_Electricity_cost, "field 'edt_Electricity_cost'", EditText.class);
    target.edt_Production_hours = Utils.findRequiredViewAsType(source, R.id.edt_Production_hours, "field 'edt_Production_hours'", EditText.class);
    // The view at this id must be a ToggleSwitch from the belka library; any other class fails the
    // cast and throws.
    target.toggleSwitchCompressorState = Utils.findRequiredViewAsType(source, R.id.toggleSwitchCompressorState, "field 'toggleSwitchCompressorState'", ToggleSwitch.class);
    // The Est_Leak result fields and the two txt_ fields are bound as TextView, so any TextView
    // subclass fits.
    target.txv_Est_Leak_Flow = Utils.findRequiredViewAsType(source, R.id.txv_Est_Leak_Flow, "field 'txv_Est_Leak_Flow'", TextView.class);
    target.txv_Est_Leak_Energy = Utils.findRequiredViewAsType(source, R.id.txv_Est_Leak_Energy, "field 'txv_Est_Leak_Energy'", TextView.class);
    target.txv_Est_Leak_Cost = Utils.findRequiredViewAsType(source, R.id.txv_Est_Leak_Cost, "field 'txv_Est_Leak_Cost'", TextView.class);
    target.txt_EstLeakFlow = Utils.findRequiredViewAsType(source, R.id.txt_EstLeakFlow, "field 'txt_EstLeakFlow'", TextView.class);
    target.txt_EstLeakCost = Utils.findRequiredViewAsType(source, R.id.txt_EstLeakCost, "field 'txt_EstLeakCost'", TextView.class);
  }

  @Override
  public void unbind() {
    FragPumpUp target = this.target;
    // A second unbind throws instead of doing nothing, which exposes a doubled teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulls every field set in the constructor so the fragment keeps no views after its view is
    // gone. Any fragment code that touches these fields afterwards gets a NullPointerException. A
    // newly bound view needs a line both here and in the constructor.
    target.txv_Stoped_T3 = null;
    target.txv_Stoped_T2 = null;
    target.txv_Stoped_T1 = null;
    target.txv_UnLoaded_T3 = null;
    target.txv_UnLoaded_T2 = null;
    target.txv_UnLoaded_T1 = null;
    target.txv_Loaded_T3 = null;
    target.txv_Loaded_T2 = null;
    target.txv_Loaded_T1 = null;
    target.txv_Loaded_AVG = null;
    target.txv_Stoped_AVG = null;
    target.txv_UnLoaded_AVG = null;
    target.txv_Estimated_Leakage = null;
    target.txv_Electricity_cost = null;
    target.txv_Compressor_power = null;
    target.txv_Compressor_capacity = null;
    target.edt_Compressor_power = null;
    target.edt_Compressor_capacity = null;
    target.edt_Electricity_cost = null;
    target.edt_Production_hours = null;
    target.toggleSwitchCompressorState = null;
    target.txv_Est_Leak_Flow = null;
    target.txv_Est_Leak_Energy = null;
    target.txv_Est_Leak_Cost = null;
    target.txt_EstLeakFlow = null;
    target.txt_EstLeakCost = null;
  }
}
