/*
 * Turns playback parameters into a Media3 MediaItemPayload by fetching a media payload through
 * EdgeService and wrapping its stream URL, DRM setup and ad setup. mediaItem drives the flow. It
 * calls requestPayload, which caps the descriptor's preferred resolution by the device capability
 * and records the fetch outcome in a PqoeNetworkRequestData. It then emits a PQOE fetched event,
 * and only after that rejects a failed or URL-less result. A DRM session manager provider is
 * attached only when the payload names a license endpoint key; otherwise the item is built without
 * one.
 */
package com.evtetec.dmp.media3.sdk

import androidx.media3.common.MediaItem
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData
import com.evtetec.dmp.internal.sdk.EdgeService
import com.evtetec.dmp.internal.sdk.firstSource
import com.evtetec.dmp.internal.sdk.getAuthorizationType
import com.evtetec.dmp.internal.sdk.getPlaylistLiveType
import com.evtetec.dmp.internal.sdk.playheadMs
import com.evtetec.dmp.internal.sdk.playbackRightsContext
import com.evtetec.dmp.internal.sdk.selectUrlInfo
import com.evtetec.dmp.internal.sdk.toMediaPayload
import com.evtetec.dmp.internal.sdk.drmLicenseEndpointKey
import com.evtetec.dmp.internal.sdk.getLicenseUrl
import com.evtetec.dmp.media3.MediaItemFactory
import com.evtetec.dmp.media3.MediaItemPayload
import com.evtetec.dmp.media3.MediaItemUnavailableException
import com.evtetec.dmp.media3.ads.toAdsConfiguration
import com.evtetec.dmp.media3.drm.DmpDrmSessionManagerProvider
import com.evtetec.dmp.media3.drm.DmpMediaDrmCallback
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaPreferences
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.media.VideoResolution
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.session.SessionApi
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat
import okhttp3.OkHttpClient

/**
 * An Edge SDK based implementation of [MediaItemFactory] which builds a [MediaItem] from the
 * media payload retrieved through the [EdgeService]
 *
 * @param capabilityProvider An instance of [CapabilityProvider]
 * @param drmSessionConfigParamsProvider Provides the DRM session configuration
 * @param drmOkHttpClientProvider Provides the OkHttp client used for DRM license requests
 */
internal class EdgeMediaItemFactory(
    private val edgeService: EdgeService,
    private val edgeSdk: EdgeSdk,
    private val sessionApi: SessionApi,
    private val pqoeEventHelper: PqoeEventHelper,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val capabilityProvider: CapabilityProvider,
    private val drmSessionConfigParamsProvider: Provider<DrmSessionConfigParams>,
    private val drmOkHttpClientProvider: () -> OkHttpClient
) : MediaItemFactory {

    /**
     * Returns preferences whose preferred resolution carries dimension as a max cap. A null
     * receiver yields new preferences holding only that cap; otherwise copy keeps every other
     * field.
     */
    private fun MediaPreferences?.preferredMaxResolution(
        dimension: PixelDimensions
    ): MediaPreferences {
        return this?.let {
            it.copy(preferredResolution = it.preferredResolution.withSmallestMaxResolution(dimension))
        } ?: MediaPreferences(preferredResolution = VideoResolution(max = listOf(dimension)))
    }

    /**
     * A null resolution gets max = [dimension]. Otherwise only the first existing max entry is
     * weighed against dimension, and the single result replaces the whole max list, so any later
     * entries are dropped.
     */
    private fun VideoResolution?.withSmallestMaxResolution(
        dimension: PixelDimensions
    ): VideoResolution {
        return if (this == null) {
            VideoResolution(max = listOf(dimension))
        } else {
            val current = this.max?.firstOrNull()
            this.copy(max = listOf(smallestPixelDimensions(current, dimension)))
        }
    }

    /**
     * When there is no existing cap, the result is always two.
     */
    private fun smallestPixelDimensions(one: PixelDimensions?, two: PixelDimensions) =
        if (one == null || one < two) two else one

    /**
     * Returns a copy of the descriptor with its media preferences capped at pixelDimensions; the
     * receiver keeps its own preferences.
     */
    private fun MediaDescriptor.preferredResolution(
        pixelDimensions: PixelDimensions
    ) = copy(
        mediaPreferences = mediaPreferences.preferredMaxResolution(pixelDimensions)
    )

    /**
     * Maps a DRM capability to a resolution cap. A null, none or hd capability all fall back to
     * 1280x720, fhd gives 1920x1080 and uhd gives 3840x2160.
     */
    private fun Capability?.toPixelDimension() = when (this) {
        Capability.none, Capability.hd, null -> PixelDimensions.res1280x720
        Capability.fhd -> PixelDimensions.res1920x1080
        Capability.uhd -> PixelDimensions.res3840x2160
    }

    /**
     * Fetches the raw payload on the IO dispatcher with the descriptor capped to the capability
     * for the playback token. A fetch failure never escapes as an exception: any Exception is
     * stored on the returned request data, and the payload half of the pair is null.
     */
    @SuppressWarnings("TooGenericExceptionCaught")
    suspend fun requestPayload(
        params: MediaParameters,
        authData: AuthorizationData,
        playbackSessionId: String,
        mediaDescriptor: MediaDescriptor
    ): Pair<MediaPayload?, PqoeNetworkRequestData> =
        with(params.playbackParameters) {
            // completed() sits in finally, so the request data is closed out on both success and
            // failure before it is returned.
            PqoeNetworkRequestData().let {
                var result: String? = null
                try {
                    result = withContext(Dispatchers.IO) {
                        // Fetches the raw media payload from the EdgeService
                        edgeService.mediaPayload(
                            EdgeService.MediaPayloadParams(
                                mediaDescriptor.preferredResolution(
                                    capabilityProvider.get(token).toPixelDimension()
                                ),
                                params,
                                token,
                                playbackSessionId,
                                authData
                            )
                        )
                    }
                } catch (ex: Exception) {
                    it.exception = ex
                } finally {
                    it.completed()
                }
                // This return exits requestPayload itself from inside the inline let.
                // toMediaPayload runs only when a string came back; otherwise the payload is null.
                return Pair(result?.toMediaPayload(), it)
            }
        }

    /**
     * Any failure surfaces as MediaItemUnavailableException: a missing descriptor, a fetch
     * exception, a null payload or no selectable URL.
     */
    @Throws(MediaItemUnavailableException::class)
    override suspend fun mediaItem(
        parameters: MediaParameters,
        playbackSessionId: String
    ): MediaItemPayload = coroutineScope {

        val params = parameters.playbackParameters

        // A missing descriptor fails at once, before any network request or PQOE event.
        val descriptor = params.mediaDescriptor
                ?: throw MediaItemUnavailableException("media descriptor cannot be null")

        val authData = parameters.authorizationData
        val (payload, logData) = requestPayload(
            parameters, authData, playbackSessionId, descriptor
        )
        // Both the URL choice and the live type depend on forceSlide. getPlaylistLiveType is
        // called on the possibly null payload, so it is evaluated even for a failed fetch.
        val urlInfo = payload?.firstSource()
        val url = urlInfo?.selectUrlInfo(params.forceSlide)
        val playlistLiveType = payload.getPlaylistLiveType(params.forceSlide)

        // The event is emitted before the failure check, so failed fetches are reported too. It
        // includes the last SDK request and playback scenario that EdgeService exposes.
        pqoeEventHelper.emitOnScope(
            PqoeEventData.OnFetched(
                requestDetails = logData,
                payload = payload,
                sdkRequest = edgeService.lastRequestedSdkRequest,
                mediaDescriptor = descriptor,
                playbackScenario = edgeService.lastRequestedPlaybackScenario,
                urlInfo = url,
                sourceInfo = urlInfo,
                playlistLiveType = playlistLiveType
            )
        )

        // The caught exception, if there is one, is handed to MediaItemUnavailableException along
        // with params. Past this check, payload and url are known to be non-null.
        if (logData.hasException || payload == null || url == null) {
            throw MediaItemUnavailableException(params, logData.exception)
        }

        // positionType turns the payload's playhead into the start position in milliseconds.
        val position = parameters.positionType.positionMs(payload.playheadMs())

        val tokenProvider = SdkSessionTokenProvider(sessionApi, params.token)

        // The license URL is resolved only when the payload names a license endpoint key. In that
        // case an explicit params.licenseUrl takes precedence over the endpoint lookup; with no
        // key, even a supplied licenseUrl is ignored. The job is awaited straight away.
        val licenseUrlJob = async(Dispatchers.IO) {
            payload.drmLicenseEndpointKey()?.let {
                params.licenseUrl ?: edgeSdk.endpointProvider.getLicenseUrl(it)
            }
        }

        // The DRM callback receives the same session token provider, the payload's playback rights
        // context and the playback session id. A fresh DrmSessionConfigParams is fetched from its
        // provider for each item.
        val drmSessionManagerProvider = licenseUrlJob.await()?.let { licenseUrl ->
                DmpDrmSessionManagerProvider(
                    drmCallback = DmpMediaDrmCallback(
                        licenseUrl = licenseUrl,
                        sessionTokenProvider = tokenProvider,
                        playbackRightsContext = payload.playbackRightsContext(),
                        pqoeEventHelper = pqoeEventHelper,
                        playbackSessionId = playbackSessionId,
                        okHttpEventListenerFactory = okHttpEventListenerFactory,
                        drmOkHttpClientProvider = drmOkHttpClientProvider
                    ),
                    configParams = drmSessionConfigParamsProvider.get()
                )
            } ?: run {
                // A null license URL is only logged. The item is still built, with a null DRM
                // session manager provider.
                logcat(LogPriority.INFO) { "Playback with SDK but licenseUrl is null" }
                null
            }

            val onlineMediaItem = payload.createOnlineMediaItem(parameters, playbackSessionId)

            // The media id is the playback session id. The ads configuration is set only when the
            // stream has an insertion, and is null otherwise.
            val mediaItem = MediaItem.Builder().setMediaId(playbackSessionId).setUri(url.url)
                .setMimeType(parameters.playbackParameters.mimeType)
                .setAdsConfiguration(payload.stream.insertion?.toAdsConfiguration())
                .build()

            // The parsed payload and the live type travel with the built item, so callers can use
            // them without fetching the payload again.
            MediaItemPayload(
                mediaItem = mediaItem,
                positionMs = position,
                authorizationType = payload.getAuthorizationType(),
                sdkMediaItem = onlineMediaItem,
                drmSessionManagerProvider = drmSessionManagerProvider,
                mediaPayload = payload,
                playlistLiveType = playlistLiveType
            )
    }
}
