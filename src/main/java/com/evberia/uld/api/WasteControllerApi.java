/*
 * Declares Retrofit endpoints for the wastes of an assessment and for uploading, downloading and
 * deleting a waste's images. Each method returns an RxJava Observable that sends its request when
 * subscribed. The same wastes/{segment} shape carries a waste type string for the GET, POST and
 * list PUT calls, but a numeric waste id for the single PUT and the DELETE, so the HTTP verb
 * decides how the segment is read. As in the assessment endpoints, Path arguments are matched by
 * name, not by position.
 */
package com.evberia.uld.api;

import com.evberia.uld.api.models.WasteDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * getWasteImageUsingGET emits a raw ResponseBody, whose stream the subscriber must read and close.
 * An imageName containing characters such as a slash is URL-encoded by Retrofit instead of being
 * treated as extra path segments.
 */
public interface WasteControllerApi {
  /**
   * The part name closes the quoted name early and adds a filename attribute, so the part is sent
   * as name="file"; filename="file". The server's reply is turned into a String by whichever
   * converter the Retrofit instance was built with.
   */
  @Multipart
  @POST("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteId}/images")
  Observable<String> createWasteImageUsingPOST(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Path("wasteId") Long wasteId,
    @Part("file\"; filename=\"file") RequestBody file);


  /**
   *create a waste based on assessment id
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteType}")
  Observable<WasteDTO> createWasteUsingPOST(@Body WasteDTO waste, @Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Path("wasteType") String wasteType);

  /**
   *delete a waste image
   *
   */
  @DELETE("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteId}/images/{imageName}")
  Observable<Void> deleteWasteImageUsingDELETE(@Path("assessmentId") Long assessmentId,
    @Path("imageName") String imageName, @Path("systemId") Long systemId,
    @Path("wasteId") Long wasteId);


  /**
   *delete a waste
   *
   */
  @DELETE("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteId}")
  Observable<Void> deleteWasteUsingDELETE(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Path("wasteId") Long wasteId);


  /**
   *download a waste image
   *
   */
  @GET("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteId}/images/{imageName}")
  Observable<ResponseBody> getWasteImageUsingGET(@Path("assessmentId") Long assessmentId,
    @Path("imageName") String imageName, @Path("systemId") Long systemId,
    @Path("wasteId") Long wasteId);


  /**
   *get wastes by waste type, assessment id and system id
   *
   */
  @GET("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteType}")
  Observable<List<WasteDTO>> getWastesUsingGET(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Path("wasteType") String wasteType);


  /**
   *recalculate wastes
   *
   */
  @POST("api/systems/{systemId}/assessments/{assessmentId}/wastes/recalculate")
  Observable<Void> recalculateWastesUsingPOST(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId);


  /**
   *update a waste by waste id and assessment id
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteId}")
  Observable<WasteDTO> updateWasteUsingPUT(@Body WasteDTO waste, @Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Path("wasteId") Long wasteId);


  /**
   *updates multiple wastes
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("api/systems/{systemId}/assessments/{assessmentId}/wastes/{wasteType}")
  Observable<List<WasteDTO>> updateWastesUsingPUT(@Body List<WasteDTO> wastes, @Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Path("wasteType") String wasteType);

}
