package com.evberia.uld.denpendancyinjection.modules.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

/**
 * Adds the stored bearer token to outgoing requests. When OkHttp reports an authentication
 * challenge, it retries once with a fresh token.
 */
@Singleton
public class AuthInterceptor implements Authenticator, Interceptor {

    @Inject
    Gson gson;

    @Inject
    AuthService authService;

    @Inject
    public AuthInterceptor() {
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // The header the failed request was sent with.
        String accessToken = response.request().header("Authorization");

        // Only requests that carried a Bearer header, failed with "invalid_token" and were not
        // themselves a retry are retried. Returning null makes OkHttp hand back the failed response.
        if (response.priorResponse() == null && isRequestWithAccessToken(response) && isTokenExpiredError(response)) {
            // only refresh the token when the failed request's token is still the current one
            synchronized (this) {
                // Another thread may have refreshed the token after this request was sent. Its
                // token is reused instead of refreshing a second time.
                String newAccessToken = authService.getAccessToken();
                if (newAccessToken != null && !Objects.equals(accessToken, "Bearer " + newAccessToken)) {
                    return appendAccessToken(response.request(), newAccessToken);
                }

                String refreshed = authService.refreshAccessToken();
                if (refreshed == null) {
                    return null;
                }
                return appendAccessToken(response.request(), refreshed);
            }
        }
        return null;
    }

    private boolean isTokenExpiredError(Response response) {
        ResponseBody responseBody = response.body();
        if (responseBody == null) return false;
        ErrorResponse body;
        try {
            // A copy of the body is read: the caller still reads the response when no retry
            // follows.
            body = gson.fromJson(new String(response.peekBody(Long.MAX_VALUE).bytes()),ErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            return false;
        }
        // An empty body parses to null.
        return body != null && Objects.equals(body.getOrDefault("error", ""), "invalid_token");
    }

    private boolean isRequestWithAccessToken(Response response) {
        String header = response.request().header("Authorization");
        return header != null && header.startsWith("Bearer");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A request that already has an Authorization header is sent unchanged, so calls that set
        // their own credentials keep them.
        if (chain.request().header("Authorization") != null) {
            return chain.proceed(chain.request());
        }
        String accessToken = authService.getAccessToken();
        if (accessToken == null) {
            // Under the authenticator's lock, so requests started together refresh only once.
            synchronized (this) {
                accessToken = authService.getAccessToken();
                if (accessToken == null) {
                    accessToken = authService.refreshAccessToken();
                }
            }
        }

        // With no stored token and no successful refresh, the request still goes out without
        // authentication.
        if (accessToken == null) {
            return chain.proceed(chain.request());
        }

        return chain.proceed(appendAccessToken(chain.request(), accessToken));
    }

    /**
     * header() replaces any existing Authorization value rather than adding a second one.
     */
    private Request appendAccessToken(Request request, String token) {
        return request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
    }


    private static class ErrorResponse extends HashMap<String, Object> {
    }
}
