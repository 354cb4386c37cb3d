/*
 * Declares Retrofit endpoints for assessments and their end uses. Each method returns an RxJava
 * Observable that sends its HTTP request when subscribed. Most paths nest a system id and an
 * assessment id taken from Path-annotated arguments, whose order in the parameter list differs
 * from their order in the URL, so callers must match arguments by name. Two list calls take paging
 * query values, and the two import calls upload one multipart part. That part's name closes the
 * quoted name early and appends a filename, so the header reads name="file"; filename="file".
 */
package com.evberia.uld.api;

import com.evberia.uld.api.models.AssessmentDTO;
import com.evberia.uld.api.models.AssessmentImportV1ResultDTO;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.EndUseImportResultDTO;
import com.evberia.uld.api.models.PageDTOOfAssessmentWithSummaryDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit leaves out a Query argument that is null, so a null page, size, search or companyId
 * leaves that choice to the server. A sort list adds one sort parameter per element. A null Path
 * argument makes Retrofit throw IllegalArgumentException when the request is built.
 */
public interface AssessmentControllerApi {
  /**
   * The JSON content type is set explicitly on each call that has a body. Here the EndUseDTO is
   * sent under the assessment named by both ids, and the Observable emits the end use that the
   * server returns.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("api/systems/{systemId}/assessments/{assessmentId}/end-uses")
  Observable<EndUseDTO> addEndUseUsingPOST(@Body EndUseDTO endUse,
    @Path("assessmentId") Long assessmentId, @Path("systemId") Long systemId);


  /**
   *create an assessment based on a system id
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("api/systems/{systemId}/assessments")
  Observable<AssessmentDTO> createAssessmentUsingPOST(@Body AssessmentDTO dto,
    @Path("systemId") Long systemId);

  /**
   *delete an assessment using an assessment id.
   *
   */
  @DELETE("api/systems/{systemId}/assessments/{assessmentId}")
  Observable<Void> deleteAssessmentUsingDELETE(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId);


  /**
   *get all assessments of a company's systems based on company id
   *
   */
  @GET("api/assessments")
  Observable<PageDTOOfAssessmentWithSummaryDTO> getAllAssessmentsOfMySystemsUsingGET(@Query("companyId") Long companyId,
    @Query("page") Integer page, @Query("search") String search,
    @Query("size") Integer size, @Query("sort") List<String> sort);


  /**
   *get all assessments of a system
   *
   */
  @GET("api/systems/{systemId}/assessments")
  Observable<PageDTOOfAssessmentWithSummaryDTO> getAllAssessmentsUsingGET(@Path("systemId") Long systemId,
    @Query("page") Integer page, @Query("size") Integer size,
    @Query("sort") List<String> sort);


  /**
   *get assessment by assessment id
   *
   */
  @GET("api/systems/{systemId}/assessments/{assessmentId}")
  Observable<AssessmentWithSummaryDTO> getAssessmentUsingGET(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId);


  /**
   *get end uses of an assessment
   *
   */
  @GET("api/systems/{systemId}/assessments/{assessmentId}/end-uses")
  Observable<List<EndUseDTO>> getEndUsesUsingGET(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId);


  /**
   *get the last completed assessment of a system
   *
   */
  @GET("api/systems/{systemId}/assessments/completed")
  Observable<AssessmentDTO> getLastCompletedAssessmentUsingGET(@Path("systemId") Long systemId);


  /**
   *import end uses from a file
   *
   */
  @Multipart
  @POST("api/systems/{systemId}/assessments/{assessmentId}/import/end-uses")
  Observable<EndUseImportResultDTO> importEndUsesUsingPOST(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Part("file\"; filename=\"file") RequestBody file);


  /**
   *import wastes from a file
   *
   */
  @Multipart
  @POST("api/systems/{systemId}/assessments/{assessmentId}/import/v1")
  Observable<AssessmentImportV1ResultDTO> importWastesUsingPOST(@Path("assessmentId") Long assessmentId,
    @Path("systemId") Long systemId, @Part("file\"; filename=\"file") RequestBody file,
    @Query("department") String department);


  /**
   *updates an assessment
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("api/systems/{systemId}/assessments/{assessmentId}")
  Observable<AssessmentDTO> updateAssessmentUsingPUT(@Body AssessmentDTO dto,
    @Path("assessmentId") Long assessmentId, @Path("systemId") Long systemId);


  /**
   *update end use with a list of end uses
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("api/systems/{systemId}/assessments/{assessmentId}/end-uses")
  Observable<List<EndUseDTO>> updateEndUsesUsingPUT(@Body List<EndUseDTO> endUses,
    @Path("assessmentId") Long assessmentId, @Path("systemId") Long systemId);

}
