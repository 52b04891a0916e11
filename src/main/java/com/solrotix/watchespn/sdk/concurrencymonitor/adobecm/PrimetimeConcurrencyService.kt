package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm

import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.EvaluationResult
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PrimetimeConcurrencyService {

    @Headers("Accept: application/json")
    @GET("metadata")
    fun fetchMetadataKeys(
        @Header("Authorization") authHeader: String
    ): Call<List<String>>

    /**
     * Metadata values are sent as form fields; the Location header of the reply becomes the
     * session id.
     */
    @Headers("Accept: application/json")
    @POST("sessions/{idp}/{subject}")
    @FormUrlEncoded
    fun sessionInit(
        @Header("Authorization") authHeader: String,
        @Path("idp") identityProvider: String,
        @Path("subject") subject: String,
        @FieldMap metadata: Map<String, String>
    ): Call<EvaluationResult>

    /**
     * Heartbeat reuses the session path with POST; its Date and Expires headers set the next
     * interval.
     */
    @Headers("Accept: application/json")
    @POST("sessions/{idp}/{subject}/{session}")
    fun sessionHeartbeat(
        @Header("Authorization") authHeader: String,
        @Path("idp") identityProvider: String,
        @Path("subject") subject: String,
        @Path("session") session: String
    ): Call<EvaluationResult>

    /**
     * DELETE ends the session on the server, freeing the stream slot it held.
     */
    @Headers("Accept: application/json")
    @DELETE("sessions/{idp}/{subject}/{session}")
    fun sessionTerminate(
        @Header("Authorization") authHeader: String,
        @Path("idp") identityProvider: String,
        @Path("subject") subject: String,
        @Path("session") session: String
    ): Call<Void>
}
