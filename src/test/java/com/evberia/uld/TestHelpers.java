package com.evberia.uld;

import android.content.Context;
import android.view.View;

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
}
