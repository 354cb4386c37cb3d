/*
 * Declares two Retrofit form-encoded POSTs to oauth/token that return OAuthTokens as a
 * single-value stream. The grant_type field tells the server whether a password login or a refresh
 * token is being exchanged.
 */
package com.evberia.uld.denpendancyinjection.modules.auth;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CalmsAuthApi {
    String headerAccept = "Accept: application/json";
    /**
     * Both constants are fixed header lines sent with each of the two calls.
     */
    String headerAuth = "Authorization: Basic d2ViLWFwcDo=";

    @FormUrlEncoded
    @Headers({headerAccept, headerAuth})
    @POST("oauth/token")
    Single<OAuthTokens> login(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            @Field("scope") String scope);


    @FormUrlEncoded
    @Headers({headerAccept, headerAuth})
    @POST("oauth/token")
    Single<OAuthTokens> refreshToken(
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken);
}
