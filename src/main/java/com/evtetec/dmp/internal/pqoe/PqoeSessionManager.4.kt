/*
 * Turns internal playback event data into PQoE session events and passes each one to the PQoE
 * session. mapToEvent handles one event at a time: it may drop ad events, then builds the matching
 * event type, adding detail from the metadata provider, platform metrics, network listeners and
 * the current data source. OnFetched stores the payload, subscription type, live type and tracking
 * map in shared fields. Later calls read the subscription type to filter ad events and the live
 * type to build main-playlist events, so those calls only see fetched values once an OnFetched has
 * been handled.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.sdk.adsQos
import com.evtetec.dmp.internal.withCin
import com.jalnovo.sdk.internal.media.AdsSubscriptionType
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import javax.inject.Provider

/**
 * Builds PQoE events for one playback session, whose id prefixes every log line, and forwards them
 * to the given PQoE session.
 */
internal class PqoeSessionManager(
    private val pqoeSession: PqoeSession,
    private val playbackSessionId: String,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val metadataProvider: MetadataProvider,
    private val platformMetricsProvider: PlatformMetricsProvider,
    private val dataSourceProvider: Provider<PlaybackSessionDataSource>
) : IPlaybackMetricsProvider {

    /**
     * Returns the same metadataProvider instance, typed as DebugVariantDataProvider.
     */
    val debugVariantDataProvider: DebugVariantDataProvider get() = metadataProvider

    /**
     * Written only by the OnFetched branch and replaced by each later OnFetched. It stays null
     * until the first one arrives.
     */
    private var mediaPayload: MediaPayload? = null
    /**
     * While this is null, before any fetch or after a fetch without a payload, ad events pass the
     * NO_ADS_REQUIRED filter.
     */
    private var subscriptionType: AdsSubscriptionType? = null
    /**
     * Passed into the main-playlist event. It is null if the main playlist is reported before
     * OnFetched.
     */
    private var playlistLiveType: PlaylistLiveType? = null
    private var currentSourceConvivaTrackingMap: Map<String, String>? = null

    /**
     * Sends at most one event to the session per call. PqoeEventData.Internal maps to null, so
     * nothing is sent for it.
     */
    internal suspend fun mapToEvent(eventData: PqoeEventData) {
        // Ad events are dropped when the subscription requires no ads
        if (eventData is PqoeEventData.AdEvent && subscriptionType == AdsSubscriptionType.NO_ADS_REQUIRED) {
            logInfo<PqoeSessionManager> { "[${playbackSessionId}] AdEvent rejected: $eventData" }
            return
        }

        logDebug<PqoeSessionManager> { "[${playbackSessionId}] mapToEvent: $eventData".withCin() }
        // The when is an expression, so every subtype needs a branch. Non-fatal errors keep their
        // args unless replaceCommonPlaybackContext is set; in that case a freshly built common
        // playback context is copied in.
        val pqoeEventType = when (eventData) {
            is PqoeEventData.Internal -> null
            is PqoeEventData.OnBitrateChanged -> eventData.toOnBitrateChanged()
            is PqoeEventData.OnAudioBitrateChanged -> eventData.toOnAudioBitrateChanged()
            is PqoeEventData.OnAudioDataChanged -> eventData.toPqoeOnAudioDataChanged()
            is PqoeEventData.OnDrmKeyFetched -> {
                // The playhead is read at mapping time, not at the moment the key was fetched, and
                // is then converted to Long.
                val serverRequest = getServerRequest(eventData.url)
                eventData.toPqoeOnDrmKeyFetchedEvent(
                    metadataProvider.getPlayheadPosition().toLong(),
                    serverRequest
                )
            }
            is PqoeEventData.OnFetched -> {
                // The fields are stored before the event is built. A null payload sets
                // subscriptionType to null, which stops ad filtering until a payload with
                // NO_ADS_REQUIRED arrives.
                mediaPayload = eventData.payload
                subscriptionType = eventData.payload?.adsQos?.subscriptionType
                playlistLiveType = eventData.playlistLiveType
                currentSourceConvivaTrackingMap = eventData.urlInfo?.conviva
                eventData.toOnFetchedEvent(platformMetricsProvider.networkType())
            }
            is PqoeEventData.OnMainPlaylistFetched -> eventData.toOnMultivariantPlaylistFetched(
                playlistLiveType,
                getServerRequest(eventData.uri.toString())
            )
            is PqoeEventData.OnPlaybackPaused -> eventData.toOnPlaybackPaused()
            is PqoeEventData.OnPlaybackReady -> eventData.toOnPlaybackReady()
            is PqoeEventData.OnPlaybackResumed -> eventData.toOnPlaybackResumed()
            is PqoeEventData.OnPlaybackEnded -> eventData.toOnPlaybackEnded()
            is PqoeEventData.OnPlaybackStarted -> eventData.toOnPlaybackStarted()
            is PqoeEventData.OnPlaybackInitialized -> eventData.toOnPlaybackInitialized()
            is PqoeEventData.AdEvent.OnAdMultivariantFetched -> {
                // Ad metadata is looked up by ad group index and position within the group. The
                // three other ad branches below do the same lookup.
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup)
                eventData.toPqoeOnAdMultivariantFetchedEvent(pair, getServerRequest(eventData.url))
            }
            is PqoeEventData.AdEvent.OnAdPlaybackEnded -> {
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup)
                eventData.toPqoeOnAdPlaybackEnded(pair)
            }
            is PqoeEventData.AdEvent.OnAdPlaybackStarted -> {
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup)
                eventData.toPqoeOnAdPlaybackStarted(pair)
            }
            is PqoeEventData.AdEvent.OnAdPodFetched -> PqoeEventType.OnAdPodFetched(eventData.adPodFetchedEventArgs)
            is PqoeEventData.AdEvent.OnAdPodRequested -> PqoeEventType.OnAdPodRequested(eventData.adPodRequestedEventArgs)
            is PqoeEventData.AdEvent.OnAdVariantFetched -> {
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup)
                // A data source is obtained from the Provider on each variant event, so the
                // subtitle-enabled flag reflects the current preferences.
                eventData.toPqoeOnAdVariantFetchedEventArgs(
                    pair,
                    getServerRequest(eventData.url),
                    dataSourceProvider.get().mediaPreferences.timedText.enabled
                )
            }
            is PqoeEventData.OnNonFatalPlaybackError ->
                if (eventData.replaceCommonPlaybackContext) PqoeEventType.OnNonFatalPlaybackError(
                    (eventData.args).copy(
                        commonPlaybackContext = getCommonPlaybackContextOnMain()
                    )
                )
                else PqoeEventType.OnNonFatalPlaybackError(eventData.args)
            is PqoeEventData.OnPlaybackSeekEnded -> eventData.toOnSeekEnded()
            is PqoeEventData.OnPlaybackSeekStarted -> buildSeekStartedEvent(eventData)
            is PqoeEventData.OnRebufferingEnded -> eventData.toOnRebufferingEnded()
            is PqoeEventData.OnRebufferingStarted -> eventData.toOnRebufferingStarted()
            is PqoeEventData.OnReattemptEvent -> eventData.toOnReattempt()
            is PqoeEventData.OnSubtitleDataChanged -> eventData.toPqoeOnSubtitleDataChanged()
            is PqoeEventData.OnVariantPlaylistFetched -> eventData.toOnVariantPlaylistFetched(
                getCommonPlaybackContextOnMain(),
                getServerRequest(eventData.uri.toString()),
                networkAnalyticsEventProvider.getListenerForUrl(eventData.uri.toString())?.connectionStartTimeMs
            )
            is PqoeEventData.OnInterstitialPlaybackStarted ->
                PqoeEventType.OnInterstitialPlaybackStarted(eventData.args)
            is PqoeEventData.OnInterstitialPlaybackEnded ->
                PqoeEventType.OnInterstitialPlaybackEnded(eventData.args)
            is PqoeEventData.OnPresentationTypeChanged -> {
                // getSelectedTracksHolder is called separately for each value and every call is
                // null-safe. A missing holder gives an audio bitrate of 0, no profile, and average
                // and peak bitrates of 0. A non-positive audio bitrate such as -1 is also reported
                // as 0.
                val profileEvent = getSelectedTracksHolder()?.profileEvent
                val audioMetadata = getSelectedTracksHolder()?.audioTrack.toAudioMetadata()
                eventData.toOnPresentationTypeChanged(
                    getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0 } ?: 0,
                    audioMetadata,
                    metadataProvider.getPqoePlaybackMetrics(),
                    getSelectedTracksHolder()?.textTrack.toSubtitleMetadata(metadataProvider.getTimedTextPreference().enabled),
                    profileEvent?.averageBitrate ?: 0,
                    profileEvent?.peakBitrate ?: 0
                )
            }
            is PqoeEventData.OnProgramMetadataChanged -> eventData.toOnProgramMetadataChanged()
            is PqoeEventData.OnScreenOrientationChanged -> {
                // The orientation is recorded in platform metrics before the event is built, so
                // later metrics use the new value.
                platformMetricsProvider.setOrientation(eventData.orientation)
                PqoeEventType.OnScreenOrientationChanged(
                    ScreenOrientationChangedEventArgs(
                        metadataProvider.getPqoePlaybackMetrics(),
                        eventData.orientation
                    )
                )
            }
        }

        // This logs even when no event is produced, in which case the readable string is null.
        logDebug<PqoeSessionManager> { "[${playbackSessionId}] onPqoeEvent: ${pqoeEventType?.toReadableString()}".withCin() }

        with(pqoeSession) {
            // Only a non-null event reaches the session, so Internal data is logged but never
            // sent.
            pqoeEventType?.let { onPqoeEvent(it) }
        }
    }
}
