/*
 * Retrofit interface for reading and writing one playback progress record at
 * progress/{swid}/{bu}/{contentSource}/{contentId}, with each call sending the caller's Cookie
 * header.
 */
package com.solrotix.watchespn.sdk.progress.api

import com.solrotix.watchespn.sdk.progress.data.ProgressBody

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API for accessing and upserting playback progress information.
 */
interface PlaybackProgressApi {
    /**
     * This uses the same path as the GET below; the Completable signals only success or error,
     * since no response body is read.
     */
    @PUT("progress/{swid}/{bu}/{contentSource}/{contentId}")
    fun upsertProgress(
        @Path("swid") swid: String,
        @Path("bu") bu: String,
        @Path("contentSource") contentSource: String,
        @Path("contentId") contentId: String,
        @Header("Cookie") cookie: String,
        @Body progressBody: ProgressBody
    ): Completable

    /**
     * Emits the stored record decoded as a ProgressBody; bu and contentSource are path strings
     * here but ints inside the body.
     */
    @GET("progress/{swid}/{bu}/{contentSource}/{contentId}")
    fun getProgressForContent(
        @Path("swid") swid: String,
        @Path("bu") bu: String,
        @Path("contentSource") contentSource: String,
        @Path("contentId") contentId: String,
        @Header("Cookie") cookie: String
    ): Single<ProgressBody>
}
