/*
 * Defines what a player integration must provide: it attaches listeners, receives callbacks for
 * presentation, ad, interstitial, seek, playback-mode and error events, and exposes metrics
 * through PlaybackMetricsProvider. onPrepared passes in the media item, playlist, service
 * transaction, DRM scheme, error manager and start position together. The two holder properties
 * are read-only, but the references they wrap are mutable and nullable, so the timestamp provider
 * and network helper can be replaced or set to null while the same holder object stays in place.
 */
package com.jalnovo.sdk.media.adapters

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackStartedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.adapters.assets.SDKAssetData
import com.jalnovo.sdk.media.qoe.PlaybackMode
import com.jalnovo.sdk.media.qoe.PresentationType
import com.jalnovo.sdk.media.qoe.player.events.InterstitialPlaybackEndedEvent
import com.jalnovo.sdk.media.qoe.player.events.InterstitialPlaybackStartedEvent
import com.jalnovo.sdk.media.qoe.player.events.NonFatalPlaybackErrorEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekEndedEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekStartedEvent
import com.jalnovo.sdk.media.qoe.player.events.PresentationTypeChangedEvent

import java.util.UUID

/**
 * @suppress
 */
interface PlayerAdapter : PlaybackMetricsProvider {

    fun setListeners()

    fun clean()

    /**
     * Nullable, so readers must handle the case where no start time is set.
     */
    val initializePlayerStartTime: Long?

    var cdnFallbackError: Throwable?

    fun isCdnFailure(throwable: Throwable?): Boolean

    fun onPresentationTypeChanged(presentationTypeChangedEvent: PresentationTypeChangedEvent)

    /**
     * Unlike onAdMultivariantFetched, this callback also receives SDKAssetData along with the
     * request, metadata and presentation type.
     */
    fun onAdVariantFetched(
        adServerRequest: AdServerRequest,
        sdkAssetData: SDKAssetData,
        qoeMetaData: AdMetadata,
        presentationType: PresentationType,
    )

    fun onAdMultivariantFetched(
        adServerRequest: AdServerRequest,
        qoeMetaData: AdMetadata,
        presentationType: PresentationType,
    )

    fun onAdPodRequested(requestedEvent: AdPodRequestedEvent)

    fun onAdPodFetched(fetchedEvent: AdPodFetchedEvent)

    fun onNonFatalPlaybackError(event: NonFatalPlaybackErrorEvent)

    fun onInterstitialPlaybackStarted(event: InterstitialPlaybackStartedEvent)

    fun onInterstitialPlaybackEnded(event: InterstitialPlaybackEndedEvent)

    fun onAdPlaybackEnded(playbackEndedEvent: AdPlaybackEndedEvent)

    fun onAdPlaybackStarted(playbackStartedEvent: AdPlaybackStartedEvent)

    /**
     * Seek start and end arrive as separate calls, so any implementation that pairs them has to
     * keep state between the two.
     */
    fun onPlaybackSeekStarted(event: PlaybackSeekStartedEvent)

    fun onPlaybackSeekEnded(event: PlaybackSeekEndedEvent)

    fun onPlaybackModeChanged(playbackMode: PlaybackMode)

    /**
     * mediaItem, preferredDrmScheme and startPositionMs may be null and must be handled, while
     * playlist, transaction and errorManager are non-null by type.
     */
    fun onPrepared(
        mediaItem: MediaItem?,
        playlist: MediaItemPlaylist,
        transaction: ServiceTransaction,
        preferredDrmScheme: UUID?,
        errorManager: ErrorManager,
        startPositionMs: Long?,
    )

    /**
     * Callers get a shared holder rather than the provider itself, so they must null-check its
     * current contents on each use.
     */
    val monotonicTimestampProviderHolder: MonotonicTimestampProviderHolder
    val analyticsNetworkHelperHolder: AnalyticsNetworkHelperHolder

    class AnalyticsNetworkHelperHolder(var analyticsNetworkHelper: AnalyticsNetworkHelper?)
    class MonotonicTimestampProviderHolder(
        var monotonicTimestampProvider: MonotonicTimestampProvider?,
    )
}
