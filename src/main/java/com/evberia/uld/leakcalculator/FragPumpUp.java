/*
 * Times a compressor over three load, unload and stop cycles that the user marks with a
 * three-position toggle, and shows the current phase's length as a running clock. It then
 * estimates leakage as the loaded share of the total time and derives leak flow, energy and cost
 * from the compressor figures typed in. compressorStateStopwatch stores the length of the phase
 * being left, points field at the next display and restarts entryTime; runnable repaints field
 * until running turns false, then calls calculating, which edits to the four inputs also trigger.
 * setOnAttachListener must run before the view is created, because the labels are read from
 * leakCalculator there.
 */
package com.evberia.uld.leakcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import belka.us.androidtoggleswitch.widgets.BaseToggleSwitch;
import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.helper.DecimalFormatHelper;
import com.evberia.uld.helper.SimpleTextWatcher;

import static com.evberia.uld.helper.ViewHelpers.hasNumber;

public class FragPumpUp extends Fragment {

  /**
   * The display the ticker writes into; each accepted state change moves it to the box for the
   * phase and cycle now being timed.
   */
  TextView field;
  /**
   * Never changed, so stopTime ends up equal to the final phase's elapsed milliseconds.
   */
  private Long startTime = 0L;
  private Long lapTime = startTime;
  private Long stopTime = lapTime;
  private Long timeBuff;

  private LeakCalculator leakCalculator;
  private Handler handler;

  /**
   * Phase lengths in milliseconds for each cycle: the L values are filled when leaving the loaded
   * state, U when leaving unloaded and S when leaving stopped, and calculating averages each
   * group.
   */
  double T1L = 0, T1U = 0, T1S = 0;
  double T2L = 0, T2U = 0, T2S = 0;
  double T3L = 0, T3U = 0, T3S = 0;

  /**
   * Uptime in milliseconds when the current phase began; both the ticker and each recorded length
   * are measured from it.
   */
  private Long entryTime = lapTime;

  /**
   * Number of the cycle in progress, from 1 to 3; it stays 0 until the first switch to loaded.
   */
  private int count = 0;
  /**
   * Stays NEUTRAL until the toggle first goes to loaded, which starts the measurement.
   */
  State state = State.NEUTRAL;

  private boolean editing;
  /**
   * While true the ticker keeps posting itself; it turns false when the third cycle ends.
   */
  private boolean running;

  @BindView(R.id.txv_Stoped_T3) TextView txv_Stoped_T3;
  @BindView(R.id.txv_Stoped_T2) TextView txv_Stoped_T2;
  @BindView(R.id.txv_Stoped_T1) TextView txv_Stoped_T1;
  @BindView(R.id.txv_UnLoaded_T3) TextView txv_UnLoaded_T3;
  @BindView(R.id.txv_UnLoaded_T2) TextView txv_UnLoaded_T2;
  @BindView(R.id.txv_UnLoaded_T1) TextView txv_UnLoaded_T1;
  @BindView(R.id.txv_Loaded_T3) TextView txv_Loaded_T3;
  @BindView(R.id.txv_Loaded_T2) TextView txv_Loaded_T2;
  @BindView(R.id.txv_Loaded_T1) TextView txv_Loaded_T1;
  @BindView(R.id.txv_Loaded_AVG) TextView txv_Loaded_AVG;
  @BindView(R.id.txv_Stoped_AVG) TextView txv_Stoped_AVG;
  @BindView(R.id.txv_UnLoaded_AVG) TextView txv_UnLoaded_AVG;
  @BindView(R.id.txv_Estimated_Leakage) TextView txv_Estimated_Leakage;

  @BindView(R.id.txv_Electricity_cost) TextView txv_Electricity_cost;
  @BindView(R.id.txv_Compressor_power) TextView txv_Compressor_power;
  @BindView(R.id.txv_Compressor_capacity) TextView txv_Compressor_capacity;
  @BindView(R.id.edt_Compressor_power) EditText edt_Compressor_power;
  @BindView(R.id.edt_Compressor_capacity) EditText edt_Compressor_capacity;
  @BindView(R.id.edt_Electricity_cost) EditText edt_Electricity_cost;
  @BindView(R.id.edt_Production_hours) EditText edt_Production_hours;
  @BindView(R.id.toggleSwitchCompressorState) ToggleSwitch toggleSwitchCompressorState;

  @BindView(R.id.txv_Est_Leak_Flow) TextView txv_Est_Leak_Flow;
  @BindView(R.id.txv_Est_Leak_Energy) TextView txv_Est_Leak_Energy;
  @BindView(R.id.txv_Est_Leak_Cost) TextView txv_Est_Leak_Cost;

  @BindView(R.id.txt_EstLeakFlow) TextView txt_EstLeakFlow;
  @BindView(R.id.txt_EstLeakCost) TextView txt_EstLeakCost;

  static public interface OnHeadlineSelectedListener {
  }

  public enum State {
    LOADED, UNLOADED, STOPPED, NEUTRAL
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Not attached to the container here; the fragment manager adds the returned view itself.
    View view = inflater.inflate(R.layout.frag_pumpup_layout, container, false);
    // Binding has to come before the language labels are set, since those write into the bound
    // views.
    ButterKnife.bind(this, view);

    setOnChangeLanguageListener();
    hideSoftKeyboard();

    // Created on the main thread, so the ticker runs there and may update views.
    handler = new Handler();
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Every keystroke in these four boxes recomputes, so the results follow the inputs without a
    // button press.
    edt_Production_hours.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        calculating();
      }
    });

    edt_Electricity_cost.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        calculating();
      }
    });

    edt_Compressor_power.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        calculating();
      }
    });

    edt_Compressor_capacity.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        calculating();
      }
    });

    toggleSwitchCompressorState.setOnToggleSwitchChangeListener(
        new BaseToggleSwitch.OnToggleSwitchChangeListener() {
          @Override public void onToggleSwitchChangeListener(int position, boolean isChecked) {
            compressorStateStopwatch();
          }
        });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The ticker re-posts itself while a measurement runs; leaving the screen ends it.
    handler.removeCallbacks(runnable);
  }

  // Toggle position 1 = unloaded, 2 = stopped, anything else = loaded.
  // Records how long the previous state lasted for each of the three cycles.
  void compressorStateStopwatch() {
    // Only moves in the order loaded, unloaded, then stopped or straight back to loaded are acted
    // on; a jump from loaded to stopped, or from stopped to unloaded, records nothing and leaves
    // the state as it was.
    switch (toggleSwitchCompressorState.getCheckedTogglePosition()) {
      case 1:
        if (state == State.LOADED) {
          switch (count) {
            case 1: {
              field = txv_UnLoaded_T1;
              // Length of the loaded phase that just ended: entered at 10000 ms uptime and left at
              // 40000 gives 30000.
              T1L = SystemClock.uptimeMillis() - entryTime;
            }
            break;

            case 2: {
              field = txv_UnLoaded_T2;
              T2L = SystemClock.uptimeMillis() - entryTime;
            }
            break;

            case 3: {
              field = txv_UnLoaded_T3;
              T3L = SystemClock.uptimeMillis() - entryTime;
            }
            break;

            default:
              break;
          }

          // Restarting here makes the clock show the new phase from 0:00.
          entryTime = SystemClock.uptimeMillis();
          state = State.UNLOADED;
        }
        break;

      case 2:
        if (state == State.UNLOADED) {
          switch (count) {
            case 1: {
              field = txv_Stoped_T1;
              T1U = SystemClock.uptimeMillis() - entryTime;
            }
            break;

            case 2: {
              field = txv_Stoped_T2;
              T2U = SystemClock.uptimeMillis() - entryTime;
            }
            break;

            case 3: {
              field = txv_Stoped_T3;
              T3U = SystemClock.uptimeMillis() - entryTime;
            }
            break;

            default:
              break;
          }

          entryTime = SystemClock.uptimeMillis();
          state = State.STOPPED;
        }
        break;

      default:
        if (state == State.UNLOADED || state == State.STOPPED) {

          switch (count) {
            case 0: {
              field = txv_Loaded_T1;

            }
            break;

            case 1: {
              field = txv_Loaded_T2;

              // The phase just left is unloaded or stopped, depending on whether the stop position
              // was used in this cycle, so its length goes to the matching slot.
              if (state == State.UNLOADED) {
                T1U = SystemClock.uptimeMillis() - entryTime;
              } else {
                T1S = SystemClock.uptimeMillis() - entryTime;
              }
            }
            break;

            case 2: {
              field = txv_Loaded_T3;

              if (state == State.UNLOADED) {
                T2U = SystemClock.uptimeMillis() - entryTime;
              } else {
                T2S = SystemClock.uptimeMillis() - entryTime;
              }
            }
            break;

            // Returning to loaded after the third cycle ends the run: running goes false so the
            // ticker stops and calculates, and the return skips the count and state updates,
            // leaving field on the last phase's display.
            case 3: {
              running = false;
              if (state == State.UNLOADED) {
                T3U = SystemClock.uptimeMillis() - entryTime;
              } else {
                T3S = SystemClock.uptimeMillis() - entryTime;
              }
            }
            return;

            default:
              break;
          }

          // Starts the next cycle; field already points at that cycle's loaded box.
          count++;

          entryTime = SystemClock.uptimeMillis();
          state = State.LOADED;
        } else if (state == State.NEUTRAL) {
          // The first switch to loaded starts both the timing and the ticker, and count becomes 1.
          entryTime = SystemClock.uptimeMillis();

          running = true;

          field = txv_Loaded_T1;
          handler.postDelayed(runnable, 0);

          count++;
          state = State.LOADED;
        }
        break;
    }
  }

  public Runnable runnable = new Runnable() {

    @Override
    public void run() {
      // Measures the current phase only, since entryTime is reset at each state change.
      long millis = SystemClock.uptimeMillis() - entryTime;

      int seconds = (int) (millis / 1000);
      int minutes = seconds / 60;

      // 125000 ms gives 125 s, which is 2 minutes with 5 left over, shown as 2:05.
      field.setText(minutes + ":" + String.format("%02d", seconds % 60));

      if (running) {
        // A zero delay reposts at once, so the clock is repainted on every pass of the main loop.
        handler.postDelayed(this, 0);
      } else {
        // After running goes false the ticker makes one last pass, which paints the final length
        // and then computes the results.
        stopTime = startTime + millis;
        calculating();
      }

    }
  };

  public void setOnAttachListener(LeakCalculator leakCalculator){
    this.leakCalculator = leakCalculator;
  }

  /**
   * Reads leakCalculator.language, so calling this before setOnAttachListener dereferences a null
   * leakCalculator and throws.
   */
  public void setOnChangeLanguageListener() {
    changeLanguage(leakCalculator.language);
  }

  /**
   * Only "SI" and "US" change anything; any other value keeps the layout's own labels and hints,
   * and a null value throws because a switch on a String calls hashCode.
   */
  void changeLanguage(String language) {
    /**
     FUNCTION FOR CHANGING DISPLAYING LANGUAGE IN ORDER TO  USING MEASUREMENT UNITS
     **/

    switch (language) {
      case "SI":
        txv_Electricity_cost.setText("Electricity cost(EUR/kWh)");
        txv_Compressor_power.setText("Compressor power (kW)");
        edt_Compressor_power.setHint("75");
        txv_Compressor_capacity.setText("Compressor capacity (m\u00B3/min)");
        edt_Compressor_capacity.setHint("12");
        txt_EstLeakFlow.setText("Est. Leak Flow (m\u00B3/min)");
        txt_EstLeakCost.setText("Est. Leak Cost (EUR/Year)");
        break;

      case "US":
        txv_Electricity_cost.setText("Electricity cost(USD/kWh)");
        txv_Compressor_power.setText("Compressor power (hp)");
        edt_Compressor_power.setHint("100");
        txv_Compressor_capacity.setText("Compressor capacity (cfm)");
        edt_Compressor_capacity.setHint("424");
        txt_EstLeakFlow.setText("Est. Leak Flow (cfm)");
        txt_EstLeakCost.setText("Est. Leak Cost (USD/Year)");
        break;

      default:
        break;
    }
  }

  private void calculating() {

    // Each average adds one phase's lengths over the three cycles in ms and divides by 3000, the
    // average in seconds. 30000 + 30000 + 15000 ms gives 25.
    Double loadedAvg = (T1L + T2L + T3L) / 3000;
    Double unloadedAvg = (T1U + T2U + T3U) / 3000;
    Double stoppedAvg = (T1S + T2S + T3S) / 3000;
    Double sum = loadedAvg+unloadedAvg+stoppedAvg;

    // Before any phase has been recorded every total is 0; without this return the share below
    // would be 0/0, which is NaN, and every box would fill with 0 sec.
    if (sum==0) return;

    txv_Loaded_AVG.setText(DecimalFormatHelper.formatDouble(loadedAvg) + " sec");
    txv_UnLoaded_AVG.setText(DecimalFormatHelper.formatDouble(unloadedAvg) + " sec");
    txv_Stoped_AVG.setText(DecimalFormatHelper.formatDouble(stoppedAvg) + " sec");

    // The loaded share of the time: loadedAvg = 25 and sum = 60 give 42 %.
    Double Est_Leak = loadedAvg / sum * 100;
    txv_Estimated_Leakage.setText(DecimalFormatHelper.formatDouble(Est_Leak, 0) + " %");

    // Empty text or text starting with "." is not a number yet, so those results wait for it.
    if (hasNumber(edt_Production_hours) &&
        hasNumber(edt_Compressor_capacity) &&
        hasNumber(edt_Compressor_power) &&
        txv_Est_Leak_Flow.getText().toString().trim().length() != 0) {
      double Compr_cap = Double.valueOf(edt_Compressor_capacity.getText().toString());
      double Prod_H = Double.valueOf(edt_Production_hours.getText().toString());
      // The power figure passes through leakCalculator.kilowatts before use, and it enters only
      // the energy result.
      double Compr_pow = leakCalculator.kilowatts(Double.valueOf(edt_Compressor_power.getText().toString()));

      // The loaded share times the capacity: 41.67 % of 12 m³/min gives 5.0.
      double Est_Leak_Flow = Est_Leak / 100 * Compr_cap;
      txv_Est_Leak_Flow.setText(DecimalFormatHelper.formatDouble(Est_Leak_Flow));
      if (hasNumber(edt_Electricity_cost) &&
          txv_Est_Leak_Energy.getText().toString().trim().length() != 0) {
        double Electricity_cost = Double.valueOf(edt_Electricity_cost.getText().toString());
        // Dividing by the capacity leaves power times share times hours: 75 kW, a share of 5.0/12
        // and 4000 h give 125000, and at 0.1 per kWh the cost is 12500.
        double Est_Leak_Energy = (Compr_pow * Est_Leak_Flow * Prod_H) / Compr_cap;
        txv_Est_Leak_Energy.setText(DecimalFormatHelper.formatDouble(Est_Leak_Energy));
        Double Est_Leak_Cost = Est_Leak_Energy * Electricity_cost;
        txv_Est_Leak_Cost.setText(DecimalFormatHelper.formatDouble(Est_Leak_Cost));
      }
    }
  }

  /**
   * Hides the on-screen keyboard only when some view in the activity has focus, because the window
   * token is taken from that view.
   */
  public void hideSoftKeyboard() {
    if(getActivity().getCurrentFocus()!=null) {
      InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
          Activity.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(
          getActivity().getCurrentFocus().getWindowToken(), 0);
    }
  }

}
