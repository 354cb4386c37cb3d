package com.evberia.uld.denpendancyinjection.modules.auth;

/**
 * Token response. The field names match the response keys, so renaming a field stops it from being
 * filled.
 */
public class OAuthTokens {
    public String access_token;
    public String refresh_token;
    public long expires_in; // number of seconds from now
}
