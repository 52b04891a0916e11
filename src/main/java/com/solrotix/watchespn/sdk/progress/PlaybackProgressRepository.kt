/*
 * Reads and saves playback progress through a Retrofit PlaybackProgressApi, filling in the
 * business unit, content source and platform fixed at construction.
 * buildPlaybackProgressRepository wires the API with Moshi and the RxJava 2 call adapter, which
 * lets the API methods return Single and Completable.
 */
package com.solrotix.watchespn.sdk.progress

import com.solrotix.watchespn.sdk.progress.api.PlaybackProgressApi
import com.solrotix.watchespn.sdk.progress.data.ProgressBody
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class PlaybackProgressRepository(
    private val playbackProgressApi: PlaybackProgressApi,
    private val businessUnit: Int,
    private val contentSource: Int,
    private val platform: String
) {

    /**
     * The integer business unit and content source are sent as strings, while the caller's swid,
     * content id and cookie pass through unchanged.
     */
    fun getProgressForContent(swid: String, contentId: String, cookieHeader: String): Single<ProgressBody> {
        return playbackProgressApi.getProgressForContent(
            swid,
            businessUnit.toString(),
            contentSource.toString(),
            contentId,
            cookieHeader
        )
    }

    fun upsertProgress(
        swid: String,
        contentId: String,
        seriesId: String,
        cookieHeader: String,
        progress: String,
        complete: Boolean
    ): Completable {
        // The same values go both into the request parameters and into the ProgressBody, with
        // platform reported as source.
        return playbackProgressApi.upsertProgress(
            swid,
            businessUnit.toString(),
            contentSource.toString(),
            contentId,
            cookieHeader,
            ProgressBody(
                swid = swid,
                bu = businessUnit,
                contentId = contentId,
                seriesId = seriesId,
                contentSource = contentSource,
                progress = progress,
                complete = complete,
                source = platform,
                false
            )
        )
    }
}

fun buildPlaybackProgressRepository(baseUrl: String, businessUnit: Int, contentSource: Int, platform: String, okHttpClient: OkHttpClient, moshi: Moshi): PlaybackProgressRepository {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(PlaybackProgressApi::class.java)
        .let {
            // The fixed business unit, content source and platform are handed to every request the
            // repository makes.
            PlaybackProgressRepository(it, businessUnit, contentSource, platform)
        }
}
