/*
 * Turns player and ad-insertion events into ad QoE events for an ExoPlayerAdapter. Pod request and
 * fetch events are passed straight through. The first rendered frame of an ad asset stores a
 * record in adDatas and emits a presentation-type change plus an ad-start event. Position
 * discontinuities, failures, skips, resumed content and activity stops later close or annotate
 * those records. Shared state is the adDatas set, the asset last made active, a weakly held
 * interstitial controller from the AmpProvider, and a session-ending error. An ended event reaches
 * the adapter only when a record stored at first-frame time matches it, so starts must come before
 * ends.
 */
package com.fentatia.player.exo.sdk.delegates

import android.annotation.SuppressLint
import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.AdError
import com.fentatia.player.ads.AdQoEData
import com.fentatia.player.ads.MediaPeriodData
import com.fentatia.player.ads.derivePresentationType
import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.ads.toAdMetadata
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.HDMIDisconnectedException
import com.fentatia.player.error.QoEErrorMapper
import com.fentatia.player.exo.error.isDrmSessionException
import com.fentatia.player.plugin.BtmpAssetSession
import com.fentatia.player.plugin.BtmpInterstitialController
import com.fentatia.player.plugin.BtmpInterstitialSession
import com.fentatia.player.qoe.QoEDataComposer
import com.fentatia.player.util.PositionDiscontinuity
import com.fentatia.player.util.activity
import com.jalvivik.androidmediaplugin.AmpProvider
import com.jalvivik.androidmediaplugin.AssetSession
import com.jalvivik.androidmediaplugin.InterstitialController
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorCode
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackStartedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.jalnovo.sdk.internal.media.adapters.exoplayer.ExoPlayerListener
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.AudioRole
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection
import com.jalnovo.sdk.media.qoe.PresentationType
import com.jalnovo.sdk.media.qoe.player.events.NonFatalPlaybackErrorEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekEndedEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekStartedEvent
import com.jalnovo.sdk.media.qoe.player.events.PresentationTypeChangedEvent

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * The constructor defaults build their own QoEDataComposer and a QoEErrorMapper over errorMapper
 * that uses isDrmSessionException for DRM checks. A null ampProvider means no event handlers are
 * wired, and only the lifecycle hooks remain.
 */
internal class AdQoEDelegate(
    private val isDeviceTV: Boolean,
    private val qosListener: ExoPlayerListener,
    val events: PlayerEvents,
    val videoPlayer: VideoPlayer,
    val adapter: ExoPlayerAdapter,
    ampProvider: AmpProvider?,
    errorMapper: BTMPErrorMapper,
    private val qoeDataComposer: QoEDataComposer = QoEDataComposer(),
    private val qoeErrorMapper: QoEErrorMapper = QoEErrorMapper(errorMapper, BTMPException::isDrmSessionException)
) : ControllerDelegate {

    /**
     * Set by onAdChanged and cleared by onContentResumed. Playhead position, ad metadata, the last
     * presentation type and onStop's ended event are all derived from it.
     */
    var lastActiveAsset: AssetSession? = null
    /**
     * Holds the mapped HDMI-disconnect error until the next playback change. While it is non-null,
     * onStop reports the exit cause as error and attaches error data.
     */
    var sessionEndingError: BTMPException? = null
    /**
     * Held weakly and only ever assigned a BtmpInterstitialController. Every reader goes through
     * get() with null checks, so a collected controller makes those paths return nothing.
     */
    internal var interstitialController: WeakReference<BtmpInterstitialController>? = null

    /**
     * True from onUserLeaveHint until the next onLifecycleResume. playbackExitedCause uses it to
     * tell a user exit from a move to the background.
     */
    var userLeaveHintFired = false

    init {
        ampProvider?.let {
            initialize(ampProvider)
        }
    }

    /**
     * One record per ad whose first frame rendered with both video and audio data. Records are
     * found by group and index, or by pod placement plus slot data. adPlaybackEnded removes a
     * record when it ends, and onContentResumed clears them all.
     */
    var adDatas: MutableSet<AdQoEData> = mutableSetOf()

    @SuppressLint("CheckResult")
    private fun initialize(ampProvider: AmpProvider) {
        // Each interstitial controller offered by the provider goes to
        // onNewInterstitialController, which replaces the previously held one.
        events.prepareFlowable(ampProvider.interstitialControllers()).R(::onNewInterstitialController)
        events.adEvents().onAdPodRequested().h1({ event -> onAdPodRequested(event) }, { Timber.w(it) })
        events.adEvents().onAdPodFetched().h1({ event -> onAdPodFetchedEvent(event) }, { Timber.w(it) })
        events.adEvents().onAdPlaybackError().h1({ adPlaybackEndedEvent -> onAdPlaybackError(adPlaybackEndedEvent) }, { Timber.w(it) })
        events.adEvents().onContentResumed().h1({ onContentResumed() }, { Timber.w(it) })
        events.onPositionDiscontinuity().h1({ onPositionDiscontinuity(it) }, { Timber.w(it) })
        events.adEvents().onAdFailed().h1({ onAdFailed(it) }, { Timber.w(it) })
        events.adEvents().onSkipInsertion().h1({ onSkipInsertion(it) }, { Timber.w(it) })
        events.adEvents().onBeaconError().h1({ onBeaconError(it) }, { Timber.w(it) })
        events.adEvents().onAdChanged().g1(::onAdChanged)
        events.onRecoverablePlaybackException().h1({ onRecoverablePlaybackException(it) }, { Timber.w(it) })
        events.adEvents().onRenderedFirstFrame().h1({ onRenderedFirstFrame(it) }, { Timber.w(it) })
        // HDMI changes are watched only on TV devices. onHDMIDisconnected stores a mapped
        // HDMIDisconnectedException that onStop later reports.
        if (isDeviceTV) {
            events.onHdmiConnectionChanged()
                .a0 { enabled -> !enabled }
                .h1({ this@AdQoEDelegate.onHDMIDisconnected() }, { Timber.w(it) })
        }
        // Clearing on every playback change keeps a disconnect from an earlier playback from
        // marking the next stop as an error.
        events.onPlaybackChanged().g1 { sessionEndingError = null }
    }

    private fun onNewInterstitialController(interstitialController: WeakReference<InterstitialController>) {
        Timber.d("onNewInterstitialController()")
        // The cast below is unchecked, so this type check on the referent is the only guard. Any
        // other controller type is logged, and the previously held reference stays.
        if (interstitialController.get() is BtmpInterstitialController) {
            this.interstitialController = interstitialController as WeakReference<BtmpInterstitialController>
        } else {
            Timber.e("OnNewInterstitialController received an instance of Interstitial controller thats not a BTMPInterstitialController")
        }
    }

    private fun onHDMIDisconnected() {
        sessionEndingError = qoeErrorMapper.getBTMPException(HDMIDisconnectedException())
    }

    /**
     * The ad at the old position is closed with a cause derived from the discontinuity. When the
     * old position was content (both indexes C.INDEX_UNSET), normally nothing matches and nothing
     * is sent.
     */
    private fun onPositionDiscontinuity(positionDiscontinuity: PositionDiscontinuity) {
        val groupIndex = positionDiscontinuity.oldPosition.adGroupIndex
        val oldIndexInAdGroup = positionDiscontinuity.oldPosition.adIndexInAdGroup
        val cause = getCause(positionDiscontinuity)
        Timber.d("onPositionDiscontinuity() $positionDiscontinuity state ${adDatas.joinToString { "$it " }}")
        onInsertionPlaybackEnded(groupIndex, oldIndexInAdGroup, cause)
    }

    /**
     * The result is playedToEnd only for a non-seek transition to the next ad in the same group,
     * or from an ad group to content. Example: old (2,0) to new (2,1) by auto transition gives
     * playedToEnd. The same move with DISCONTINUITY_REASON_SEEK gives user. Old (2,1) to new (3,0)
     * also gives user, because a different group counts as neither case.
     */
    private fun getCause(positionDiscontinuity: PositionDiscontinuity): PlaybackExitedCause {
        return if (isReasonSeek(positionDiscontinuity.reason)
                .not() && (advancedToNextPodInSession(positionDiscontinuity) ||
                        advancedToMainContent(positionDiscontinuity))
        ) {
            PlaybackExitedCause.playedToEnd
        } else {
            PlaybackExitedCause.user
        }
    }

    /**
     * Seek, seek adjustment and skip all count as user-driven exits.
     */
    private fun isReasonSeek(reason: Int): Boolean {
        return (reason == Player.DISCONTINUITY_REASON_SEEK ||
                reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT ||
                reason == Player.DISCONTINUITY_REASON_SKIP)
    }

    /**
     * True only when the index rises by exactly one within one group. A jump from index 0 to 2
     * does not qualify.
     */
    private fun advancedToNextPodInSession(positionDiscontinuity: PositionDiscontinuity) =
        positionDiscontinuity.oldPosition.adGroupIndex == positionDiscontinuity.newPosition.adGroupIndex &&
                positionDiscontinuity.oldPosition.adIndexInAdGroup + 1 == positionDiscontinuity.newPosition.adIndexInAdGroup

    /**
     * Leaving any ad group for content, where the group index is C.INDEX_UNSET.
     */
    private fun advancedToMainContent(positionDiscontinuity: PositionDiscontinuity) =
        positionDiscontinuity.oldPosition.adGroupIndex != C.INDEX_UNSET &&
                positionDiscontinuity.newPosition.adGroupIndex == C.INDEX_UNSET

    /**
     * Called from onRenderedFirstFrame with the previous index. For the first ad of a group that
     * index is -1, so normally neither branch of onInsertionPlaybackEnded acts.
     */
    private fun maybeEndPreviousAd(oldGroupIndex: Int, oldIndexInAdGroup: Int) {
        onInsertionPlaybackEnded(
            oldGroupIndex, oldIndexInAdGroup,
            PlaybackExitedCause.playedToEnd
        )
    }

    /**
     * The first branch uses the stored record's track data. The fallback rebuilds the event from
     * the interstitial controller when both indexes are valid. Either way, adPlaybackEnded sends
     * the ended event only if adDatas holds a record with the same placement and slot data.
     */
    private fun onInsertionPlaybackEnded(oldGroupIndex: Int, oldIndexInAdGroup: Int, cause: PlaybackExitedCause) {
        val oldAdData = adDatas.firstOrNull { it.groupIndex == oldGroupIndex && it.indexInGroup == oldIndexInAdGroup }
        when {
            oldAdData != null -> {
                val adPlaybackEndedEvent = AdPlaybackEndedEvent(
                    adPodPlacement = oldAdData.adPodPlacement,
                    adPodData = oldAdData.adPodData,
                    adSlotData = oldAdData.adSlotData,
                    adVideoData = oldAdData.adVideoData,
                    adAudioData = oldAdData.adAudioData,
                    adSubtitleData = oldAdData.adSubtitleData,
                    playbackExitedCause = cause,
                    adErrorData = null
                )
                // Only ad and promo presentation types produce start and end events; other types
                // are dropped here.
                val presentationType = derivePresentationType(oldAdData)
                if (shouldFireStartedOrEnded(presentationType)) {
                    Timber.d("adPlaybackEndedEvent $adPlaybackEndedEvent")
                    adPlaybackEnded(adPlaybackEndedEvent, true, presentationType)
                }
            }
            // -1 matches C.INDEX_UNSET in media3, so this branch needs a real ad position.
            oldGroupIndex != -1 && oldIndexInAdGroup != -1 -> {
                Timber.d("did not find matching adQoEData for old position groupIndex $oldGroupIndex oldIndexInAdGroup $oldIndexInAdGroup trying to get data anyways")
                // The rebuilt event defaults to playedToEnd, so the discontinuity's cause replaces
                // it before sending.
                getAdPlaybackEndedWithoutPreviousData(oldGroupIndex, oldIndexInAdGroup)?.let { (endedEvent, presentationType) ->
                    if (shouldFireStartedOrEnded(presentationType)) {
                        adPlaybackEnded(
                            endedEvent.copy(
                                playbackExitedCause = cause
                            ),
                            presentationTypeOverride = presentationType
                        )
                    }
                }
            }
        }
    }

    /**
     * Forwarded to the adapter unchanged; no local state is touched.
     */
    private fun onAdPodRequested(adPodRequestedEvent: AdPodRequestedEvent) {
        adapter.onAdPodRequested(adPodRequestedEvent)
    }

    private fun onAdPodFetchedEvent(adPodFetchedEvent: AdPodFetchedEvent) {
        adapter.onAdPodFetched(adPodFetchedEvent)
    }

    /**
     * fatal = false lets any adErrorData on the event become a NonFatalPlaybackErrorEvent. The
     * ended event itself still needs a matching record.
     */
    private fun onAdPlaybackError(adPlaybackEndedEvent: AdPlaybackEndedEvent) {
        Timber.d("onAdPlaybackError adPlaybackEndedEvent $adPlaybackEndedEvent")
        adPlaybackEnded(adPlaybackEndedEvent, fatal = false)
    }

    /**
     * Moves the QoE presentation type back to main using the player's current formats. Missing
     * bitrates go through longValueOrDefault. An audio rendition is built only when the audio data
     * has a language.
     */
    private fun onContentResumed() {
        val adAudioData = qoeDataComposer.getAdAudioData(videoPlayer.audioFormat)

        val adVideoData = qoeDataComposer.getAdVideoData(videoPlayer.videoFormat, videoPlayer.videoRange)
        val subtitleData = qoeDataComposer.getSubtitleData(videoPlayer)
        val presentationTypeChangedEvent = PresentationTypeChangedEvent(
            presentationType = PresentationType.main,
            videoBitrate = qoeDataComposer.longValueOrDefault(adVideoData?.bitrate),
            videoMaxAvailableBitrate = qoeDataComposer.longValueOrDefault(adVideoData?.maxAvailableBitrate),
            audioBitrate = qoeDataComposer.getAdAudioBitrate(videoPlayer.audioFormat),
            audioChannels = adAudioData?.channels,
            audioCodec = adAudioData?.codec,
            audioRendition = adAudioData?.let { audioData -> audioData.language?.let { lang -> AudioRendition(lang, audioData.name, videoPlayer.audioFormat?.toAudioRole()) }
            },
            subtitleRendition = subtitleData.toSubtitleRendition(),
            subtitlesOn = subtitleData.visible
        )
        Timber.d("QoE onContentResumed presentationTypeChangedEvent $presentationTypeChangedEvent")
        adapter.onPresentationTypeChanged(presentationTypeChangedEvent)
        // Records are dropped after the switch without sending ended events, so any ad not yet
        // closed is never reported as ended.
        adDatas.clear()
        lastActiveAsset = null
    }

    /**
     * Only ad and promo types end with an error event. For ad, the error code is always
     * adServerError; for promo, it is mapped from the exception. Other types are only logged.
     * Nothing happens if the controller no longer knows the group or index.
     */
    private fun onAdFailed(adError: AdError) {
        getAdPlaybackEndedWithoutPreviousData(adError.adGroupIndex, adError.adIndexInAdGroup)
            ?.let { (endedEvent, presentationType) ->
                when (presentationType) {
                    PresentationType.ad, PresentationType.promo -> adPlaybackEnded(
                        determinePlaybackEndedEventFor(endedEvent, presentationType, adError),
                        fatal = false,
                        presentationTypeOverride = presentationType
                    )
                    else -> Timber.o(adError.exception, "Exception occurred while playing $presentationType")
                }
            }
    }

    /**
     * Returns null unless the controller is still reachable and has both the interstitial for the
     * group and the asset session at the index.
     */
    private fun getAdPlaybackEndedWithoutPreviousData(groupIndex: Int, indexInGroup: Int): Pair<AdPlaybackEndedEvent, PresentationType>? {
        val interstitial = interstitialController?.get()?.getInterstitial(groupIndex)
        val currentAdInterstitial = interstitial?.getAssetSession(indexInGroup)
        return if (interstitial != null && currentAdInterstitial != null) {
            Pair(
                getAdPlaybackEnded(interstitial, currentAdInterstitial),
                currentAdInterstitial.asset.derivePresentationType()
            )
        } else {
            null
        }
    }

    /**
     * Example: an ad-type failure gets errorCode adServerError. A promo failure gets a code mapped
     * from the exception via getBTMPException and getAdPlaybackError. In both cases the cause is
     * error and the message comes from the exception.
     */
    private fun determinePlaybackEndedEventFor(
        adPlaybackEnded: AdPlaybackEndedEvent,
        adPresentationType: PresentationType,
        adError: AdError
    ): AdPlaybackEndedEvent =
        adPlaybackEnded.copy(
            playbackExitedCause = PlaybackExitedCause.error,
            adErrorData = AdErrorData(
                errorCode = when {
                    adPresentationType == PresentationType.ad -> AdErrorCode.adServerError
                    else -> qoeErrorMapper.getAdPlaybackError(qoeErrorMapper.getBTMPException(adError.exception))
                },
                errorMessage = qoeErrorMapper.getFormattedMessage(adError.exception)
            )
        )

    /**
     * The playhead is computed before the record is removed, while lastActiveAsset still describes
     * the current pod. With the default fatal = true, no separate error event is sent, even when
     * adErrorData is present.
     */
    private fun adPlaybackEnded(adPlaybackEndedEvent: AdPlaybackEndedEvent, fatal: Boolean = true, presentationTypeOverride: PresentationType? = null) {
        val adPodPlayheadPosition = getAdPodPlayheadPosition()
        val adQoEData = adDatas.firstOrNull {
            it.adPodPlacement == adPlaybackEndedEvent.adPodPlacement && it.adSlotData == adPlaybackEndedEvent.adSlotData
        }
        val derivedPresentationType = derivePresentationType(adQoEData)

        // An explicit type from the caller wins; otherwise the type comes from the matched record,
        // which may be absent.
        val contextPresentationType = presentationTypeOverride ?: derivedPresentationType

        // The non-fatal error event does not depend on a matching record, so it can be sent even
        // when no ended event follows.
        adPlaybackEndedEvent.adErrorData?.let {
            if (!fatal) {
                adapter.onNonFatalPlaybackError(
                    NonFatalPlaybackErrorEvent(
                        playbackError = qoeErrorMapper.mapAdError(it.errorCode),
                        errorLevel = ErrorLevel.error,
                        errorMessage = it.errorMessage,
                        applicationContext = ApplicationContext.ad,
                        adMetadata = AdMetadata(
                            adPodPlacement = adPlaybackEndedEvent.adPodPlacement,
                            adPodData = adPlaybackEndedEvent.adPodData,
                            adSlotData = adPlaybackEndedEvent.adSlotData,
                            adPodPlayheadPosition = adPodPlayheadPosition
                        ),
                        presentationType = contextPresentationType
                    ).also { Timber.d("adPlaybackEnded nonFatalPlaybackErrorEvent $it") }
                )
            }
        }

        // The record is removed whatever its presentation type, so a second end for the same ad
        // finds nothing and sends nothing.
        if (adQoEData != null) {
            adDatas.remove(adQoEData)
            if (shouldFireStartedOrEnded(contextPresentationType)) {
                Timber.d("onAdPlaybackEnded adPlaybackEndedEvent $adPlaybackEndedEvent")
                adapter.onAdPlaybackEnded(adPlaybackEndedEvent)
            }
        }
    }

    /**
     * The active interstitial is assumed to be a BtmpInterstitialSession. If it has no asset
     * session at the index, lastActiveAsset keeps its previous value.
     */
    private fun onAdChanged(adIndexInAdGroup: Int) {
        val interstitialController = this.interstitialController?.get()
        (interstitialController?.activeInterstitial as BtmpInterstitialSession?)?.getAssetSession(adIndexInAdGroup)?.let {
            lastActiveAsset = it
        }
    }

    /**
     * A skip is reported as a forward seek start followed at once by a seek end, both with value
     * 0. The record is not removed here; a later discontinuity or first frame closes it.
     */
    private fun onSkipInsertion(insertionState: InsertionState) {
        val groupIndex = insertionState.adGroupIndex
        val indexInGroup = insertionState.adIndexInAdGroup
        // Both indexes must be non-null for a match. Otherwise the events carry null ad metadata.
        val adQoEData = adDatas.firstOrNull {
            groupIndex != null && it.groupIndex == groupIndex &&
                    indexInGroup != null && it.indexInGroup == indexInGroup
        }
        Timber.d("onSkipped insertionState:$insertionState adQoEData:$adQoEData")
        val playheadPosition = adQoEData?.let { adQoEData ->
            val adPodPlayheadPosition = getAdPodPlayheadPosition()
            adQoEData.toAdMetadata(adPodPlayheadPosition)
        }
        val playbackSeekStartedEvent = PlaybackSeekStartedEvent(
            PlaybackSeekCause.skip,
            PlayerSeekDirection.forward, 0, null, playheadPosition
        )
        val playbackSeekEndedEvent = PlaybackSeekEndedEvent(
            PlaybackSeekCause.skip,
            PlayerSeekDirection.forward, 0, playheadPosition
        )
        adapter.onPlaybackSeekStarted(playbackSeekStartedEvent)
        adapter.onPlaybackSeekEnded(playbackSeekEndedEvent)
    }

    /**
     * Reported at info level, with metadata from the active interstitial and lastActiveAsset when
     * both exist. Exceptions are caught and logged so a failure to build the event stays in this
     * handler.
     */
    private fun onBeaconError(data: Pair<AdServerRequest, AdErrorData>) {
        try {
            adapter.onNonFatalPlaybackError(
                NonFatalPlaybackErrorEvent(
                    playbackError = qoeErrorMapper.mapAdError(data.second.errorCode),
                    errorLevel = ErrorLevel.info,
                    errorMessage = data.second.errorMessage,
                    applicationContext = ApplicationContext.ad,
                    adMetadata = getAdMetaData()
                )
            )
        } catch (e: Exception) {
            Timber.o(e, "Exception occurred while sending QoE event")
        }
    }

    /**
     * Acts only when the controller, the interstitial for the group and the asset at the index all
     * exist. The previous index is closed as playedToEnd before the new record starts, so ended
     * events come before the next start.
     */
    private fun onRenderedFirstFrame(mediaPeriodData: MediaPeriodData) {
        val groupIndex = mediaPeriodData.adGroupIndex
        val adIndexInAdGroup = mediaPeriodData.adIndexInAdGroup
        interstitialController?.get()?.let { interstitialController ->
            val interstitial = interstitialController.getInterstitial(groupIndex)
            Timber.d("onMediaPeriodChange for groupIndex $groupIndex interstitial $interstitial")
            interstitial?.let {

                it.getAssetSession(adIndexInAdGroup)?.let { btmpAssetSession ->
                    Timber.d("onMediaPeriodChange for adIndexInAdGroup $adIndexInAdGroup btmpAssetSession $btmpAssetSession")
                    // Example: the first frame of ad (1,2) closes ad (1,1) with cause playedToEnd,
                    // then starts (1,2).
                    maybeEndPreviousAd(groupIndex, adIndexInAdGroup - 1)
                    val videoRange = mediaPeriodData.videoRange
                    onInsertionPlaybackStarted(
                        AdQoEData(
                            groupIndex = groupIndex,
                            indexInGroup = adIndexInAdGroup,
                            adSource = btmpAssetSession.asset.adSource,
                            contentId = btmpAssetSession.asset.contentId, videoRange = videoRange,
                            adPodPlacement = it.adPodPlacement,
                            adPodData = it.adPodData,
                            adSlotData = btmpAssetSession.adSlotData
                        ),
                        mediaPeriodData.videoFormat,
                        mediaPeriodData.audioFormat
                    )
                }
            }
        }
    }

    /**
     * Missing formats fall back to the player's current video and audio formats. Video data is
     * built with the record's own videoRange. Subtitle data always comes from the player.
     */
    private fun onInsertionPlaybackStarted(adQoEData: AdQoEData, videoFormat: Format?, audioFormat: Format?) {
        Timber.d("onInsertionPlaybackStarted() $adQoEData videoFormat:$videoFormat audioFormat:$audioFormat")

        val adVideoData = qoeDataComposer.getAdVideoData(videoFormat ?: videoPlayer.videoFormat, adQoEData.videoRange)
        val adAudioData = qoeDataComposer.getAdAudioData(audioFormat ?: videoPlayer.audioFormat)

        val subtitleData = qoeDataComposer.getSubtitleData(videoPlayer)
        val adSubtitleData = subtitleData.toAdSubtitleData()

        // Without both video and audio data nothing is stored or sent. The later ended event for
        // this ad then finds no record and is not forwarded either.
        if (adVideoData != null && adAudioData != null) {
            adDatas.add(
                adQoEData.copy(
                    adVideoData = adVideoData,
                    adAudioData = adAudioData,
                    adSubtitleData = adSubtitleData
                )
            )

            // The start event is built from the record's pod and slot data plus the track data
            // composed above.
            val playbackStartedEvent = AdPlaybackStartedEvent(
                adPodPlacement = adQoEData.adPodPlacement,
                adPodData = adQoEData.adPodData, adSlotData = adQoEData.adSlotData,
                adVideoData = adVideoData, adAudioData = adAudioData,
                adSubtitleData = adSubtitleData
            )
            val presentationType = derivePresentationType(adQoEData)
            // The presentation-type change is sent for every type, not only ad and promo. The ad
            // playhead is 0 because playback of this ad has just begun.
            val presentationTypeChangedEvent = PresentationTypeChangedEvent(
                presentationType = presentationType,
                videoBitrate = adVideoData.bitrate,
                videoMaxAvailableBitrate = adVideoData.bitrate,
                audioBitrate = qoeDataComposer.getAdAudioBitrate((audioFormat ?: videoPlayer.audioFormat)),
                audioChannels = adAudioData.channels,
                audioCodec = adAudioData.codec,
                audioRendition = AudioRendition(adAudioData.language, adAudioData.name, audioFormat?.toAudioRole()),
                subtitleRendition = subtitleData.toSubtitleRendition(),
                subtitlesOn = subtitleData.visible,
                adMetadata = AdMetadata(
                    adPodPlacement = playbackStartedEvent.adPodPlacement,
                    adPodData = playbackStartedEvent.adPodData,
                    adSlotData = playbackStartedEvent.adSlotData,
                    adPodPlayheadPosition = 0
                )
            )

            Timber.d("onPresentationTypeChanged presentationTypeChangedEvent $presentationTypeChangedEvent")
            adapter.onPresentationTypeChanged(presentationTypeChangedEvent)

            if (shouldFireStartedOrEnded(presentationType)) {
                Timber.d("onAdPlaybackStarted playbackStartedEvent $playbackStartedEvent")
                adapter.onAdPlaybackStarted(playbackStartedEvent)
            }
        } else {
            Timber.m("One of these were missing so QoE onAdPlaybackStarted & onPresentationTypeChanged didn't fire: adVideoData : $adVideoData adAudioData : $adAudioData")
        }
    }

    /**
     * Pod fields come from the interstitial. Track data comes from the matching record when one
     * exists, and is null otherwise. The cause defaults to playedToEnd, and callers copy in their
     * own cause.
     */
    private fun getAdPlaybackEnded(adInterstitial: BtmpInterstitialSession, currentAdInterstitial: BtmpAssetSession): AdPlaybackEndedEvent {
        val adData = adDatas.firstOrNull { it.groupIndex == currentAdInterstitial.groupIndex && it.indexInGroup == currentAdInterstitial.index }
        return AdPlaybackEndedEvent(
            adPodPlacement = adInterstitial.adPodPlacement,
            adPodData = adInterstitial.adPodData,
            adSlotData = currentAdInterstitial.adSlotData,
            adVideoData = adData?.adVideoData,
            adAudioData = adData?.adAudioData,
            adSubtitleData = adData?.adSubtitleData,
            playbackExitedCause = PlaybackExitedCause.playedToEnd,
            adErrorData = null
        ).also { Timber.d("QoE adPlaybackEndedEvent $it") }
    }

    /**
     * Shared gate for start and end events: true only for the ad and promo types.
     */
    private fun shouldFireStartedOrEnded(presentationType: PresentationType) =
        presentationType == PresentationType.ad || presentationType == PresentationType.promo

    /**
     * Position within the whole pod is the sum of the durations of earlier slots plus the player's
     * position in the current ad. Example: slots with durations 15000 and 20000 before current
     * slot 3, and adPosition 5000, give 40000. With no lastActiveAsset, only adPosition is
     * returned.
     */
    private fun getAdPodPlayheadPosition(): Int {
        var q2pPosition = 0L
        // Getting what slot we're in for our current ad

        val adPosition = videoPlayer.adPosition.toInt()
        val currentSlotNumber = (lastActiveAsset as BtmpAssetSession?)?.slotNumber

        // Getting the previous ad slots for the same pod
        if (currentSlotNumber != null) {
            interstitialController?.get()?.activeInterstitial?.assetSessions
                // getting the previous slot sessions
                ?.filter { (it as BtmpAssetSession).slotNumber < currentSlotNumber }
                // Adding up the ad slots duration for the whole pod
                ?.forEach {
                    q2pPosition += (it as BtmpAssetSession).asset.duration
                }
        }
        return (q2pPosition + adPosition).toInt()
    }

    /**
     * Returns null unless both an active interstitial and lastActiveAsset exist. Both are cast to
     * their Btmp types to read placement, pod and slot data.
     */
    private fun getAdMetaData(): AdMetadata? {
        val adMetaData = interstitialController?.get()?.activeInterstitial?.let { activeInterstitial ->
            lastActiveAsset?.let { assetSession ->
                val btmpInterstitialSession = activeInterstitial as BtmpInterstitialSession
                val adPodPlacement = btmpInterstitialSession.adPodPlacement
                val adPodData = btmpInterstitialSession.adPodData
                val btmpAssetSession = assetSession as BtmpAssetSession
                val adSlotData = btmpAssetSession.adSlotData
                val adPodPlayheadPosition = getAdPodPlayheadPosition()
                AdMetadata(adPodPlacement, adPodData, adSlotData, adPodPlayheadPosition).also {
                    Timber.d("getAdMetaData $it")
                }
            }
        }
        return adMetaData
    }

    /**
     * Recoverable playback exceptions during ads are reported at warn level, tagged with the last
     * active asset's presentation type.
     */
    private fun fireQoENonFatalPlaybackError(throwable: Throwable) {
        adapter.onNonFatalPlaybackError(
            NonFatalPlaybackErrorEvent(
                playbackError = qoeErrorMapper.getPlaybackError(throwable),
                errorLevel = ErrorLevel.warn,
                errorMessage = qoeErrorMapper.getFormattedMessageForNonFatal(throwable),
                applicationContext = ApplicationContext.ad,
                adMetadata = getAdMetaData(),
                presentationType = getLastPresentationType()
            )
        )
    }

    /**
     * Falls back to unknown when no BtmpAssetSession is recorded as active.
     */
    private fun getLastPresentationType(): PresentationType {
        val lastSession = lastActiveAsset as? BtmpAssetSession
        return if (lastSession != null) lastSession.asset.derivePresentationType() else PresentationType.unknown
    }

    /**
     * Only reported while the player is in an ad. Failures while building or sending the event are
     * caught and logged.
     */
    private fun onRecoverablePlaybackException(throwable: Throwable) {
        try {
            if (videoPlayer.isPlayingAd()) {
                fireQoENonFatalPlaybackError(throwable)
            }
        } catch (e: Exception) {
            Timber.o(e, "Exception occurred while sending QoE event")
        }
    }

    /**
     * Returning to the foreground resets the leave-hint flag.
     */
    override fun onLifecycleResume() {
        userLeaveHintFired = false
    }

    /**
     * Marks that the user left via a leave hint, so a finishing activity is later reported as
     * applicationBackground rather than user.
     */
    override fun onUserLeaveHint() {
        userLeaveHintFired = true
    }

    /**
     * The stop observer does nothing when the player view has no resolvable activity.
     */
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                playerView.activity()?.let { this@AdQoEDelegate.onStop(it) }
            }
        })
    }

    /**
     * Configuration changes are ignored so a rotation does not end the ad. Otherwise the ad in
     * lastActiveAsset is closed with a lifecycle-based cause. The session-ending error, if any, is
     * attached as adErrorData. adPlaybackEnded is left at fatal = true, so no extra non-fatal
     * event is sent.
     */
    fun onStop(activity: Activity) {
        if (activity.isChangingConfigurations) return
        val interstitial = interstitialController?.get()
            ?.activeInterstitial
        if (interstitial != null) {
            Timber.d("onLifecycleStop activeInterstitial $interstitial")
            (interstitial as BtmpInterstitialSession).also { btmpInterstitialSession ->

                lastActiveAsset?.also {
                    val currentAdInterstitial = it as BtmpAssetSession

                    val cause = playbackExitedCause(activity)

                    var newAdPlaybackEndedEvent = getAdPlaybackEnded(btmpInterstitialSession, currentAdInterstitial).copy(
                        playbackExitedCause = cause
                    )

                    newAdPlaybackEndedEvent = sessionEndingError?.let { btmpException ->
                        newAdPlaybackEndedEvent.copy(
                            adErrorData = AdErrorData(
                                errorCode = qoeErrorMapper.getAdPlaybackError(btmpException),
                                errorMessage = qoeErrorMapper.getFormattedMessage(btmpException)
                            )
                        )
                    } ?: newAdPlaybackEndedEvent

                    Timber.d("onLifecycleStop cause $cause adPlaybackEndedEvent $newAdPlaybackEndedEvent")
                    if (shouldFireStartedOrEnded(currentAdInterstitial.asset.derivePresentationType())) {
                        adPlaybackEnded(newAdPlaybackEndedEvent)
                    }
                }
            }
        }
    }

    /**
     * Precedence runs error, then user, then background. A finishing activity after a leave hint,
     * or a stop without finishing, counts as applicationBackground.
     */
    private fun playbackExitedCause(activity: Activity) = when {
        sessionEndingError != null -> PlaybackExitedCause.error
        activity.isFinishing && !userLeaveHintFired -> PlaybackExitedCause.user
        else -> PlaybackExitedCause.applicationBackground
    }

    /**
     * Either descriptive role flag marks the format as descriptive audio.
     */
    private fun Format.isDescriptive(): Boolean {
        val flags = roleFlags
        return (flags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND) != 0 || (flags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0
    }

    /**
     * Descriptive audio maps to NARRATION and everything else to PRIMARY; a null format leaves the
     * role null at the call sites.
     */
    private fun Format.toAudioRole(): AudioRole =
        if (isDescriptive()) AudioRole.NARRATION else AudioRole.PRIMARY
}
