/*
 * Runs SurveyUltrasoundActivity against a simulated USB microphone. setUp installs an AudioRecord
 * source that produces a sine wave at TONE_HZ, and plugInMicrophone registers a USB device whose
 * first two ids come from the app's usb_devices array. Audio is read off the test thread, so tests
 * change the volatile amplitude and then poll the read-outs with waitFor until they match or 30
 * seconds pass. Graph checks redraw the graph view onto a fresh canvas and inspect the paths and
 * texts ShadowCanvas recorded, and drawer settings are changed through the preference fragments
 * the settings menu opens.
 */
package com.evberia.uld.survey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;

import com.evberia.uld.MainActivity;
import com.evberia.uld.R;
import com.evberia.uld.TestHelpers;
import com.evberia.uld.login.LoginActivity;
import com.shawnlin.numberpicker.NumberPicker;

import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPath;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The ultrasound survey, opened from the home screen, with the USB microphone hearing a tone in
 * the 32-40 kHz band.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SurveyUltrasoundActivityTest {

    /**
     * The rate the source paces its samples at. The 96 kHz axis in peakFrequency is half of it,
     * the highest frequency these samples can carry.
     */
    private static final int SAMPLE_RATE = 192000;
    /** Between two FFT bins, so it spreads over the band as a real leak's hiss does. */
    private static final double TONE_HZ = 36100;
    /**
     * The background colours the tests pair with the relative read-out: RED above 70, YELLOW below
     * 70 and GRAY below 30.
     */
    private static final int RED = 0xFFEF9A9A, YELLOW = 0xFFFFF176, GRAY = 0xFF616161;

    /**
     * Written by the test thread and read by the audio source, hence volatile. In these tests 0.5
     * gives a reading above 70, 0.01 below 70 and 0.001 below 30.
     */
    private volatile double amplitude = 0.5;
    /**
     * Counts every sample produced since setUp. Tests compare it with 0, or with an earlier value
     * of itself, to show that no audio is being read.
     */
    private volatile long samplesRead = 0;
    /**
     * Kept so tearDown and the lifecycle tests can pause, stop or destroy the activity. Tests that
     * destroy it themselves set it to null so tearDown does not destroy it again.
     */
    private ActivityController<SurveyUltrasoundActivity> controller;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Every test starts logged in; only the last one clears the tokens itself.
        TestHelpers.logIn();
        // Snackbars wait in one static queue, which outlives the screens of earlier tests; a new
        // queue lets this test's snackbars show.
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // getDeclaredField throws if the library renames this private static, which would fail
        // every test in setUp.
        queue.setAccessible(true);
        queue.set(null, null);
        // The microphone: mono 16-bit samples of the tone, delivered at the pace of 192 kHz.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int length, boolean isBlocking) {
                // length counts bytes, so length / 2 mono 16-bit samples are written. samplesRead
                // keeps the sine's phase running across calls, so consecutive buffers join without
                // a jump.
                for (int i = 0; i < length / 2; i++, samplesRead++) {
                    // For example, at amplitude 0.5 the peak sample is Math.round(0.5 × 32767) =
                    // Math.round(16383.5) = 16384.
                    short sample = (short) Math.round(amplitude * Short.MAX_VALUE * Math.sin(2 * Math.PI * TONE_HZ * samplesRead / SAMPLE_RATE));
                    // The low byte is written first, then the high byte taken by the shift, which
                    // is little-endian order.
                    buffer[offset + 2 * i] = (byte) sample;
                    buffer[offset + 2 * i + 1] = (byte) (sample >> 8);
                }
                try {
                    // Sleeping for the buffer's playing time keeps delivery at real-time pace. For
                    // example, 4096 bytes are 2048 samples, and 2048 × 1000 / 192000 gives 10 ms
                    // after integer division.
                    Thread.sleep(length / 2 * 1000L / SAMPLE_RATE);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, so the reading thread can still see that it was
                    // interrupted.
                    Thread.currentThread().interrupt();
                }
                // Reports the whole request as read, so the recorder never sees a short read.
                return length;
            }
        });
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Destroys the activity so its audio does not keep running into the next test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aPluggedInMicrophoneShowsTheToneOnTheGraphAndTheReadOutsColouredByLevel() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();

        // At amplitude 0.5 the relative reading climbs above 70.
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        assertEquals(RED, backgroundColor(survey));
        assertTrue(value(survey, R.id.absolute_db_average_value) > 70);
        ShadowCanvas graph = drawGraph(survey);
        // Only one path is drawn, the live spectrum, because peak hold is not switched on in this
        // test.
        assertEquals(1, graph.getPathPaintHistoryCount());
        // The graph's highest point must lie within 300 Hz of the tone.
        assertEquals(TONE_HZ, peakFrequency(survey, graph, 0), 300);

        // Cutting the amplitude 50-fold takes about 34 dB off (20 × log10 50 ≈ 33.98). Going on to
        // 0.001 removes another 20 dB.
        amplitude = 0.01;
        waitFor(() -> value(survey, R.id.relative_db_average_value) < 70);
        assertEquals(YELLOW, backgroundColor(survey));
        amplitude = 0.001;
        waitFor(() -> value(survey, R.id.relative_db_average_value) < 30);
        assertEquals(GRAY, backgroundColor(survey));
    }

    @Test
    public void withoutTheMicrophoneItAsksForItAndStartsMeasuringOncePluggedIn() {
        SurveyUltrasoundActivity survey = openFromHome();
        // Runs the posted UI work so the missing-microphone message has been shown.
        ShadowLooper.idleMainLooper();
        // The message is looked for among the texts of every view in the window, not through a
        // view id.
        assertTrue(shownTexts(survey.getWindow().getDecorView()).contains(survey.getString(R.string.mic_not_found)));
        // Without the device no samples were read, so recording had not started.
        assertEquals(0, samplesRead);

        plugInMicrophone();
        // Adding the device afterwards starts measuring without reopening the screen.
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
    }

    @Test
    public void calibrationMakesTheCurrentLevelZeroUntilReset() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);

        // Calibration takes the current level as zero, so the relative reading falls near 0 while
        // the absolute one stays above 70.
        shadowOf(survey).clickMenuItem(R.id.calibrate);
        waitFor(() -> value(survey, R.id.relative_db_average_value) < 5);
        assertTrue(value(survey, R.id.absolute_db_average_value) > 70);

        shadowOf(survey).clickMenuItem(R.id.calibrate_reset);
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
    }

    @Test
    public void theDrawersSignalSettingsChangeTheAxisTheMarkersAndTheDbBand() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        // The FFT page is found by its fragment tag after the settings menu item and the signal
        // drawer button have been pressed.
        PreferenceFragmentCompat page = openDrawerPage(survey, R.id.signal_drawer_button, "FftPreferences");

        ((ListPreference) page.findPreference(survey.getString(R.string.fft_frequency_axis_key_preference))).setValue("Logarithmic");
        ((TwoStatePreference) page.findPreference(survey.getString(R.string.fft_show_markers_key_preference))).setChecked(true);
        // The graph is redrawn after both preference changes, and every label drawn on it is
        // collected.
        List<String> drawn = drawnTexts(drawGraph(survey));
        // A logarithmic axis from 96 Hz to 96 kHz instead of a linear one from 0.
        assertTrue(drawn.toString(), drawn.contains("96") && !drawn.contains("0"));
        // Markers show as labels containing ", ", and exactly two are expected.
        assertEquals(2, drawn.stream().filter(text -> text.contains(", ")).count());

        // A 60-70 kHz band leaves out the 36.1 kHz tone, so the averaged level drops below 60.
        setDbBand(survey, page, "60000", "70000");
        waitFor(() -> value(survey, R.id.relative_db_average_value) < 60);
    }

    @Test
    public void aDbBandOutsideTheAxisOrCrossedIsRefusedAndTheAudioKeepsRunning() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        PreferenceFragmentCompat page = openDrawerPage(survey, R.id.signal_drawer_button, "FftPreferences");
        String key = survey.getString(R.string.fft_db_average_limit_selection_key_preference);
        // The band as saved before the refused edits, kept for comparison afterwards.
        String band = page.getPreferenceManager().getSharedPreferences().getString(key, null);

        // First an upper limit past the 96 kHz axis, then a low limit above the high one. The
        // saved band must match the value read before either edit.
        setDbBand(survey, page, "90000", "120000");
        setDbBand(survey, page, "70000", "60000");
        assertEquals(band, page.getPreferenceManager().getSharedPreferences().getString(key, null));
        // A drop in amplitude still reaches the read-out, which shows the audio kept running after
        // the refusals.
        amplitude = 0.001;
        waitFor(() -> value(survey, R.id.relative_db_average_value) < 30);
    }

    @Test
    public void peakHoldKeepsTheLoudestSpectrumForItsTimeoutAndGoesWhenSwitchedOff() {
        // Peak hold was switched on in an earlier session.
        triggerPreferences().edit().putBoolean("trigger_peak_hold", true).commit();
        // Peak hold was written to trigger_preferences before the screen opened, so the activity
        // takes it up at start.
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        // Two paths are drawn: the live spectrum and the held peak.
        assertEquals(2, drawGraph(survey).getPathPaintHistoryCount());

        amplitude = 0.001;
        waitFor(() -> value(survey, R.id.relative_db_average_value) < 30);
        // After the level drops, the held trace still peaks above 80% of the graph's height.
        assertTrue(peakLevel(survey, drawGraph(survey), 1) > 0.8);

        PreferenceFragmentCompat page = openDrawerPage(survey, R.id.trigger_drawer_button, "TriggerPreferences");
        ((SeekBarPreference) page.findPreference(survey.getString(R.string.trigger_peak_hold_timeout_key_preference))).setValue(100);
        // Moves the main looper's clock 200 ms, past the 100 ms timeout just set, so the held peak
        // can expire.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Polls without running the looper, so the clock stays where the idle above left it until
        // the held trace falls below half the height.
        waitFor(() -> peakLevel(survey, drawGraph(survey), 1) < 0.5, false);

        ((TwoStatePreference) page.findPreference(survey.getString(R.string.trigger_peak_hold_key_preference))).setChecked(false);
        // Switching peak hold off removes the held trace, leaving one path.
        assertEquals(1, drawGraph(survey).getPathPaintHistoryCount());
    }

    @Test
    public void holdOffKeepsTheLoudestReadingUntilItsTimeoutHasPassed() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        PreferenceFragmentCompat page = openDrawerPage(survey, R.id.trigger_drawer_button, "TriggerPreferences");
        ((TwoStatePreference) page.findPreference(survey.getString(R.string.trigger_hold_off_key_preference))).setChecked(true);

        amplitude = 0.001;
        // A full second of real time passes with a quiet tone. Because the main looper's clock has
        // not moved, hold-off is expected to keep the earlier loud value.
        sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(value(survey, R.id.relative_db_average_value) > 70);

        // Advancing the clock by the default hold-off timeout plus 100 ms lets the held reading
        // expire.
        ShadowLooper.idleMainLooper(survey.getResources().getInteger(R.integer.trigger_hold_off_timeout_default_value_preference) + 100, TimeUnit.MILLISECONDS);
        waitFor(() -> value(survey, R.id.relative_db_average_value) < 30);
    }

    @Test
    public void inTheBackgroundANotificationOffersToStopTheAudio() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);

        // Pausing alone posts a notification on the calms_ultrasound channel whose first action is
        // Stop.
        controller.pause();
        NotificationManager notifications = survey.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("calms_ultrasound"));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("calms_ultrasound", notification.getChannelId());
        assertEquals(survey.getString(R.string.stop), notification.actions[0].title.toString());

        try {
            // Sends the Stop action's PendingIntent, as the system does when the action is tapped.
            notification.actions[0].actionIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        // The notification is removed, and samplesRead staying unchanged over 200 ms shows the
        // audio stopped.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        long read = samplesRead;
        sleep(200);
        assertEquals(read, samplesRead);
    }

    @Test
    public void theCaValuesFollowTheUnitAndOnlyCompleteValuesInRangeAreCalculated() {
        // kPa is stored before the screen opens, so the pressure picker is built from the kPa
        // table.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences_unit", Context.MODE_PRIVATE).edit()
                .putString("unitDisplayPressure", "kPa").commit();
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        NumberPicker picker = survey.findViewById(R.id.input_number_picker);
        assertArrayEquals(survey.getResources().getStringArray(R.array.ca_pressure_display_data_kpa), picker.getDisplayedValues());

        // Blank cost and hours shake and calculate nothing.
        TestHelpers.click(survey.findViewById(R.id.db_average_button));
        // Both empty fields shake, and the flow estimate keeps its initial 0.0.
        assertFalse(shadowOf((View) survey.findViewById(R.id.ca_cost_input)).getAnimations().isEmpty());
        assertFalse(shadowOf((View) survey.findViewById(R.id.ca_operation_input)).getAnimations().isEmpty());
        assertEquals("0.0", text(survey.findViewById(R.id.flow_estimate_value), R.id.result_value));

        SurveyForms.typeCaValues(survey, "0.02", "9000");
        TestHelpers.click(survey.findViewById(R.id.db_average_button));
        // 9000 hours is refused with an error naming 8765 as the limit, and the flow estimate
        // stays at 0.0.
        assertEquals(survey.getString(R.string.field_must_be_less) + "8765", SurveyForms.caValue(survey, R.id.ca_operation_input).getError().toString());
        assertEquals("0.0", text(survey.findViewById(R.id.flow_estimate_value), R.id.result_value));

        SurveyForms.typeCaValues(survey, "0.02", "4000");
        TestHelpers.click(survey.findViewById(R.id.db_average_button));
        // With 4000 hours both estimates come out positive.
        assertTrue(Float.parseFloat(text(survey.findViewById(R.id.flow_estimate_value), R.id.result_value)) > 0);
        assertTrue(Float.parseFloat(text(survey.findViewById(R.id.cost_estimate_value), R.id.result_value)) > 0);
    }

    @Test
    public void theCalculatedLeakIsSavedAndCountedOnTheHomeCard() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        SurveyForms.typeCaValues(survey, "0.02", "4000");
        TestHelpers.click(survey.findViewById(R.id.db_average_button));
        // The relative reading at the moment of calculation. It is compared with the saved value
        // within 3 dB because the live audio keeps moving it slightly.
        float db = value(survey, R.id.relative_db_average_value);

        // A second press after a calculation starts the leak form instead of calculating again.
        TestHelpers.click(survey.findViewById(R.id.db_average_button));
        Intent edit = shadowOf(survey).getNextStartedActivity();
        // The measurement travels to the form as a parcelable extra under
        // leak_add_leak_measurement.
        LeakMeasurement measurement = edit.getParcelableExtra("leak_add_leak_measurement");
        assertEquals(db, measurement.getDbAverage(), 3);
        // The picker starts at the first pressure of the table.
        assertEquals(Float.parseFloat(survey.getResources().getStringArray(R.array.ca_pressure_display_data_bar)[0]), measurement.getCaPressure(), 0);

        SurveyForms.saveLeak(edit);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The saved leak appears as the first count on the home card.
        assertEquals(home.getString(R.string.assessment_entities, 1, 0, 0), text(home, R.id.assessment_entities));
    }

    @Test
    public void theCsvOfTheCalculationsIsSharedThroughTheFileProvider() throws Exception {
        TestHelpers.forgetFileProviderRoots();
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        waitFor(() -> value(survey, R.id.relative_db_average_value) > 70);
        SurveyForms.typeCaValues(survey, "0.02", "4000");
        TestHelpers.click(survey.findViewById(R.id.db_average_button));

        shadowOf(survey).clickMenuItem(R.id.email_csv_file);
        // The activity starts a chooser, and the actual share intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(survey).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri csv = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evberia.uld.provider", csv.getAuthority());
        assertEquals("text/csv", share.getType());
        // Left open: closing a provider's stream needs java.io opened to Robolectric.
        List<String> lines = new BufferedReader(new InputStreamReader(survey.getContentResolver().openInputStream(csv))).lines().collect(Collectors.toList());
        // The file holds a header line plus one line for the single calculation.
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("Date,Time,Rel : dB Average"));
    }

    @Test
    public void aClosedSurveyNoLongerListensToTheDbAverages() {
        SurveyUltrasoundActivity survey = openFromHome();
        // These casts assume the calculator's observables are PublishSubjects, because only that
        // type offers hasObservers.
        PublishSubject<Float> relative = (PublishSubject<Float>) survey.dbAverageCalculator.getRelativeDbAverageObservable();
        PublishSubject<Float> absolute = (PublishSubject<Float>) survey.dbAverageCalculator.getAbsoluteDbAverageObservable();
        // The test destroys the activity itself and clears controller so tearDown skips it.
        controller.pause().stop().destroy();
        controller = null;
        // After destroy, neither subject may keep a subscriber from the closed screen.
        assertFalse(relative.hasObservers() || absolute.hasObservers());
    }

    @Test
    public void aMicrophonePluggedInAfterTheSurveyStoppedStartsNoAudio() {
        openFromHome();
        // The activity is paused and stopped but not destroyed when the device arrives.
        controller.pause().stop();
        plugInMicrophone();
        // 1.5 s of real time plus an idle of the main looper gives any plug-in handling its
        // chance. samplesRead staying 0 then shows no recording began.
        sleep(1500);
        ShadowLooper.idleMainLooper();
        sleep(200);
        assertEquals(0, samplesRead);
        controller.destroy();
        controller = null;
    }

    @Test
    public void aLoginAfterTheLimitOfARefusedLoginBringsBackCalculatingAndSaving() {
        plugInMicrophone();
        SurveyUltrasoundActivity survey = openFromHome();
        // Clearing auth_shared_preferences logs the user out while the screen is open.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_shared_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        SurveyForms.typeCaValues(survey, "0.02", "4000");
        View button = survey.findViewById(R.id.db_average_button);
        TestHelpers.click(button);
        TestHelpers.click(button); // saving asks for a login, which the user refuses
        // The refused login is delivered as RESULT_CANCELED.
        shadowOf(survey).receiveResult(new Intent(survey, LoginActivity.class), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // Further presses calculate again without saving. The dialog that follows them is
        // confirmed with its positive button.
        for (int i = 0; i < 10; i++) {
            TestHelpers.click(button); // the tenth calculation asks for a login again
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This time the login succeeds: TestHelpers.logIn sets up the user and RESULT_OK is
        // delivered.
        TestHelpers.logIn();
        shadowOf(survey).receiveResult(new Intent(survey, LoginActivity.class), Activity.RESULT_OK, null);
        controller.pause().resume(); // back from the saved leak
        ShadowLooper.idleMainLooper();

        // After the accepted login, one more press calculates and arms saving for the next press.
        TestHelpers.click(button);
        assertTrue(survey.saveOnNextButtonClick);
    }

    private SurveyUltrasoundActivity openFromHome() {
        // The controller is stored in the field so tearDown and the lifecycle tests can reach the
        // same activity.
        controller = Robolectric.buildActivity(SurveyUltrasoundActivity.class, TestHelpers.startFromHome(R.id.survey_ultrasound)).setup();
        return controller.get();
    }

    private static void plugInMicrophone() {
        Context app = RuntimeEnvironment.getApplication();
        // The first two entries of usb_devices become the device's ids, so the app recognises it
        // as its microphone.
        int[] ids = app.getResources().getIntArray(R.array.usb_devices);
        UsbDevice microphone = new UsbDevice.Builder("/dev/bus/usb/001/002", ids[0], ids[1], 0, 0, 0, "maker",
                "ultrasonic microphone", "1.0", new UsbConfiguration[0], "1", false, true, false, false, false)
                .build(new IUsbSerialReader.Default());
        // The true argument grants the app permission for the device as it is added, so no
        // permission request stands in the way.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(microphone, true);
    }

    private static SharedPreferences triggerPreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("trigger_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Opens the drawer through the settings menu, presses one of its page buttons and returns that
     * page's fragment by tag. The result is null if the tag does not match.
     */
    private static PreferenceFragmentCompat openDrawerPage(SurveyUltrasoundActivity survey, int button, String tag) {
        shadowOf(survey).clickMenuItem(R.id.settings_action);
        TestHelpers.click(survey.findViewById(button));
        return (PreferenceFragmentCompat) survey.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types the dB band's limits in the drawer's dialog and presses OK, whose handler is posted. */
    private static void setDbBand(SurveyUltrasoundActivity survey, PreferenceFragmentCompat page, String low, String high) {
        // Clicking the preference opens its dialog. The first two EditTexts in view-tree order are
        // taken as the low and high limits.
        page.findPreference(survey.getString(R.string.fft_db_average_limit_selection_key_preference)).performClick();
        List<EditText> limits = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        limits.get(0).setText(low);
        limits.get(1).setText(high);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Until the looper runs, the preference still holds the old band.
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier condition) {
        waitFor(condition, true);
    }

    /**
     * Waits for the audio thread to make the condition hold, running the main looper meanwhile or
     * not; running it moves the app's clock on a little each time.
     */
    private static void waitFor(BooleanSupplier condition, boolean runMainLooper) {
        // The deadline is in wall-clock time because the audio source paces itself with real
        // sleeps.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The 50 ms pause between checks lets the audio deliver more samples before the next
            // look.
            sleep(50);
            if (runMainLooper) {
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /**
     * An interrupted sleep fails the test instead of being ignored.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Parses the read-out as a float, so a non-numeric text throws and fails the test.
     */
    private static float value(Activity activity, int id) {
        return Float.parseFloat(text(activity, id));
    }

    private static int backgroundColor(Activity activity) {
        // Reads the colour of the GradientDrawable behind the relative read-out. The cast fails if
        // that background becomes another drawable type.
        return ((GradientDrawable) activity.findViewById(R.id.relative_db_average_background).getBackground()).getColor().getDefaultColor();
    }

    /** Draws the graph as the screen does; the canvas keeps what was drawn on it. */
    private static ShadowCanvas drawGraph(Activity activity) {
        View graph = activity.findViewById(R.id.graph_view);
        // A new bitmap the size of the laid-out view. createBitmap throws if either size is zero,
        // so the view must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888));
        graph.draw(canvas);
        return shadowOf(canvas);
    }

    private static ShadowPath.Point top(ShadowCanvas graph, int trace) {
        // The smallest y is the highest point because canvas y grows downward. get() throws if the
        // trace has no points.
        return shadowOf(graph.getDrawnPath(trace)).getPoints().stream().min(Comparator.comparing(ShadowPath.Point::getY)).get();
    }

    /** The frequency of a trace's highest point on the linear 0-96 kHz axis. */
    private static float peakFrequency(Activity activity, ShadowCanvas graph, int trace) {
        // For example, a top at x = 376 on a 1000-pixel-wide graph gives 376 / 1000 × 96000 =
        // 36096 Hz.
        return top(graph, trace).getX() / activity.findViewById(R.id.graph_view).getWidth() * 96000;
    }

    /** A trace's highest point as a fraction of the graph's height. */
    private static float peakLevel(Activity activity, ShadowCanvas graph, int trace) {
        // For example, a top at y = 150 on a 1000-pixel-high graph gives 1 − 0.15 = 0.85.
        return 1 - top(graph, trace).getY() / activity.findViewById(R.id.graph_view).getHeight();
    }

    private static List<String> drawnTexts(ShadowCanvas graph) {
        List<String> texts = new ArrayList<>();
        // Every text drawn on the canvas is collected in drawing order, axis labels and marker
        // labels alike.
        for (int i = 0; i < graph.getTextHistoryCount(); i++) {
            texts.add(graph.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static List<String> shownTexts(View root) {
        return views(root, TextView.class).stream().map(view -> view.getText().toString()).collect(Collectors.toList());
    }

    /**
     * A depth-first walk that includes root itself and lists each parent before its children, the
     * order setDbBand relies on.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(views(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
