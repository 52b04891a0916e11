/*
 * Declares the Retrofit endpoints for reading metadata keys and for creating, heartbeating and
 * deleting a concurrency session, plus helpers that build the service and its Basic auth header.
 * Session paths are relative to the base URL and keyed by identity provider and subject, plus the
 * session id after init.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm

import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.EvaluationResult
import com.solrotix.watchespn.sdk.concurrencymonitor.net.NullOnEmptyConverterFactory
import com.squareup.moshi.Moshi
import java.nio.charset.Charset
import okhttp3.OkHttpClient
import okio.ByteString.Companion.encode
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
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
     * Metadata is sent as form fields. The monitor reads the new session's id from the reply's
     * Location header.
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
     * A POST with no body; the reply's Date and Expires headers set the next interval.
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
     * Void body, so callers can check only the status.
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

/**
 * Retrofit consults converter factories in the order they were added, so
 * NullOnEmptyConverterFactory is asked before Moshi.
 */
internal fun createPrimetimeConcurrencyService(okHttpClient: OkHttpClient, moshi: Moshi, baseUrl: String) =
    Retrofit.Builder().client(okHttpClient)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(baseUrl)
        .build()
        .create<PrimetimeConcurrencyService>()

/**
 * Basic credentials use the application id as user and an empty password: "abc" becomes "abc:",
 * then "Basic YWJjOg==". A null id encodes only ":".
 */
internal fun PrimetimeConcurrencyService.createHeaderAuth(applicationId: String?): String =
    (applicationId ?: "").let {
        "Basic ${(it + ":").encode(Charset.defaultCharset()).base64()}"
    }
