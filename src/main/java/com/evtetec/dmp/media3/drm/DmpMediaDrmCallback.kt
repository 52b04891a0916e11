/*
 * Fetches DRM licenses by POSTing each key request to licenseUrl over OkHttp, with a bearer
 * session token and an optional playback-rights header. Each attempt, whether it succeeds or
 * fails, is reported as a PQoE event with its start time and duration, and with the error on
 * failure. Provisioning and the other MediaDrmCallback calls go to the wrapped
 * HttpMediaDrmCallback instead. Before sending, the OkHttp event listener factory is told to
 * report licenseUrl under a tracking URL made from the request start time, and the emitted event
 * carries that same URL.
 */
package com.evtetec.dmp.media3.drm

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallbackException

import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData

import java.util.UUID

import javax.inject.Provider

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

@UnstableApi
internal class DmpMediaDrmCallback(
    private val licenseUrl: String,
    private val sessionTokenProvider: Provider<String>,
    private val playbackRightsContext: String?,
    private val pqoeEventHelper: PqoeEventHelper,
    private val playbackSessionId: String,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val drmOkHttpClientProvider: () -> OkHttpClient,
    private val mediaDrmCallback: HttpMediaDrmCallback =
        HttpMediaDrmCallback(licenseUrl, false, DefaultHttpDataSource.Factory()),
) : MediaDrmCallback by mediaDrmCallback {

    /**
     * The uuid is not used. Every key request goes to the same licenseUrl.
     */
    override fun executeKeyRequest(
        uuid: UUID,
        request: ExoMediaDrm.KeyRequest
    ): ByteArray {
        logcat { "Executing DRM key request for session: $playbackSessionId" }

        val networkRequestData = PqoeNetworkRequestData()
        // The start time is appended with no separator: a start of 1000 gives licenseUrl followed
        // by "1000".
        val trackingLicenseUrl = "${licenseUrl}${networkRequestData.requestStartTimeMs}"
        okHttpEventListenerFactory.setUrlOverride(licenseUrl, trackingLicenseUrl)
        try {
            // The token is read on every request, so each license call uses the provider's current
            // value. A failure here also reaches the catch and is reported.
            val sessionToken = sessionTokenProvider.get()
            val data = executeHttpRequest(licenseUrl, request.data, sessionToken)
            networkRequestData.completed()
            emitDrmKeyFetchedEvent(
                networkRequestData.requestStartTimeMs,
                networkRequestData.duration,
                null,
                trackingLicenseUrl
            )
            return data
        } catch (e: Exception) {
            // The failure path still records the duration and emits the event, with the exception
            // attached, before rethrowing, so the player still sees the error.
            networkRequestData.completed()
            emitDrmKeyFetchedEvent(
                networkRequestData.requestStartTimeMs,
                networkRequestData.duration,
                e,
                trackingLicenseUrl
            )
            logcat(LogPriority.ERROR) { "Failed to execute DRM key request ${e.asLog()}" }
            throw e
        }
    }

    /**
     * Provisioning uses the wrapped HttpMediaDrmCallback with a DefaultHttpDataSource, not the
     * OkHttp client, the tracking URL or the auth headers.
     */
    @Throws(MediaDrmCallbackException::class)
    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        return mediaDrmCallback.executeProvisionRequest(uuid, request)
    }

    private fun emitDrmKeyFetchedEvent(
        startTimeMs: Long,
        duration: Int,
        e: Throwable?,
        trackingLicenseUrl: String
    ) {
        pqoeEventHelper.emitOnScope(
            PqoeEventData.OnDrmKeyFetched(
                playbackSessionId = playbackSessionId,
                fetchLicenseStartTime = startTimeMs,
                fetchLicenseDuration = duration,
                url = trackingLicenseUrl,
                error = e
            )
        )
    }

    /**
     * Runs synchronously on the calling thread, and use closes the response on both paths.
     */
    private fun executeHttpRequest(url: String, data: ByteArray, authToken: String): ByteArray {
        val requestBuilder = Request.Builder().apply {
            url(url)
            post(data.toRequestBody("application/octet-stream".toMediaType()))
            addHeader("User-Agent", "DMP Android")
            addHeader("Authorization", "Bearer $authToken")
            playbackRightsContext?.let { header ->
                addHeader("x-playback-rights-authorization", header)
            }
        }

        val request = requestBuilder.build()
        // A client is taken from the provider on each call rather than kept in a field.
        val client = drmOkHttpClientProvider()
        return client.newCall(request)
            .execute()
            .use { resp ->
                if (resp.isSuccessful) {
                    // A response from execute() always has a body.
                    resp.body!!.bytes()
                } else {
                    // Any non-2xx status becomes a RuntimeException, which executeKeyRequest
                    // catches, reports and rethrows.
                    throw RuntimeException("HTTP ${resp.code}: ${resp.message}")
                }
            }
    }
}
