package com.evberia.uld;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** What the tests of several screens share. */
public final class TestHelpers {

    private TestHelpers() {
    }

    /**
     * Clicks like a user. ButterKnife ignores every click after one until a main-looper post
     * switches it on again; the looper is run here, and the switch reset in case an earlier test
     * ended before its post ran.
     */
    public static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, but every test gets a new data
     * folder: a share in an earlier test would point this test's files at the old one.
     */
    public static void forgetFileProviderRoots() {
        try {
            Field cache = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores tokens the way a login does, so screens behind the login gate open at once. */
    public static void logIn() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("auth_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "test-access").putString("refreshToken", "test-refresh").commit();
    }

    /**
     * Clicks a home-screen button, with the permissions the home screen asks for granted, and
     * returns the Intent of the screen it starts.
     */
    public static Intent startFromHome(int buttonId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(buttonId));
        return shadowOf(home).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
