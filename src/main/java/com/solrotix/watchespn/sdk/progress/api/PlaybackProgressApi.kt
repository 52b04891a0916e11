package com.solrotix.watchespn.sdk.progress.api

import com.solrotix.watchespn.sdk.progress.data.ProgressBody

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.a
import retrofit2.http.f
import retrofit2.http.i
import retrofit2.http.p
import retrofit2.http.s

/**
 * API for accessing and upserting playback progress information.
 */
interface PlaybackProgressApi {
    /**
     * The four path segments and the Cookie header are supplied per call, so callers must pass
     * every value; the body carries its own copies of these fields.
     */
    @p("progress/{swid}/{bu}/{contentSource}/{contentId}")
    fun upsertProgress(
        @s("swid") swid: String,
        @s("bu") bu: String,
        @s("contentSource") contentSource: String,
        @s("contentId") contentId: String,
        @i("Cookie") cookie: String,
        @a progressBody: ProgressBody
    ): Completable

    /**
     * Shares the upsert path, so a progress record is read back from the same location that
     * upsertProgress writes.
     */
    @f("progress/{swid}/{bu}/{contentSource}/{contentId}")
    fun getProgressForContent(
        @s("swid") swid: String,
        @s("bu") bu: String,
        @s("contentSource") contentSource: String,
        @s("contentId") contentId: String,
        @i("Cookie") cookie: String
    ): Single<ProgressBody>
}
