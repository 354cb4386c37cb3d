/*
 * Keeps OAuth tokens in a private SharedPreferences file and hands out the access token until its
 * stored expiry passes. login and refreshAccessToken both call the token endpoint and save the
 * answer through updateAuth. refreshAccessToken clears every token when the server refuses the
 * refresh, but keeps them after a network failure.
 */
package com.evberia.uld.denpendancyinjection.modules.auth;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nfx.android.preferencehelper.preferences.LongPreference;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import io.reactivex.Single;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.joda.time.Instant;

@Singleton
public class AuthService {

    /**
     * A Provider, set after construction, so the API object is fetched on each login or refresh
     * rather than in the constructor.
     */
    @Inject
    Provider<CalmsAuthApi> calmsAuthApi;

    private final StringPreference accessToken;
    private final StringPreference refreshToken;
    private final LongPreference accessTokenExpiration;

    @Inject
    public AuthService(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("auth_shared_preferences", Context.MODE_PRIVATE);
        accessToken = new StringPreference(sharedPreferences, "accessToken", null);
        refreshToken = new StringPreference(sharedPreferences, "refreshToken", null);
        accessTokenExpiration = new LongPreference(sharedPreferences, "accessTokenExpiration", 0L);
    }

    public String getAccessToken() {
        long expiration = accessTokenExpiration.get();
        // Expiry is held in seconds, and 0 means none was recorded, in which case the stored token
        // is returned as is.
        if (expiration != 0 && expiration < Instant.now().getMillis() / 1000) {
            return null;
        }
        return accessToken.get();
    }

    private void updateAuth(OAuthTokens tokens) {
        if (tokens == null) return;
        refreshToken.set(tokens.refresh_token);
        accessToken.set(tokens.access_token);
        // Instant.plus takes milliseconds: expires_in 3600 at 1,000,000,000 ms gives 1,003,600,000
        // ms, stored as 1,003,600 seconds.
        long expirationMillis = Instant.now().plus(tokens.expires_in * 1000).getMillis();
        accessTokenExpiration.set(expirationMillis / 1000);
    }

    public String refreshAccessToken() {
        if (refreshToken.get() == null) return null;
        try {
            // blockingGet waits for the HTTP call on the calling thread.
            OAuthTokens tokens = calmsAuthApi.get().refreshToken("refresh_token", refreshToken.get()).blockingGet();
            updateAuth(tokens);
            // A rejection or a null response lands in the catch and falls through to logout.
            return tokens.access_token;
        } catch (Exception err) {
            // A network failure (an IOException, which blockingGet wraps) keeps the tokens for the
            // next request.
            if (err.getCause() instanceof IOException) return null;
        }
        // couldn't refresh access token
        logout();
        return null;
    }

    public Single<Boolean> login(String username, String password) {
        return calmsAuthApi.get().login("password", username, password, "all")
                .doAfterSuccess(this::updateAuth).map(tokens -> true);
    }

    public void logout() {
        accessToken.delete();
        refreshToken.delete();
        accessTokenExpiration.delete();
    }

    public boolean isLoggedIn() {
        // Reads the raw values without the expiry check, so an expired access token, or a refresh
        // token alone, still counts as logged in.
        return accessToken.get() != null || refreshToken.get() != null;
    }
}
