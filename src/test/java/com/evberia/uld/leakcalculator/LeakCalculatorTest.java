/*
 * Drives the leak calculator opened from the home screen. On the pump-up page, taps on the
 * compressor-state toggle with clock moves in between time the loaded, unloaded and stopped
 * phases; on the emptying page, a stopwatch times the pressure decay of the receiver. Typed inputs
 * update the estimates on both pages. Because the timers re-post themselves without a delay, the
 * tests move the clock with ShadowSystemClock and idle the looper only after a timer has stopped;
 * a paused Choreographer keeps frames from moving the clock as well.
 */
package com.evberia.uld.leakcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberia.uld.R;
import com.evberia.uld.TestHelpers;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The leak calculator from the home screen. Its timers re-post themselves with no delay, so the
 * tests move the clock and run the looper only once a timer has stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class LeakCalculatorTest {

    /**
     * Child positions inside the toggle view group.
     */
    private static final int LOADED = 0, UNLOADED = 1, STOPPED = 2;

    private ActivityController<LeakCalculator> controller;
    private LeakCalculator calculator;

    @Before
    public void startFromHome() {
        Intent started = TestHelpers.startFromHome(R.id.leak_calculator);
        assertEquals(LeakCalculator.class.getName(), started.getComponent().getClassName());
        // Built from the intent the home button started, so the extras the home screen passes come
        // along.
        controller = Robolectric.buildActivity(LeakCalculator.class, started).setup();
        calculator = controller.get();
        // A frame no longer moves the clock on, so the timers see exactly the time a test lets pass.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void pumpUpTimesThreeCyclesAndEstimatesTheLeak() {
        type(R.id.edt_Production_hours, "8760");
        type(R.id.edt_Compressor_capacity, "12");
        type(R.id.edt_Compressor_power, "75");
        type(R.id.edt_Electricity_cost, "0.1");

        // The stop tap is ignored, so its 20 s add to the first loaded phase. That gives loaded
        // phases of 30, 30 and 15 s (25 s on average), unloaded phases of 15, 60 and 10 s (28.333
        // s on average) and stopped phases of 0, 0 and 20 s (6.667 s on average).
        tap(LOADED, 10);
        tap(STOPPED, 20); // ignored: stopped only follows unloaded
        tap(UNLOADED, 15);
        tap(LOADED, 30);
        selectPage(2); // the run goes on while another page shows
        tap(UNLOADED, 60);
        selectPage(0);
        tap(LOADED, 15);
        tap(UNLOADED, 10);
        tap(STOPPED, 20);
        tap(LOADED, 0);
        // The last tap ends the run, so the looper can now be idled to show the results.
        ShadowLooper.idleMainLooper();

        assertEquals("0:20", text(R.id.txv_Stoped_T3));
        assertEquals("25 sec", text(R.id.txv_Loaded_AVG));
        assertEquals("28.333 sec", text(R.id.txv_UnLoaded_AVG));
        assertEquals("6.667 sec", text(R.id.txv_Stoped_AVG));
        // The numbers fit 75 s loaded out of 180 s timed, about 42 %: 12 × 75/180 = 5, 75 kW ×
        // 8760 h × 75/180 = 273750 and 10 % of that is 27375.
        assertEquals("42 %", text(R.id.txv_Estimated_Leakage));
        assertEquals("5", text(R.id.txv_Est_Leak_Flow));
        assertEquals("273750", text(R.id.txv_Est_Leak_Energy));
        assertEquals("27375", text(R.id.txv_Est_Leak_Cost));
    }

    @Test
    public void emptyingStopwatchTimesTheDecayAndEstimatesTheLeak() {
        selectPage(1);
        type(R.id.edt_ReceiverVolume, "250");
        type(R.id.edt_UnloadPressurePi, "100");
        type(R.id.edt_ReloadPressurePf, "75");
        // A plain performClick is used here, since TestHelpers.click idles the looper and the
        // running stopwatch would keep re-posting.
        calculator.findViewById(R.id.btnStartWatch).performClick(); // no looper run while it runs
        ShadowSystemClock.advanceBy(Duration.ofMillis(83456));
        TestHelpers.click(calculator.findViewById(R.id.btnStartWatch));

        assertEquals("1:23:456", text(R.id.timeCounter));
        // The measured 83456 ms shows as 1:23:456 and fills the measuring time in seconds.
        assertEquals("83.456", text(R.id.tv_MeasuringTimePiPfSet));
        assertEquals("4.493", text(R.id.tv_EstLeakFlowSet));
        // The cost stays empty until every input it needs is there; even the next three fields are
        // not enough without the electricity cost.
        assertEquals("", text(R.id.tv_EstLeakCostSet));

        type(R.id.edt_ProductionHours, "6000");
        type(R.id.edt_CompresorCapacity, "424");
        type(R.id.edt_CompresorPower, "100");
        assertEquals("", text(R.id.tv_EstLeakCostSet));
        type(R.id.edt_ElectricityCost, "0.12");
        assertEquals("6358.565", text(R.id.tv_EstLeakEnergySet));
        // The numbers fit flow ÷ capacity × power × hours: 4.493 / 424 × 100 × 6000 ≈ 6358.565,
        // and × 0.12 gives 763.028.
        assertEquals("763.028", text(R.id.tv_EstLeakCostSet));
    }

    @Test
    public void aLoneDotOnEitherTabWaitsForTheWholeNumber() {
        tap(LOADED, 10);
        tap(UNLOADED, 0); // 10 s loaded, so the leak is 100 % of the capacity
        type(R.id.edt_Compressor_capacity, "12");
        type(R.id.edt_Compressor_power, "75");
        type(R.id.edt_Electricity_cost, "0.1");
        // A lone dot must not throw; the pump-up page shows 0 and the emptying page shows nothing.
        type(R.id.edt_Production_hours, ".");
        assertEquals("0", text(R.id.txv_Est_Leak_Flow));
        type(R.id.edt_Production_hours, "0.5");
        // At 100 % the flow equals the capacity of 12, and the energy is 75 kW × 0.5 h = 37.5.
        assertEquals("12", text(R.id.txv_Est_Leak_Flow));
        assertEquals("37.5", text(R.id.txv_Est_Leak_Energy));

        selectPage(1);
        type(R.id.edt_UnloadPressurePi, "6");
        type(R.id.edt_ReloadPressurePf, "4");
        // The measuring time is typed straight in, so no stopwatch run is needed.
        type(R.id.tv_MeasuringTimePiPfSet, "30");
        type(R.id.edt_ReceiverVolume, ".");
        assertEquals("", text(R.id.tv_EstLeakFlowSet));
        type(R.id.edt_ReceiverVolume, "0.5");
        // 0.5 × (6 − 4) / 30 × 0.06 = 0.002, which matches the result shown.
        assertEquals("0.002", text(R.id.tv_EstLeakFlowSet));
    }

    @Test
    public void usUnitsTakeGallonsPsigAndHpAndGiveCfmAndKwh() {
        shadowOf(calculator).clickMenuItem(R.id.units_us);
        selectPage(1);
        type(R.id.edt_ReceiverVolume, "250");
        type(R.id.edt_UnloadPressurePi, "100");
        type(R.id.edt_ReloadPressurePf, "75");
        type(R.id.tv_MeasuringTimePiPfSet, "30");
        assertEquals("115.212", text(R.id.tv_EstLeakFlowSet));

        type(R.id.edt_ProductionHours, "6000");
        type(R.id.edt_CompresorCapacity, "424");
        // With 100 hp taken as 74.57 kW, 115.212 / 424 × 74.57 × 6000 ≈ 121575.536, and × 0.12
        // gives 14589.064.
        type(R.id.edt_CompresorPower, "100"); // 74.57 kW
        type(R.id.edt_ElectricityCost, "0.12");
        assertEquals("121575.536", text(R.id.tv_EstLeakEnergySet));
        assertEquals("14589.064", text(R.id.tv_EstLeakCostSet));

        selectPage(0);
        tap(LOADED, 10);
        tap(UNLOADED, 0); // 10 s loaded, so the leak is 100 % of the capacity
        type(R.id.edt_Compressor_capacity, "424");
        type(R.id.edt_Compressor_power, "100");
        type(R.id.edt_Electricity_cost, "0.12");
        type(R.id.edt_Production_hours, "6000");
        assertEquals("424", text(R.id.txv_Est_Leak_Flow));
        // At 100 % the flow is the whole 424, the energy is 74.57 kW × 6000 h = 447420 and the
        // cost is × 0.12 = 53690.4.
        assertEquals("447420", text(R.id.txv_Est_Leak_Energy));
        assertEquals("53690.4", text(R.id.txv_Est_Leak_Cost));
    }

    @Test
    public void leavingTheScreenStopsBothTimers() {
        TextView pumpUp = calculator.findViewById(R.id.txv_Loaded_T1);
        TextView emptying = calculator.findViewById(R.id.timeCounter);
        tap(LOADED, 10);
        calculator.findViewById(R.id.btnStartWatch).performClick();
        controller.pause().stop().destroy();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // A bounded number of single tasks instead of idling, because a timer still running would
        // re-post forever. Both displays must stay at zero even after 5 s have passed.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("0:00", pumpUp.getText().toString());
        assertEquals("0:00:000", emptying.getText().toString());
    }

    @Test
    public void unitSystemRelabelsEveryPage() {
        selectPage(2);
        ImageView chart = calculator.findViewById(R.id.lcImageView);
        // The chart image is told apart by the resource it was created from.
        assertEquals(R.drawable.graphsi, shadowOf(chart.getDrawable()).getCreatedFromResId());

        shadowOf(calculator).clickMenuItem(R.id.units_us);
        assertEquals(R.drawable.graphus, shadowOf(chart.getDrawable()).getCreatedFromResId());
        // The US menu must relabel fields on pages that are not showing as well as the chart, and
        // the SI menu must set them back.
        assertEquals("Compressor power (hp)", text(R.id.txv_Compressor_power));
        assertEquals("Unload pressure P1(psig)", text(R.id.txv_UnloadPressurePi));

        shadowOf(calculator).clickMenuItem(R.id.units_si);
        assertEquals(R.drawable.graphsi, shadowOf(chart.getDrawable()).getCreatedFromResId());
        assertEquals("Compressor power (kW)", text(R.id.txv_Compressor_power));
        assertEquals("Unload pressure P1(barg)", text(R.id.txv_UnloadPressurePi));
    }

    /** Taps a position of the compressor-state toggle, then lets that many seconds pass. */
    private void tap(int position, int seconds) {
        // Each child of the toggle is tapped directly; the clock moves only after the tap, so the
        // time counts for the phase that tap started.
        ViewGroup toggle = calculator.findViewById(R.id.toggleSwitchCompressorState);
        toggle.getChildAt(position).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
    }

    private void selectPage(int position) {
        ((TabLayout) calculator.findViewById(R.id.leak_calculator_tabs)).getTabAt(position).select();
    }

    private void type(int id, String text) {
        ((TextView) calculator.findViewById(id)).setText(text);
    }

    /**
     * Reads the shown text as a plain String, for both text views and edit fields.
     */
    private String text(int id) {
        return ((TextView) calculator.findViewById(id)).getText().toString();
    }
}
