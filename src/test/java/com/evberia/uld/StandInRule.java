package com.evberia.uld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.denpendancyinjection.BaseApplication;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.CalmsStandIn;

/**
 * Starts the backend stand-in on a free port for one test and points the app (its API and the
 * sync's error logger) at it.
 */
public class StandInRule extends ExternalResource {
    public static final String USER = "auditor@example.com";
    public static final String PASSWORD = "audit-2024";

    public CalmsStandIn server;

    @Override
    protected void before() throws Throwable {
        server = new CalmsStandIn(0, "stubs/server/seed.json");
        System.setProperty("uld.apiBaseUrl", server.url());
        System.setProperty("uld.loggerBaseUrl", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("uld.apiBaseUrl");
        System.clearProperty("uld.loggerBaseUrl");
    }

    /** Logs in at the stand-in through the app's AuthService, which stores the tokens. */
    public void logIn() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getAuthService()
                .login(USER, PASSWORD).blockingGet();
    }

    /** The local files, read and written as the app does. */
    public static JsonFileDatabaseAccess database() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        return new JsonFileDatabaseAccess(app, app.getApplicationComponent().getGson());
    }

    public static SharedPreferences auth() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("auth_shared_preferences", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds: results come from io threads through it. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the activity started, skipping what the system starts for it (permissions). */
    public static Intent nextStarted(Activity activity, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull("no " + screen.getSimpleName() + " started", intent);
        } while (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(activity.getPackageName()));
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A row of the list once it is laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
