/*
 * Declares one Retrofit GET on api/systems that emits a list of systems; a null search leaves out
 * the query parameter.
 */
package com.evberia.uld.api;

import com.evberia.uld.api.models.SystemOwnDTO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SystemControllerApi {
  @GET("api/systems")
  Observable<List<SystemOwnDTO>> getMySystemsUsingGET(@Query("search") String search);

}
