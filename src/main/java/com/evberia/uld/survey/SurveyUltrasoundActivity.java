/*
 * Captures audio from the default microphone while a USB device listed in resources is present,
 * and runs it through a TarsosDSP chain that feeds an adapter driving both the graph signal and
 * the dB average calculator. The floating button moves through calculate, save and login modes. A
 * calculation estimates flow and cost from the relative dB average and the entered compressed-air
 * values, writes a CSV row and stops the audio; saving requires login and opens the leak editor.
 * onCreate binds views and injects modules before any setup, because every setup step uses them.
 * USB polling starts and stops the audio as devices come and go, and a notification's Stop action
 * ends audio left running in the background.
 */
package com.evberia.uld.survey;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.PitchShifter;
import be.tarsos.dsp.filters.HighPass;
import be.tarsos.dsp.filters.LowPassSP;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.BigMoneySwagger;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.denpendancyinjection.BaseUltrasoundActivity;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.denpendancyinjection.modules.units.Quantity;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.evberia.uld.helper.ViewHelpers;
import com.evberia.uld.login.LoginActivity;
import com.evberia.uld.login.SystemChooser;
import com.evberia.uld.survey.audioinput.AudioPlayer;
import com.evberia.uld.survey.audioinput.Normalizer;
import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.evberia.uld.survey.dbaverage.CaValuesInput;
import com.evberia.uld.survey.dbaverage.CalculationValuesUi;
import com.evberia.uld.survey.dbaverage.DbAverageCSVFile;
import com.evberia.uld.survey.dbaverage.DbAverageCalculator;
import com.evberia.uld.survey.dbaverage.DbAverageDisplayUi;
import com.evberia.uld.survey.drawer.DrawerLayoutManager;
import com.evberia.uld.survey.preferences.FftPreferencesRecall;
import com.evberia.uld.survey.preferences.TriggerPreferencesRecall;
import com.evberia.uld.survey.usbhost.UsbHostDiscovery;
import com.evberia.uld.sync.SyncActivity;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.nfx.android.graph.androidgraph.AxisScale.AxisParameters;
import com.nfx.android.graph.androidgraph.AxisScale.GraphParameters;
import com.nfx.android.graph.androidgraph.BackgroundManagerInterface;
import com.nfx.android.graph.androidgraph.GraphManager;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.graph.androidgraph.Scale;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;
import com.nfx.android.graph.graphbufferinput.InputListener;
import com.nfx.android.graph.graphuserinput.TouchInput;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

public class SurveyUltrasoundActivity extends BaseUltrasoundActivity {

    /**
     * Opened in onStart and closed in onStop, so the CSV rows written by
     * calculateAverageAndDisplay always fall between the two calls.
     */
    private final DbAverageCSVFile dbAverageCSVFile = new DbAverageCSVFile();
    /**
     * The absolute and relative view groups are handed to the two DbAverageDisplayUi instances in
     * caValuesViewSetup; they are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.absolute_db_average_background)
    LinearLayout absoluteDbAverageBackground;
    @BindView(R.id.absolute_db_average_proceed)
    TextView absoluteDbAverageProceedView;
    @BindView(R.id.absolute_db_average_value)
    TextView absoluteDbAverageView;
    @BindView(R.id.absolute_db_average_unit)
    TextView absoluteDbAverageUnitView;
    @BindView(R.id.relative_db_average_background)
    LinearLayout relativeDbAverageBackground;
    @BindView(R.id.relative_db_average_proceed)
    TextView relativeDbAverageProceedView;
    @BindView(R.id.relative_db_average_value)
    TextView relativeDbAverageView;
    @BindView(R.id.relative_db_average_unit)
    TextView relativeDbAverageUnitView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    // Views
    @BindView(R.id.calculation_value_views)
    LinearLayoutCompat calculationValueViews;
    @BindView(R.id.ca_values)
    LinearLayoutCompat caValuesHolder;
    @BindView(R.id.db_average_button)
    FloatingActionButton calculateAverageFab;
    /**
     * Its drawer is opened or closed by the settings toolbar action.
     */
    private DrawerLayoutManager drawerLayoutManager;
    @BindView(R.id.drawer_layout)
    DrawerLayout graphDrawerLayout;
    @BindView(R.id.graph_view)
    GraphManager graphManager;
    @BindView(R.id.touch_input_view)
    View touchInputView;

    // Injected Modules
    @Inject
    DbAverageCalculator dbAverageCalculator;
    @Inject
    GraphViewInterface graphViewInterface;
    @Inject
    Gson gson;
    @Inject
    MarkerManagerInterface markerManagerInterface;
    @Inject
    SignalManagerInterface signalManagerInterface;
    @Inject
    TouchInput.TouchListener specscopeTouchListener;
    @Inject
    BackgroundManagerInterface backgroundManagerInterface;
    @Inject
    TarsosDspToNfxAudioEventAdapter nfxInputInterface;
    @Inject
    AuthService authService;
    @Inject
    AssessmentPreference assessmentRef;
    /**
     * The pressure and flow unit names are read again on every onResume, so a change made
     * elsewhere shows up when the screen returns.
     */
    @Inject
    @Named("unitDisplayPressure")
    StringPreference pressureDisplay;
    @Inject
    @Named("unitDisplayFlow")
    StringPreference flowDisplay;
    private CalculationValuesUi calculationValuesUi;
    /**
     * Returned by addSignal in graphViewSetup; startDispatcher adds it to the audio adapter and
     * stopDispatcher removes it again, keeping one registration per running dispatcher.
     */
    private InputListener inputListener;
    private CaValuesInput caValuesInput;
    private DbAverageDisplayUi relativeDbAverageUi, absoluteDbAverageUi;
    private DatabaseAccess databaseAccess;
    private TouchInput touchInput;
    /**
     * The channel id ties the builder to the channel created in notificationSetup. The stop action
     * string is both the broadcast action and the receiver's filter, so the two must stay equal.
     * NOTIFICATION_STOP_ACTION is only the PendingIntent request code.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "calms_ultrasound";
    private static final int NOTIFICATION_ID = 1001;
    private static final int NOTIFICATION_STOP_ACTION = 1002;
    private static final String NOTIFICATION_STOP_ACTION_STRING = "Stop Action";
    /**
     * At 192000 Hz the highest frequency that can be represented is 192000 / 2 = 96000 Hz, which
     * is the upper bound of the graph's x axis in graphViewSetup.
     */
    private static final int FIXED_SAMPLE_RATE = 192000;

    /**
     * Set by moveToSaveMode after a successful calculation and cleared by moveToCalculationMode;
     * calculationButtonPress uses it to choose between saving and calculating.
     */
    boolean saveOnNextButtonClick = false;
    /**
     * Set by loginRefusedFirst and cleared only by a successful login result. While it is true,
     * save mode is blocked and onResume adds no click subscription.
     */
    private boolean loginRefused = false;
    /**
     * Filled field by field in calculateAverageAndDisplay, then passed as an intent extra to the
     * leak editor by saveLeak.
     */
    private LeakMeasurement lastCalculation = new LeakMeasurement();
    /**
     * Null until the first start. A stopped dispatcher is never restarted; startDispatcher builds
     * a new one instead.
     */
    private AudioDispatcher audioDispatcher = null;
    private Snackbar insertDeviceWarning;
    /**
     * Stays empty when no UsbManager exists. Device presence is then always false, so the warning
     * shows, audio never starts and button presses are ignored.
     */
    private List<UsbHostDiscovery> usbHostDiscoveryList = new ArrayList<>();
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Shared by every discovery entry. Dispatcher start and stop are posted to the UI thread
     * through runOnUiThread.
     */
    UsbHostDiscovery.PollingListener usbPollingListener = new UsbHostDiscovery.PollingListener() {
        @Override
        public void deviceInserted() {
            runOnUiThread(() -> startDispatcher());
            insertDeviceWarning.dismiss();
        }

        @Override
        public void deviceEjected() {
            runOnUiThread((SurveyUltrasoundActivity.this::stopDispatcher));
            insertDeviceWarning.show();
        }
    };

    /**
     * Triggered by the notification's Stop action. It ends the audio and removes the ongoing
     * notification, which would otherwise stay because it is marked ongoing.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopDispatcher();
            cancelAudioRunningNotification();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binders and bindings
        setContentView(R.layout.activity_survey_ultrasound);
        // Binding must come first, because the component is built from the bound graphManager
        // view, and gson must be injected before JsonFileDatabaseAccess is created.
        ButterKnife.bind(this);
        createActivityComponent(graphManager);
        getActivityUltrasoundComponent().inject(this);
        databaseAccess = new JsonFileDatabaseAccess(this, gson);

        // Manager setups
        graphViewSetup();
        // Has to follow graphViewSetup, because it asks the signal manager for the buffer of the
        // consumer id that graphViewSetup registered.
        caValuesViewSetup();
        touchInput = new TouchInput(touchInputView, specscopeTouchListener);
        drawerLayoutManager = new DrawerLayoutManager(getSupportFragmentManager(), graphDrawerLayout);

        // The warning snackbar must exist before onResume or the USB listener calls show or
        // dismiss on it.
        dialogAndWarningSetup();
        usbDiscoverySetup();
        // Registers the stop receiver, which onDestroy unregisters.
        notificationSetup();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dbAverageCSVFile.openFile(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        graphViewInterface.start();
        // Every discovery entry reports through the same listener, so inserting or ejecting any
        // listed device starts or stops the audio.
        for (UsbHostDiscovery usbHostDiscovery : usbHostDiscoveryList) {
            usbHostDiscovery.monitorDeviceStatus(usbPollingListener);
        }

        // Presence is the OR over all entries: one attached device is enough to start audio, and
        // with none attached only the warning appears.
        boolean devicePresent = false;
        for (UsbHostDiscovery usbHostDiscovery : usbHostDiscoveryList) {
            devicePresent |= usbHostDiscovery.isDevicePresent();
        }
        if (!devicePresent) {
            insertDeviceWarning.show();
        } else {
            startDispatcher();
        }

        // The filter drops clicks that arrive before caValuesInput exists, and the keyboard is
        // hidden before the press is handled. moveToCalculationMode then resets the button, so
        // returning to this screen drops any pending save mode.
        if (!loginRefused) {
            RxView.clicks(calculateAverageFab)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter((e) -> caValuesInput != null)
                    .doOnNext(e -> removeFocusAndHideKeyboard())
                    .subscribe((e) -> calculationButtonPress());
            moveToCalculationMode();
        }

        // Recall preferences
        FftPreferencesRecall.FftPreferencesRecaller.recall(getActivityUltrasoundComponent());
        // The activity is in the foreground again, so the background-audio notification is
        // removed.
        cancelAudioRunningNotification();
        // There may be no stored assessment. Each map yields empty when a value is missing or
        // null, so currency falls back to the literal "currency", and operating hours and cost
        // keep their loaded preference values unless the assessment supplies them.
        Optional<AssessmentWithSummaryDTO> assessment = Optional.ofNullable(databaseAccess.getAssessment());
        Optional<BigMoneySwagger> vsc = assessment.map(AssessmentWithSummaryDTO::getVsc);
        String currency = vsc.map(BigMoneySwagger::getCurrency).orElse("currency");
        caValuesInput.setUserUnits(pressureDisplay.get(), currency, flowDisplay.get());
        assessment.map(AssessmentWithSummaryDTO::getAnnualOperatingHours).ifPresent((caOperating) -> caValuesInput.setCaOperation(caOperating));
        vsc.map(BigMoneySwagger::getAmount).ifPresent((caCost) -> caValuesInput.setCaCost(caCost));

        calculationValuesUi.setUserCurrency(currency);
        calculationValuesUi.setFlowUnit(new Unit(Quantity.FLOW, flowDisplay.get()));
    }

    @Override
    public void onPause() {
        super.onPause();
        graphViewInterface.stop();
        // Audio keeps running after pause. The ongoing notification is posted only if it is still
        // running, giving the user a way to stop it or return.
        if (audioDispatcher != null && !audioDispatcher.isStopped()) {
            showAudioRunningNotification();
        }
        insertDeviceWarning.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the CSV file opened in onStart, and polling stops while the activity is hidden;
        // onResume starts monitoring again.
        dbAverageCSVFile.closeFile();
        for (UsbHostDiscovery usbHostDiscovery : usbHostDiscoveryList) {
            usbHostDiscovery.stopPollingForDevice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Entered values are saved before teardown. The dispatcher is stopped and the notification
        // cancelled so no audio thread or notification outlives the activity, and the receiver
        // registered in notificationSetup is released.
        caValuesInput.saveData();
        stopDispatcher();
        cancelAudioRunningNotification();
        unregisterReceiver(notificationReceiver);
        relativeDbAverageUi.dispose();
        absoluteDbAverageUi.dispose();
    }

    private void startDispatcher() {
        // Buffer and overlap derive from the FFT size. If the resource were 1024, each buffer
        // would hold 4096 samples with 3072 overlapping, so each step advances 1024 new samples,
        // one FFT frame.
        int fftFrameSize = Integer.valueOf(getString(R.string.fft_bin_size_default_value_preference));
        int fftFrameOverlap = fftFrameSize * 3;
        int audioFrameSize = fftFrameSize * 4;

        // Handling audio inputs
        if (audioDispatcher == null || audioDispatcher.isStopped()) {
            try {
                showUsageAdvice();
                audioDispatcher = AudioDispatcherFactory.fromDefaultMicrophone(FIXED_SAMPLE_RATE, audioFrameSize, fftFrameOverlap);
                // TarsosDSP runs processors in the order they are added, so the adapter sees the
                // raw 192 kHz samples before any shifting or filtering. The chain after it is only
                // for listening: a factor of .1 moves 40 kHz down to 4 kHz, and the 3000 Hz high
                // pass and 5000 Hz low pass keep the band that held roughly 30–50 kHz before the
                // shift.
                audioDispatcher.addAudioProcessor(nfxInputInterface);
                audioDispatcher.addAudioProcessor(new PitchShifter(.1, FIXED_SAMPLE_RATE, audioFrameSize, fftFrameOverlap));
                audioDispatcher.addAudioProcessor(new HighPass(3000, audioDispatcher.getFormat().getSampleRate()));
                audioDispatcher.addAudioProcessor(new LowPassSP(5000, audioDispatcher.getFormat().getSampleRate()));

                audioDispatcher.addAudioProcessor(new Normalizer());
                audioDispatcher.addAudioProcessor(new AudioPlayer(audioDispatcher.getFormat(), 24000, AudioManager.STREAM_MUSIC));

                // Add listeners
                nfxInputInterface.addInputListener(inputListener);
                nfxInputInterface.addInputListener(dbAverageCalculator);

                TriggerPreferencesRecall.TriggerPreferencesRecaller.recall(getActivityUltrasoundComponent());

                // run blocks until the dispatcher stops, so it runs on its own named thread to
                // keep the UI thread free.
                new Thread(() -> audioDispatcher.run(), "Audio Reader").start();
            } catch (Exception E) {
                // Any failure while building or starting the chain shows an indefinite error
                // snackbar instead of crashing.
                Snackbar.make(findViewById(android.R.id.content), R.string.error_audio_stream, Snackbar.LENGTH_INDEFINITE).show();
            }
        }
    }

    /**
     * Called when a device is ejected, from the notification receiver, after a calculation, after
     * sharing the CSV file, and from onDestroy.
     */
    public void stopDispatcher() {
        if (audioDispatcher != null && !audioDispatcher.isStopped()) {
            audioDispatcher.stop();
        }
        nfxInputInterface.removeInputListener(inputListener);
        nfxInputInterface.removeInputListener(dbAverageCalculator);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_survey_ultrasound, menu);
        // Uses the toolbar's menu, which holds the items once the menu has been inflated.
        setupMenuItems(assessmentRef.isSet());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.settings_action:
                if (drawerLayoutManager.isDrawerOpen()) {
                    drawerLayoutManager.closeDrawer();
                } else {
                    drawerLayoutManager.openDrawer();
                }
                return true;
            case R.id.calibrate: {
                // Clearing the offset before reading keeps an earlier calibration out of the new
                // offset. The value read is stored and shown to two decimals in the default
                // locale.
                dbAverageCalculator.setZeroOffset(0);
                float dbOffset = dbAverageCalculator.getRelativeDbAverage();
                dbAverageCalculator.setZeroOffset(dbOffset);
                String offset = String.format(Locale.getDefault(), "%.2f", dbOffset);
                Snackbar.make(findViewById(android.R.id.content), "Microphone has been calibrated with a zero offset of " + offset + " dB", Snackbar.LENGTH_LONG).show();
                return true;
            }

            case R.id.calibrate_reset:
                dbAverageCalculator.setZeroOffset(0);
                Snackbar.make(findViewById(android.R.id.content), "Calibration has been reset", Snackbar.LENGTH_LONG).show();
                return true;

            case R.id.link_assessment:
                startActivityForResult(new Intent(this, SystemChooser.class), SystemChooser.CHOOSE_ASSESSMENT);
                return true;

            case R.id.email_csv_file:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                Uri shareUri = dbAverageCSVFile.getFileUri(this);
                // Read permission is granted on the file URI and also set as a flag on the intent,
                // so the app chosen in the chooser can open the CSV file. Audio is stopped once
                // the chooser is launched.
                grantUriPermission(getPackageName(), shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, shareUri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("text/csv");
                try {
                    startActivity(Intent.createChooser(share, getString(R.string.share_file_prompt)));
                } catch (ActivityNotFoundException ex) {
                    Snackbar.make(findViewById(android.R.id.content), R.string.no_application_to_share_file, Snackbar.LENGTH_LONG).show();
                }
                stopDispatcher();
                return true;

            case R.id.sync_action:
                startActivityForResult(new Intent(this, SyncActivity.class), SyncActivity.ACTION);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Exactly one of the two items is visible: link when no assessment is set, sync when one is.
     */
    private void setupMenuItems(boolean assessmentSetup) {
        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.link_assessment).setVisible(!assessmentSetup);
        menu.findItem(R.id.sync_action).setVisible(assessmentSetup);
    }

    private void graphViewSetup() {
        markerManagerInterface.representXAsInteger();
        markerManagerInterface.representYAsFloat();
        backgroundManagerInterface.getYGridLines().setNumberOfGridLines(12);

        int fftFrameSize = Integer.valueOf(getString(R.string.fft_bin_size_default_value_preference));
        int consumer_id = getResources().getInteger(R.integer.microphone_input);
        int signalColor = ContextCompat.getColor(this, R.color.signal);
        // An FFT of N real samples gives N/2 bins up to the Nyquist frequency, so fftFrameSize / 2
        // points span 0–96000 Hz on a linear axis. The consumer id read from resources must match
        // the one used in caValuesViewSetup.
        inputListener = signalManagerInterface.addSignal(consumer_id, fftFrameSize / 2, new AxisParameters(0, 96000, Scale.linear), signalColor);
    }

    private void caValuesViewSetup() {
        // The final flag tells each display whether it shows the relative or the absolute average
        // stream.
        relativeDbAverageUi = new DbAverageDisplayUi(this, relativeDbAverageBackground, relativeDbAverageProceedView, relativeDbAverageView, relativeDbAverageUnitView, dbAverageCalculator.getRelativeDbAverageObservable(), true);
        absoluteDbAverageUi = new DbAverageDisplayUi(this, absoluteDbAverageBackground, absoluteDbAverageProceedView, absoluteDbAverageView, absoluteDbAverageUnitView, dbAverageCalculator.getAbsoluteDbAverageObservable(), false);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        caValuesInput = new CaValuesInput(this, caValuesHolder, shake);
        caValuesInput.loadSavedPreferences();

        calculationValuesUi = new CalculationValuesUi(calculationValueViews);
        int consumerId = getResources().getInteger(R.integer.microphone_input);
        // The calculator receives the signal's x axis together with the graph's y axis, so it
        // works on the same scales that the graph draws.
        GraphParameters gp = new GraphParameters(this.signalManagerInterface.getSignalBufferInterface(consumerId).getXAxisParameters(), graphViewInterface.getGraphParameters().getYAxisParameters());
        dbAverageCalculator.setGraphParameters(gp);
    }

    private void usbDiscoverySetup() {
        final UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Without USB host support no discovery entries are created, and the user sees a
            // dialog built from three strings.
            alertDialog.setMessage(getString(R.string.sorry) + getString(R.string.app_name) + getString(R.string.not_supported));
            alertDialog.show();
        } else {

            // Entries are vendor id / product id pairs
            int[] deviceList = getResources().getIntArray(R.array.usb_devices);
            // The array is read in vendor id, product id pairs; for example, four entries produce
            // two discovery objects.
            for (int i = 0; i < deviceList.length; i += 2) {
                usbHostDiscoveryList.add(new UsbHostDiscovery(usbManager, deviceList[i], deviceList[i + 1]));
            }
        }
    }

    private void notificationSetup() {
        Intent stopDispatcher = new Intent(NOTIFICATION_STOP_ACTION_STRING);
        PendingIntent pendingDispatcherIntent = PendingIntent.getBroadcast(this, NOTIFICATION_STOP_ACTION, stopDispatcher, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent intent = new Intent(this, SurveyUltrasoundActivity.class);
        // Tapping the notification body opens this activity again, while the Stop action sends the
        // broadcast handled by notificationReceiver.
        PendingIntent openSurveyUltrasoundActivity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.notification_channel_name)).build());
        // Low importance and ongoing, so the notification stays quietly until it is cancelled in
        // code.
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.brand_icon)
                .setContentText(getString(R.string.notification_message))
                .setOngoing(true)
                .setContentIntent(openSurveyUltrasoundActivity)
                .addAction(new NotificationCompat.Action.Builder(R.drawable.ic_stop_black_24dp, getString(R.string.stop), pendingDispatcherIntent).build());
        registerReceiver(notificationReceiver, new IntentFilter(NOTIFICATION_STOP_ACTION_STRING));
    }

    private void dialogAndWarningSetup() {
        insertDeviceWarning = Snackbar.make(findViewById(android.R.id.content), getString(R.string.mic_not_found), Snackbar.LENGTH_INDEFINITE);
    }

    private void showAudioRunningNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Uses the same NOTIFICATION_ID as cancelAudioRunningNotification, so posting again
        // replaces the existing notification instead of stacking a second one.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void cancelAudioRunningNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * OK opens login under request code LOGIN_REQUEST. In both cases the button switches to the
     * login icon.
     */
    private void maxCalculationsAllowedWithoutLogin() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.max_calculations_reached))
                .setPositiveButton(getString(android.R.string.ok), (di, i) -> startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.LOGIN_REQUEST))
                .setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
        moveToLoginMode();
    }

    private void removeFocusAndHideKeyboard() {
        caValuesInput.removeFocusFromAll();
        ViewHelpers.closeKeyboard(caValuesHolder);
    }

    private void calculationButtonPress() {
        boolean devicePresent = false;

        // Without an attached listed device the press is silently ignored.
        for (UsbHostDiscovery usbHostDiscovery : usbHostDiscoveryList) {
            devicePresent |= usbHostDiscovery.isDevicePresent();
        }
        if (devicePresent) {
            if (saveOnNextButtonClick) {
                // Saving requires login. The login result comes back under request code
                // LOGIN_REQUEST and saves on success.
                if (!authService.isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.LOGIN_REQUEST);
                } else {
                    saveLeak();
                }
            } else {
                calculateAverageAndDisplay();
            }
        }
    }

    private void saveLeak() {
        Intent intent = new Intent(this, LeakEditActivity.class);
        // The measurement object itself travels as the extra, so the leak editor receives the
        // values from the latest calculation.
        intent.putExtra(LeakEditActivity.LEAK_MEASUREMENT, lastCalculation);
        startActivity(intent);
    }

    private void calculateAverageAndDisplay() {
        // Invalid or missing inputs shake the offending fields instead of calculating.
        if (caValuesInput.checkAllValuesAreCompletedAndInbounds()) {
            lastCalculation.setCaCost(caValuesInput.getCaCost());
            lastCalculation.setCaOperation(caValuesInput.getCaOperation());
            // The stored measurement and the flow and cost estimates use pressure in bar, but the
            // CSV row receives the pressure returned by getCaPressure.
            lastCalculation.setCaPressure(caValuesInput.getCaPressureInBar());
            lastCalculation.setDbAverage(dbAverageCalculator.getRelativeDbAverage());
            double caFlow = dbAverageCalculator.getCaFlow(caValuesInput.getCaPressureInBar());
            double costEstimation = dbAverageCalculator.getCostEstimation(caValuesInput.getCaPressureInBar(), caValuesInput.getCaCost(), caValuesInput.getCaOperation());

            dbAverageCSVFile.writeValue(dbAverageCalculator.getRelativeDbAverage(), dbAverageCalculator.getAbsoluteDbAverage(), caValuesInput.getCaPressure(), caFlow, costEstimation);

            calculationValuesUi.setFlowEstimate(caFlow);
            calculationValuesUi.setCostEstimate(costEstimation);
            lastCalculation.setCaFlow(caFlow);
            lastCalculation.setCostEstimate(costEstimation);
            // After a successful calculation the button switches to save and the audio stops. It
            // restarts on the next onResume or device insertion.
            moveToSaveMode();
            stopDispatcher();
        } else {
            caValuesInput.shakeErrorValues();
        }
    }

    private void moveToCalculationMode() {
        calculateAverageFab.setImageDrawable(getDrawable(R.drawable.ic_calculator));
        saveOnNextButtonClick = false;
    }

    /**
     * After a refused login, until a login succeeds, the button never turns into save, so clicks
     * keep calculating.
     */
    private void moveToSaveMode() {
        if (!loginRefused) {
            calculateAverageFab.setImageDrawable(getDrawable(R.drawable.ic_save));
            saveOnNextButtonClick = true;
        }
    }

    private void moveToLoginMode() {
        calculateAverageFab.setImageDrawable(getDrawable(R.drawable.ic_person_white_24dp));
        // Adds another click subscription; those made earlier on the button remain active
        // alongside it.
        RxView.clicks(calculateAverageFab)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((e) -> maxCalculationsAllowedWithoutLogin());
    }

    private void showUsageAdvice() {
        // Two snackbars in sequence: the usage advice is shown only when the start advice is
        // dismissed.
        showStartAdvice(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                showUldAdvise();
            }
        });
    }

    private void showStartAdvice(BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        Snackbar.make(findViewById(android.R.id.content), R.string.start_leak_advice, Snackbar.LENGTH_LONG)
                .addCallback(callback)
                .show();
    }

    private void showUldAdvise() {
        Snackbar.make(findViewById(android.R.id.content), R.string.uld_usage_advice, Snackbar.LENGTH_LONG).show();
    }

    // After a refused login, calculations stay allowed until the tenth click asks for login again
    public void loginRefusedFirst() {
        loginRefused = true;
        // This subscription calculates on every click without checking device presence. Once
        // loginRefused turns false the counting filter stops passing clicks, and skip(9) lets the
        // tenth click and every later one open the login dialog.
        RxView.clicks(calculateAverageFab)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter((e) -> caValuesInput != null)
                .doOnNext(e -> removeFocusAndHideKeyboard())
                .doOnNext((e) -> calculateAverageAndDisplay())
                .filter((e) -> loginRefused)
                .skip(9)
                .subscribe((e) -> maxCalculationsAllowedWithoutLogin());
        moveToCalculationMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login saves the pending measurement and ends limited mode, so onResume
        // brings back the calculation button. The first unsuccessful result switches to limited
        // mode; later ones change nothing.
        if (requestCode == LoginActivity.LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                loginRefused = false;
                saveLeak();
            } else if (!loginRefused) {
                loginRefusedFirst();
            }
        }
        // Runs for every result, including assessment linking and sync, since either may change
        // whether an assessment is set.
        setupMenuItems(assessmentRef.isSet());
    }
}
