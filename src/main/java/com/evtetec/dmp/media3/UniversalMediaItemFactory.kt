/*
 * Picks the concrete factory that builds a media item for a playback request and runs it on the IO
 * dispatcher. The default sub-factories are built from the constructor's shared dependencies, so
 * they use the same PQoE helper, OkHttp listener factory and DRM providers. Any of them can be
 * passed in to replace its default. Each request is routed by a fixed priority over its
 * parameters, and every failure reaches the caller as MediaItemUnavailableException.
 */
package com.evtetec.dmp.media3

import androidx.media3.datasource.DataSource
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sdk.EdgeService
import com.evtetec.dmp.internal.shield.ShieldService
import com.evtetec.dmp.media3.offline.isDownloaded
import com.evtetec.dmp.media3.sdk.CapabilityProvider
import com.evtetec.dmp.media3.sdk.EdgeMediaItemFactory
import com.evtetec.dmp.media3.sdk.SdkOfflineMediaItemFactory
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.session.SessionApi
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

internal class UniversalMediaItemFactory(
    private val mediaApi: MediaApi,
    internal val offlineMediaApi: OfflineMediaApi,
    private val sessionApi: SessionApi,
    private val edgeSdk: EdgeSdk,
    private val edgeService: EdgeService,
    private val pqoeEventHelper: PqoeEventHelper,
    private val dataSourceFactory: DataSource.Factory,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val capabilityProvider: CapabilityProvider,
    private val drmSessionConfigParamsProvider: Provider<DrmSessionConfigParams>,
    private val drmOkHttpClientProvider: () -> OkHttpClient,
    internal val standaloneMediaItemFactory: StandaloneMediaItemFactory = StandaloneMediaItemFactory(
        pqoeEventHelper,
        okHttpEventListenerFactory,
        drmSessionConfigParamsProvider,
        drmOkHttpClientProvider
    ),
    internal val edgeMediaItemFactory: EdgeMediaItemFactory = EdgeMediaItemFactory(
        edgeService,
        edgeSdk,
        sessionApi,
        pqoeEventHelper,
        okHttpEventListenerFactory,
        capabilityProvider,
        drmSessionConfigParamsProvider,
        drmOkHttpClientProvider
    ),
    private val shieldService: ShieldService = ShieldService(edgeSdk),
    internal val shieldMediaItemFactory: ShieldMediaItemFactory = ShieldMediaItemFactory(
        shieldService,
        pqoeEventHelper
    ),
    internal val offlineMediaItemFactory: SdkOfflineMediaItemFactory = SdkOfflineMediaItemFactory(
        mediaApi,
        dataSourceFactory
    ),
) : MediaItemFactory {

    @Throws(MediaItemUnavailableException::class)
    override suspend fun mediaItem(parameters: PlaybackSession.MediaParameters, playbackSessionId: String): MediaItemPayload {
        // Both the download check and the chosen factory's call run inside this IO context, off
        // the caller's thread.
        return withContext(Dispatchers.IO) {
            val playbackParameters = parameters.playbackParameters
            // The first matching branch wins. A request that has both a playlist and a descriptor
            // goes to the standalone factory. A descriptor that is already downloaded goes offline
            // even if a shield URL is also set.
            val factory = when {
                playbackParameters.forceOffline -> offlineMediaItemFactory
                offlineMediaApi.isDownloaded(playbackParameters.mediaDescriptor) -> offlineMediaItemFactory
                playbackParameters.playlist != null -> standaloneMediaItemFactory
                playbackParameters.mediaDescriptor != null -> edgeMediaItemFactory
                // The shield URL is used only when no offline copy, playlist or descriptor
                // applies. A request with none of these is rejected by the else branch.
                playbackParameters.shieldUrl != null -> shieldMediaItemFactory
                else -> throw MediaItemUnavailableException("Could not choose MediaItemFactory from parameters $playbackParameters")
            }
            try {
                factory.mediaItem(parameters, playbackSessionId)
            } catch (e: MediaItemUnavailableException) {
                // Additional safety to ensure only MediaItemUnavailableException is thrown when
                // one cannot generate a MediaItem
                throw e
            } catch (e: Throwable) {
                // Every other error is wrapped together with the parameters, so callers only need
                // to catch MediaItemUnavailableException.
                throw MediaItemUnavailableException(playbackParameters, e)
            }
        }
    }
}
