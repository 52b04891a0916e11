/*
 * Turns player and ad-insertion events into ad and interstitial QoE events sent to the SDK
 * PlayerAdapter. Construction subscribes to the event streams. A first rendered frame inside an
 * active interstitial session ends the previous ad, stores an enriched AdQoEData in adDatas, and
 * fires a presentation-type change plus a start event. Ends arrive from position discontinuities
 * or all-insertions-complete (whichever the isMediaX flag picks), from ad failures and playback
 * errors, and from the host's lifecycle stop. Each end removes the entry from adDatas and records
 * its group/index pair in clearedAdDatas. The cached session, last asset, fetched pod event and
 * formats are shared by every handler, and onContentResumed or onStop reset them for the next
 * insertion.
 */
package com.fentatia.player.delegates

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
import com.fentatia.player.ads.InsertionType
import com.fentatia.player.ads.MediaPeriodData
import com.fentatia.player.ads.derivePresentationType
import com.fentatia.player.ads.getAdPodData
import com.fentatia.player.ads.getAdPodPlacement
import com.fentatia.player.ads.getAdSlotData
import com.fentatia.player.ads.getAssetSession
import com.fentatia.player.ads.getInterstitialPlacement
import com.fentatia.player.ads.state.AssetVariantData
import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.ads.toAdMetadata
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.HDMIDisconnectedException
import com.fentatia.player.qoe.QoEErrorMapper
import com.fentatia.player.qoe.QoEDataComposer
import com.fentatia.player.qoe.SubtitleData
import com.fentatia.player.util.PositionDiscontinuity
import com.jalvivik.androidmediaplugin.AssetSession
import com.jalvivik.androidmediaplugin.InterstitialSession
import com.jalvivik.androidmediaplugin.data.AssetData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorName
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackStartedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.jalvivik.nve.player.mel.adapter.MediaXAudioAssetData
import com.jalvivik.nve.player.mel.adapter.MediaXSubtitleAssetData
import com.jalvivik.nve.player.mel.adapter.MediaXVideoAssetData
import com.jalnovo.sdk.internal.media.InsertionPointContentSubtype
import com.jalnovo.sdk.internal.media.SgaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPoint
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.AudioRole
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import com.jalnovo.sdk.media.adapters.assets.SDKAssetData
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.InterstitialEndedCause
import com.jalnovo.sdk.media.qoe.InterstitialType
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection
import com.jalnovo.sdk.media.qoe.PresentationType
import com.jalnovo.sdk.media.qoe.SkipType
import com.jalnovo.sdk.media.qoe.player.events.InterstitialPlaybackEndedEvent
import com.jalnovo.sdk.media.qoe.player.events.InterstitialPlaybackStartedEvent
import com.jalnovo.sdk.media.qoe.player.events.NonFatalPlaybackErrorEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekEndedEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekStartedEvent
import com.jalnovo.sdk.media.qoe.player.events.PresentationTypeChangedEvent
import timber.log.Timber

/**
 * Fires every SDK Insertion QoE Event.
 */
internal class AdQoEDelegate(
    private val isDeviceTV: Boolean,
    private val isMediaX: Boolean,
    val events: PlayerEvents,
    val videoPlayer: VideoPlayer,
    val adapter: PlayerAdapter,
    errorMapper: BTMPErrorMapper,
    isDrmSessionException: (BTMPException) -> Boolean,
    private val groupIndex: (InterstitialSession) -> Int,
    private val qoeDataComposer: QoEDataComposer = QoEDataComposer(),
    private val qoeErrorMapper: QoEErrorMapper = QoEErrorMapper(errorMapper, isDrmSessionException),
) : ControllerDelegate {
    /**
     * Asset session of the ad most recently reported by onAdChanged. It feeds error metadata, the
     * pod playhead position and the lifecycle-stop end event, and clearAdSession resets it to
     * null.
     */
    var lastActiveAsset: AssetSession? = null
    /**
     * Error that ends the session, set only on an HDMI disconnect and reset by every playback
     * change. When non-null at onStop, it turns the exit cause into error and adds error data to
     * the end event.
     */
    var sessionEndingError: BTMPException? = null
    /**
     * Interstitial session currently playing, or null between insertions. Most handlers do nothing
     * while it is null.
     */
    private var interstitialSession: InterstitialSession? = null
    /**
     * Latest fetched pod event, passed to getAdPodData and getAdPodPlacement so pod metadata
     * reflects what was fetched.
     */
    private var adPodFetchedEvent: AdPodFetchedEvent? = null
    /**
     * Insertion points from the last fetched media item, searched by interstitial id to find
     * content-promo data.
     */
    private var sgaiVodInsertionPoints: List<SgaiVodInsertionPoint>? = null
    /**
     * Latest subtitle format reported by the player, used whenever subtitle data is composed.
     */
    private var subtitleFormat: Format? = null
    /**
     * Latest audio format reported by the player, used when a media period carries no audio format
     * of its own.
     */
    private var audioFormat: Format? = null
    /**
     * True from onUserLeaveHint until the next onLifecycleResume. playbackExitedCause uses it to
     * tell a user exit from a move to the background.
     */
    var userLeaveHintFired = false

    /**
     * All subscriptions are made once, when the delegate is constructed.
     */
    init {
        initialize()
    }

    /**
     * Tracks insertions that have started and not yet ended, as enriched copies. Entries are found
     * by group and index, or by pod placement and slot data. Because it is a set, an equal copy
     * added twice is stored once.
     */
    val adDatas = mutableSetOf<AdQoEData>()
    /**
     * Group/index pairs of entries already ended. They only silence the "no adQoEData found"
     * warning for positions whose end was already reported, and clearAdSession empties the list.
     */
    val clearedAdDatas = mutableListOf<Pair<Int, Int>>()

    /**
     * The subscription handles returned by subscribe are discarded, so the lint check for unused
     * results is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initialize() {
        // Most insertion streams get Timber::e as the error callback, so an upstream error is
        // logged instead of thrown. The completion and subscription callbacks are empty.
        events.insertionEvents().run {
            onActiveInterstitialSessionChanged().subscribe {
                // The emitted wrapper's value is null when the interstitial session ends.
                onActiveInterstitialSessionChanged(it.value)
            }

            onAdPodRequested().subscribe({ onAdPodRequested(it) }, Timber::e, {}, {})

            onAdPodFetched().subscribe({ onAdPodFetchedEvent(it) }, Timber::e, {}, {})

            onAdChanged().subscribe { onAdChanged(it) }

            onAdPlaybackError().subscribe({ onAdPlaybackError(it) }, Timber::e, {}, {})

            onContentResumed().subscribe({ this@AdQoEDelegate.onContentResumed() }, Timber::e, {}, {})

            onAdFailed().subscribe({ onAdFailed(it) }, Timber::e, {}, {})

            onSkipInsertion().subscribe({ this@AdQoEDelegate.onSkipInsertion(it) }, Timber::e, {}, {})

            onRenderedFirstFrame().subscribe({ onRenderedFirstFrame(it) }, Timber::e, {}, {})

            onMediaItemFetched().subscribe({ onMediaItemFetched(it) }, Timber::e, {}, {})

            onAdMultiVariantFetched().subscribe({ onAdMultiVariantFetched(it) }, Timber::e, {}, {})

            onAdVariantFetched().subscribe({ onAdVariantFetched(it) }, Timber::e, {}, {})

            onBeaconError().subscribe({ onBeaconError(it) }, Timber::e, {}, {})
        }

        events.onRecoverablePlaybackException().subscribe({ onRecoverablePlaybackException(it) }, Timber::e, {}, {})

        // Only one end-of-ad source is wired. MediaX builds report ends through
        // onAllInsertionsComplete, and other builds through position discontinuities, so the same
        // transition is not ended twice by both.
        if (isMediaX) {
            events.insertionEvents().onAllInsertionsComplete().subscribe { onAllInsertionsEnded(it) }
        } else {
            events.onPositionDiscontinuity().subscribe({ onPositionDiscontinuity(it) }, Timber::e, {}, {})
        }

        // Only disconnects (false values) are acted on, and only on TV devices.
        if (isDeviceTV) {
            events.onHdmiConnectionChanged()
                .filter { !it }
                .subscribe({ onHDMIDisconnected() }, Timber::e, {}, {})
        }

        // Any playback change drops a stored HDMI error, so it cannot mark the next playback's
        // stop as an error.
        events.onPlaybackChanged().subscribe { sessionEndingError = null }

        events.onSubtitleFormatChanged().subscribe { subtitleFormat = it }

        events.onAudioFormatChanged().subscribe { audioFormat = it }
    }

    /**
     * Starts QoE tracking for an ad when its media period renders a first frame. Nothing happens
     * without an active session or an asset session at that index. Example: a first frame of ad 2
     * in group 1 first ends (1,1) if it is still tracked, then starts (1,2).
     */
    fun onRenderedFirstFrame(mediaPeriodData: MediaPeriodData) {
        val adGroupIndex = mediaPeriodData.adGroupIndex
        val adIndexInAdGroup = mediaPeriodData.adIndexInAdGroup
        interstitialSession?.let activeInterstitial@{ activeInterstitial ->
            Timber.d("onRenderedFirstFrame adGroupIndex:$adGroupIndex, adIndexInAdGroup:$adIndexInAdGroup")
            activeInterstitial.getAssetSession(adIndexInAdGroup)?.let assetSession@{ assetSession ->
                maybeEndPreviousAd(adGroupIndex, adIndexInAdGroup - 1)

                // Promo content is attached only when the asset is flagged as content promo; other
                // ads carry null.
                val contentPromoData = findSgaiVodAuxiliaryInsertionPointContent(activeInterstitial)
                    .takeIf { assetSession.asset.isContentPromo }
                onInsertionPlaybackStarted(
                    AdQoEData(
                        groupIndex = adGroupIndex,
                        indexInGroup = adIndexInAdGroup,
                        adKind = assetSession.asset.adKind,
                        cardType = assetSession.asset.cardType,
                        videoRange = mediaPeriodData.videoRange,
                        adPodData = activeInterstitial.getAdPodData(adPodFetchedEvent),
                        adPodPlacement = activeInterstitial.getAdPodPlacement(adPodFetchedEvent),
                        adSlotData = assetSession.asset.getAdSlotData(),
                        contentPromoInsertionPointContent = contentPromoData,
                    ),
                    videoFormat = mediaPeriodData.videoFormat,
                    audioFormat = mediaPeriodData.audioFormat,
                )
            }
        }
    }

    /**
     * Matches the insertion point whose id equals the interstitial's id and takes its first
     * CONTENT_PROMO content. The safe cast yields null when there are no points, no match, or the
     * content is not the auxiliary type.
     */
    private fun findSgaiVodAuxiliaryInsertionPointContent(session: InterstitialSession) = sgaiVodInsertionPoints
        ?.firstOrNull { insertionPoint -> insertionPoint.id == session.interstitial.id }
        ?.content
        ?.firstOrNull { it.subtype == InsertionPointContentSubtype.CONTENT_PROMO }
        .let { it as? SgaiVodAuxiliaryInsertionPointContent }

    /**
     * Only records which asset is active. Starting and ending are driven by first frames and
     * discontinuities.
     */
    fun onAdChanged(adIndexInAdGroup: Int) {
        interstitialSession?.let activeInterstitial@{ activeInterstitial ->
            activeInterstitial.getAssetSession(adIndexInAdGroup)?.let assetSession@{ assetSession ->
                Timber.d("onAdChanged adIndexInAdGroup:$adIndexInAdGroup")
                lastActiveAsset = assetSession
            }
        }
    }

    fun onMediaItemFetched(mediaItem: MediaItem) {
        // The unchecked cast gives null when the media item has no insertion or its points are not
        // a list. Each fetch replaces the previous points.
        val points = mediaItem.insertion?.points as? List<SgaiVodInsertionPoint>
        sgaiVodInsertionPoints = points
        Timber.d("onMediaItemFetched $points")
    }

    /**
     * A recoverable exception is reported only while the player is playing an ad. Failures while
     * building the event are logged so they do not break the event stream.
     */
    fun onRecoverablePlaybackException(throwable: Throwable) {
        try {
            if (videoPlayer.isPlayingAd()) {
                Timber.e("onRecoverablePlaybackException", throwable)
                fireQoENonFatalPlaybackError(throwable)
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception occurred while sending QoE event")
        }
    }

    /**
     * Reported at warn level. metaData is null unless both a session and a last active asset
     * exist.
     */
    private fun fireQoENonFatalPlaybackError(throwable: Throwable) {
        adapter.onNonFatalPlaybackError(
            NonFatalPlaybackErrorEvent(
                playbackError = qoeErrorMapper.getPlaybackError(throwable),
                level = ErrorLevel.warn,
                errorMessage = qoeErrorMapper.getFormattedMessageForNonFatal(throwable),
                applicationContext = ApplicationContext.ad,
                metaData = getAdMetaData(),
                presentationType = getLastPresentationType(throwable.deriveDefaultPresentationType()),
            ),
        )
    }

    /**
     * Hands the fallback type and the possibly null last asset to derivePresentationType.
     */
    private fun getLastPresentationType(typeIfNull: PresentationType) =
        lastActiveAsset?.asset.derivePresentationType(typeIfNull)

    /**
     * Non-MediaX end path: ends whatever ad sat at the old position, using the cause derived from
     * the transition. A discontinuity that starts from main content has group -1 and typically
     * matches no entry.
     */
    fun onPositionDiscontinuity(positionDiscontinuity: PositionDiscontinuity) {
        val adGroupIndex = positionDiscontinuity.oldPosition.adGroupIndex
        val oldIndex = positionDiscontinuity.oldPosition.adIndexInAdGroup
        val cause = getCause(positionDiscontinuity)

        // Built only for the verbose log line.
        val adKeys = adDatas.joinToString(", ", transform = { it.toString() + " " })
        Timber.v("onPositionDiscontinuity() $positionDiscontinuity $cause state $adKeys")
        onInsertionPlaybackEnded(
            adGroupIndex = adGroupIndex,
            adIndexInAdGroup = oldIndex,
            cause = cause,
        )
    }

    /**
     * True when leaving an ad group for content, where the group index is -1.
     */
    private fun advancedToMainContent(positionDiscontinuity: PositionDiscontinuity) =
        positionDiscontinuity.oldPosition.adGroupIndex != -1 &&
            positionDiscontinuity.newPosition.adGroupIndex == -1

    /**
     * True when moving to the very next ad of the same group. Example: old (2,0) and new (2,1)
     * give true; old (2,0) and new (2,2) give false.
     */
    private fun advancedToNextPodInSession(positionDiscontinuity: PositionDiscontinuity) =
        positionDiscontinuity.oldPosition.adGroupIndex ==
            positionDiscontinuity.newPosition.adGroupIndex &&
            positionDiscontinuity.oldPosition.adIndexInAdGroup + 1 ==
            positionDiscontinuity.newPosition.adIndexInAdGroup

    /**
     * Returns the ad cause and the interstitial cause as a pair. Example: an automatic move
     * (2,0)→(2,1) gives playedToEnd/playedToEnd. A seek gives user/user. A skip gives user/skip,
     * because skip counts as a seek for the first value and is special-cased for the second. A
     * non-seek jump (2,0)→(2,2) gives user/user.
     */
    private fun getCause(positionDiscontinuity: PositionDiscontinuity) =
        (
            if (!isReasonSeek(positionDiscontinuity.reason) &&
                (advancedToNextPodInSession(positionDiscontinuity) || advancedToMainContent(positionDiscontinuity))
            ) {
                PlaybackExitedCause.playedToEnd
            } else {
                PlaybackExitedCause.user
            }
            ).let { playbackExitedCause ->
            val interstitialEndedCause = if (positionDiscontinuity.reason == Player.DISCONTINUITY_REASON_SKIP) {
                InterstitialEndedCause.skip
            } else {
                playbackExitedCause.toInterstitialEndedCause()
            }

            playbackExitedCause to interstitialEndedCause
        }

    /**
     * SKIP is counted as a seek, so a skipped ad is never reported as played to end.
     */
    private fun isReasonSeek(reason: Int) =
        reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT ||
            reason == Player.DISCONTINUITY_REASON_SEEK ||
            reason == Player.DISCONTINUITY_REASON_SKIP

    /**
     * Reports a failed ad from the active session's asset, even when no start was recorded. The
     * pod-level index picks the asset session, while both indices pick the tracked data. A
     * non-fatal error is always logged first, but the end event is sent only when data is found.
     */
    fun onAdFailed(adError: AdError) {
        val adIndexInAdGroup = adError.adIndexInAdGroup
        Timber.e("onAdFailed $adError")
        // The first value is typed as Any, so the end event is dispatched below by its runtime
        // type.
        getPlaybackEndedWithoutPreviousData(adIndexInAdGroup)?.let { (event, type) ->
            val (playbackExitedCause, data) = determinePlaybackEndedEventFor(type, adError)
            val adQoEData = findAdQoEData(adError.adGroupIndex, adError.adIndexInAdGroup)

            logNonFatal(data, adQoEData, getAdPodPlayheadPosition())

            // adPlaybackEnded drops the event unless the data is a tracked entry in adDatas.
            // interstitialPlaybackEnded sends its event either way.
            if (adQoEData != null) {
                when (event) {
                    is AdPlaybackEndedEvent -> {
                        // Passing the asset's type as override makes the ad end event fire even if
                        // the stored data derives a different type.
                        adPlaybackEnded(
                            adQoEData = adQoEData,
                            adPlaybackEndedEvent = event.copy(errorData = data, cause = playbackExitedCause),
                            presentationTypeOverride = type,
                        )
                    }

                    is InterstitialPlaybackEndedEvent -> {
                        interstitialPlaybackEnded(
                            adQoEData = adQoEData,
                            interstitialPlaybackEndedEvent = event.copy(
                                cause = playbackExitedCause.toInterstitialEndedCause(),
                                errorData = data,
                            ),
                        )
                    }
                    else -> Timber.e(adError.exception, "Exception occurred while playing $type")
                }
            } else {
                Timber.e(adError.exception, "Exception occurred while playing $type, and missing adQoEData.")
            }
        }
    }

    /**
     * The cause is always error. Ad assets are reported as an ad server error, while other types
     * map the failure's exception through the QoE error mapper.
     */
    private fun determinePlaybackEndedEventFor(type: PresentationType, error: AdError): Pair<PlaybackExitedCause, AdErrorData> {
        val playbackError = if (type == PresentationType.ad) {
            AdErrorName.adServerError
        } else {
            qoeErrorMapper.getAdPlaybackError(
                qoeErrorMapper.getBTMPException(error.exception),
            )
        }

        return PlaybackExitedCause.error to
            AdErrorData(
                errorName = playbackError,
                errorMessage = qoeErrorMapper.getFormattedMessage(error.exception),
            )
    }

    /**
     * Matches the tracked ad by pod placement and slot data rather than by indices. Promo entries
     * get an interstitial end with cause error. Every other type goes to adPlaybackEnded, which
     * only sends for ad-type data.
     */
    fun onAdPlaybackError(adPlaybackEndedEvent: AdPlaybackEndedEvent) {
        Timber.d("onAdPlaybackError adPlaybackEndedEvent $adPlaybackEndedEvent")
        val adQoEData = adDatas.find {
            adPlaybackEndedEvent.podPlacement == it.adPodPlacement &&
                adPlaybackEndedEvent.slotData == it.adSlotData
        }

        adPlaybackEndedEvent.errorData?.let {
            logNonFatal(it, adQoEData, getAdPodPlayheadPosition())
        }

        adQoEData?.let {
            val presentationType = it.derivePresentationType()
            when (presentationType) {
                PresentationType.promo -> interstitialPlaybackEnded(
                    adQoEData = adQoEData,
                    interstitialPlaybackEndedEvent = getInterstitialPlaybackEndedEvent(
                        adQoEData,
                        InterstitialEndedCause.error,
                        adPlaybackEndedEvent.errorData,
                    ),
                )
                else -> adPlaybackEnded(adQoEData, adPlaybackEndedEvent)
            }
        } ?: Timber.w("onAdPlaybackError() error occurred $adPlaybackEndedEvent, missing adQoEData")
    }

    /**
     * Only the error half of the pair is used. The request is ignored, and mapping or sending
     * failures are logged.
     */
    fun onBeaconError(data: Pair<AdServerRequest, AdErrorData>) {
        try {
            Timber.e("onBeaconError ${data.second}")
            adapter.onNonFatalPlaybackError(
                NonFatalPlaybackErrorEvent(
                    playbackError = qoeErrorMapper.mapAdError(data.second.errorName),
                    level = ErrorLevel.warn,
                    errorMessage = data.second.errorMessage,
                    applicationContext = ApplicationContext.ad,
                    metaData = getAdMetaData(),
                ),
            )
        } catch (e: Exception) {
            Timber.e(e, "Exception occurred while sending QoE event")
        }
    }

    /**
     * Reports a skip as an immediate forward seek start and end to position 0. Content promos get
     * skipGeneral and others get unknown. The insertion itself is not ended here, and metaData is
     * null when no data is found.
     */
    fun onSkipInsertion(insertionState: InsertionState) {
        val adQoEData = findAdQoEData(insertionState.adGroupIndex, insertionState.adIndexInAdGroup)

        val skipType = when (insertionState.type) {
            InsertionType.CONTENT_PROMO -> SkipType.skipGeneral
            else -> SkipType.unknown
        }

        val metaData = adQoEData?.toAdMetadata(adPodPlayheadPosition = getAdPodPlayheadPosition())
        Timber.d("onSkipped seek started&ended insertionState:$insertionState adQoEData:$adQoEData skipType:$skipType metadata:$metaData")

        adapter.onPlaybackSeekStarted(
            PlaybackSeekStartedEvent(
                seekCause = PlaybackSeekCause.skip,
                seekDirection = PlayerSeekDirection.forward,
                targetPosition = 0,
                targetContentId = null,
                metadata = metaData,
                skipType = skipType,
            ),
        )
        adapter.onPlaybackSeekEnded(
            PlaybackSeekEndedEvent(
                seekCause = PlaybackSeekCause.skip,
                seekDirection = PlayerSeekDirection.forward,
                targetPosition = 0,
                metadata = metaData,
                skipType = skipType,
            ),
        )
    }

    /**
     * MediaX end path. Missing indices become -1, and the default cause is playedToEnd.
     */
    fun onAllInsertionsEnded(insertionState: InsertionState) {
        Timber.v("onAllInsertionsEnded() $insertionState")

        onInsertionPlaybackEnded(
            adGroupIndex = insertionState.adGroupIndex ?: -1,
            adIndexInAdGroup = insertionState.adIndexInAdGroup ?: -1,
        )
    }

    fun onAdPodRequested(adPodRequestedEvent: AdPodRequestedEvent) {
        Timber.i("onAdPodRequested $adPodRequestedEvent")
        adapter.onAdPodRequested(adPodRequestedEvent)
    }

    fun onAdPodFetchedEvent(adPodFetchedEvent: AdPodFetchedEvent) {
        Timber.i("onAdPodFetched $adPodFetchedEvent")
        adapter.onAdPodFetched(adPodFetchedEvent)
        // Cached after forwarding, so later pod data and placement lookups use this fetch.
        this@AdQoEDelegate.adPodFetchedEvent = adPodFetchedEvent
    }

    fun onAdMultiVariantFetched(multiVariant: AssetVariantData.MultiVariant) {
        // Nothing is sent when the variant's session has no asset session at the asset's index.
        getAdMetaData(multiVariant)?.let {
            Timber.d("onAdMultiVariantFetched - assetId=${multiVariant.asset.id}")
            adapter.onAdMultivariantFetched(
                adRequest = multiVariant.request,
                metaData = it,
                presentationType = multiVariant.asset.derivePresentationType(),
            )
        }
    }

    /**
     * Sent only when the asset data is one of the three MediaX types and the metadata can be
     * built.
     */
    fun onAdVariantFetched(variant: AssetVariantData.Variant) {
        val sdkAsset = variant.assetData.toSDKAssetData()
        val adMetaData = getAdMetaData(variant)
        if (sdkAsset != null && adMetaData != null) {
            Timber.d("onAdVariantFetched - assetId=${variant.asset.id}")
            adapter.onAdVariantFetched(
                adRequest = variant.request,
                sdkAssetData = sdkAsset,
                metaData = adMetaData,
                presentationType = variant.asset.derivePresentationType(),
            )
        }
    }

    /**
     * Replacing the session does not clear adDatas. That happens in onContentResumed and onStop.
     */
    private fun onActiveInterstitialSessionChanged(interstitialSession: InterstitialSession?) {
        if (interstitialSession != null) Timber.i("interstitial session started")
        else Timber.i("interstitial session ended")

        this.interstitialSession = interstitialSession
    }

    /**
     * On return to content, reports a change to main presentation from the cached formats and the
     * player's current video format, then wipes all per-session state. This event carries no ad
     * metadata.
     */
    private fun onContentResumed() {
        val adAudioData = qoeDataComposer.getAdAudioData(
            format = audioFormat,
            audio = null,
        )

        val playlistAudioName = adAudioData?.playlistAudioName
        // An audio rendition is built only when the composed audio data has a playlist name.
        val audioRendition = if (adAudioData != null && playlistAudioName != null) {
            AudioRendition(
                playlistAudioName,
                adAudioData.playlistAudioLanguage,
                audioFormat?.toAudioRole(),
            )
        } else {
            null
        }
        val adVideoData = qoeDataComposer.getAdVideoData(videoPlayer.videoFormat, "")
        val subtitleData = qoeDataComposer.getSubtitleData(subtitleFormat)
        val presentationTypeChangedEvent = PresentationTypeChangedEvent(
            presentationType = PresentationType.main,
            averageVideoBitrate = qoeDataComposer.longValueOrDefault(
                adVideoData?.averageBitrate,
            ),
            currentVideoBitrate = qoeDataComposer.longValueOrDefault(
                adVideoData?.bitrate,
            ),
            currentAudioBitrate = qoeDataComposer.getAdAudioBitrate(audioFormat),
            currentAudioNumberOfChannels = adAudioData?.playlistAudioChannels,
            currentAudioCodecName = adAudioData?.playlistAudioCodec,
            audioRendition = audioRendition,
            subTitleRendition = subtitleData.toSubtitleRendition(),
            subtitlesEnabled = subtitleData.visible,
        )

        Timber.i("QoE onContentResumed presentationTypeChangedEvent $presentationTypeChangedEvent")

        adapter.onPresentationTypeChanged(presentationTypeChangedEvent)

        clearAdSession()
    }

    /**
     * Clears the QoE data and related data points of the current ad session.
     */
    private fun clearAdSession() {
        adDatas.clear()
        clearedAdDatas.clear()
        lastActiveAsset = null
        adPodFetchedEvent = null
        interstitialSession = null
    }

    /**
     * Playhead within the whole pod: the player's ad position plus the durations of every asset
     * ordered before the last active one. Example: adPosition 5 and earlier assets of duration 15
     * and 30 give 50. Without a last active asset or session, only the ad position counts.
     */
    private fun getAdPodPlayheadPosition(): Int {
        val positionInAdPod = videoPlayer.adPosition.toInt()
        val positionInPriorAssets =
            lastActiveAsset?.asset?.order?.let { order ->
                interstitialSession?.assetSessions?.filter { session -> session.asset.order < order }
                    ?.sumOf { session -> session.asset.duration }?.toInt()
            } ?: 0

        val adPodPlayheadPosition = positionInAdPod + positionInPriorAssets

        Timber.d("getAdPodPlayheadPosition() positionInSlot:$positionInAdPod position:$adPodPlayheadPosition")
        return adPodPlayheadPosition
    }

    /**
     * Only stored here. It is turned into an error cause and data at onStop.
     */
    private fun onHDMIDisconnected() {
        sessionEndingError = qoeErrorMapper.getBTMPException(HDMIDisconnectedException())
    }

    /**
     * Enriches the data with video, audio and subtitle details and stores it in adDatas. It then
     * fires a presentation-type change with playhead 0 and a start event for the type. Formats
     * from the media period win, and the player's video format or the cached audio format fill the
     * gaps.
     */
    private fun onInsertionPlaybackStarted(adQoEData: AdQoEData, videoFormat: Format?, audioFormat: Format?) {
        Timber.v("onInsertionPlaybackStarted adGroupIndex:${adQoEData.groupIndex}, adIndexInAdGroup:${adQoEData.indexInGroup}, $adQoEData videoFormat:$videoFormat audioFormat:$audioFormat")

        val adVideoData = qoeDataComposer.getAdVideoData(
            format = videoFormat ?: videoPlayer.videoFormat,
            videoRange = adQoEData.videoRange,
        )
        val adAudioData = qoeDataComposer.getAdAudioData(
            format = audioFormat ?: this@AdQoEDelegate.audioFormat,
            audio = adQoEData.contentPromoInsertionPointContent?.audio,
        )
        val subTitleData = qoeDataComposer.getSubtitleData(subtitleFormat)
        val adSubtitleData = subTitleData.toAdSubtitleData()

        adDatas.add(
            adQoEData.copy(
                adVideoData = adVideoData,
                adAudioData = adAudioData,
                adSubtitleData = adSubtitleData,
            ),
        )

        val presentationType = adQoEData.derivePresentationType()
        onPresentationTypeChanged(
            presentationType = presentationType,
            audioFormat = audioFormat ?: this@AdQoEDelegate.audioFormat,
            audioData = adAudioData,
            videoData = adVideoData,
            subtitleData = subTitleData,
            metaData = AdMetadata(
                adQoEData.adPodPlacement,
                adQoEData.adPodData,
                adQoEData.adSlotData,
                0,
            ),
        )

        when (presentationType) {
            // An ad start needs both video and audio data. Otherwise only a warning is logged,
            // though the entry stays tracked and can still end.
            PresentationType.ad -> {
                if (adVideoData != null && adAudioData != null) {
                    val adPlaybackStartedEvent = AdPlaybackStartedEvent(
                        podPlacement = adQoEData.adPodPlacement,
                        podData = adQoEData.adPodData,
                        slotData = adQoEData.adSlotData,
                        adVideoData = adVideoData,
                        adAudioData = adAudioData,
                        adSubtitleData = adSubtitleData,
                    )

                    Timber.i("onAdPlaybackStarted adGroupIndex:${adQoEData.groupIndex}, adIndexInAdGroup:${adQoEData.indexInGroup}, event: $adPlaybackStartedEvent")
                    adapter.onAdPlaybackStarted(adPlaybackStartedEvent)
                } else {
                    Timber.w("AdPlaybackStarted adGroupIndex:${adQoEData.groupIndex}, adIndexInAdGroup:${adQoEData.indexInGroup}, didn't fire because one of these are missing: adVideoData: $adVideoData adAudioData: $adAudioData")
                }
            }

            PresentationType.promo -> {
                // A promo start needs the auxiliary id. A missing duration is sent as -1.
                if (adQoEData.contentPromoInsertionPointContent?.auxId != null) {
                    val playbackStartedEvent = InterstitialPlaybackStartedEvent(
                        interstitialType = InterstitialType.promo,
                        interstitialPlacement = adQoEData.getInterstitialPlacement(),
                        insertionPointId = adQoEData.contentPromoInsertionPointContent.auxId!!,
                        interstitialDuration = adQoEData.contentPromoInsertionPointContent.duration ?: -1,
                        position = 0,
                    )

                    Timber.i("onInterstitialPlaybackStarted playbackStartedEvent $playbackStartedEvent")
                    adapter.onInterstitialPlaybackStarted(playbackStartedEvent)
                } else {
                    Timber.w("Missing SgaiVodInsertionPoint data for content promo started event ${adQoEData.contentPromoInsertionPointContent}")
                }
            }

            else -> {}
        }
    }

    /**
     * Logged at error level, unlike the warn level of recoverable and beacon errors. Missing data
     * falls back to default-constructed placement, pod and slot objects.
     */
    private fun logNonFatal(adErrorData: AdErrorData, adQoEData: AdQoEData?, playHead: Int) {
        val event = NonFatalPlaybackErrorEvent(
            playbackError = qoeErrorMapper.mapAdError(adErrorData.errorName),
            level = ErrorLevel.error,
            errorMessage = adErrorData.errorMessage,
            applicationContext = ApplicationContext.ad,
            metaData = AdMetadata(
                adQoEData?.adPodPlacement ?: AdPodPlacement(),
                adQoEData?.adPodData ?: AdPodData(),
                adQoEData?.adSlotData ?: AdSlotData(),
                playHead,
            ),
            presentationType = adQoEData.derivePresentationType(),
        )

        Timber.d("adPlaybackEnded nonFatalPlaybackErrorEvent $event")
        adapter.onNonFatalPlaybackError(event)
    }

    /**
     * Uses the default playedToEnd causes.
     */
    private fun maybeEndPreviousAd(adGroupIndex: Int, adIndexInAdGroup: Int) {
        onInsertionPlaybackEnded(adGroupIndex, adIndexInAdGroup)
    }

    /**
     * Ends the entry at the given indices. Ad data sends an ad end event built from the stored
     * media data. Promo data sends an interstitial end even without an auxiliary id. Any other
     * type is removed without an event.
     */
    private fun onInsertionPlaybackEnded(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        cause: Pair<PlaybackExitedCause, InterstitialEndedCause> = PlaybackExitedCause.playedToEnd to InterstitialEndedCause.playedToEnd,
    ) {
        Timber.v("onInsertionPlaybackEnded() adGroupIndex:$adGroupIndex, adIndexInAdGroup:$adIndexInAdGroup $cause")

        val adQoEData = findAdQoEData(adGroupIndex, adIndexInAdGroup)
        if (adQoEData != null) {
            val adErrorData = null // no error in normal ended behavior.
            when (val presentationType = adQoEData.derivePresentationType()) {
                PresentationType.ad -> {
                    val playbackEndedEvent = AdPlaybackEndedEvent(
                        podPlacement = adQoEData.adPodPlacement,
                        podData = adQoEData.adPodData,
                        slotData = adQoEData.adSlotData,
                        adVideoData = adQoEData.adVideoData,
                        adAudioData = adQoEData.adAudioData,
                        adSubtitleData = adQoEData.adSubtitleData,
                        cause = cause.first,
                        errorData = adErrorData,
                    )
                    Timber.d("adPlaybackEndedEvent $playbackEndedEvent")
                    adPlaybackEnded(
                        adQoEData,
                        playbackEndedEvent,
                    )
                }

                PresentationType.promo -> {
                    if (adQoEData.contentPromoInsertionPointContent?.auxId == null) {
                        Timber.w("Missing SgaiVodInsertionPoint data for content promo ended event ${adQoEData.contentPromoInsertionPointContent}")
                    }
                    val interstitialPlaybackEndedEvent = getInterstitialPlaybackEndedEvent(
                        adQoEData,
                        cause.second,
                        adErrorData,
                    )
                    Timber.d("interstitialPlaybackEndedEvent $interstitialPlaybackEndedEvent")
                    interstitialPlaybackEnded(
                        adQoEData,
                        interstitialPlaybackEndedEvent,
                    )
                }
                else -> {
                    Timber.d("removeCompletedAdDQoEData type:$presentationType")
                    removeCompletedAdDQoEData(adQoEData)
                }
            }
        } else {
            // No warning for content positions (-1) or for pairs already ended on another path.
            // For example, an ad ended by onAdPlaybackError and then passed by a discontinuity
            // stays silent.
            if (adGroupIndex != -1 && adIndexInAdGroup != -1 && !clearedAdDatas.contains(adGroupIndex to adIndexInAdGroup)) {
                Timber.w("onInsertionPlaybackEnded no adQoEData found for previous ad adGroupIndex:$adGroupIndex, adIndexInAdGroup:$adIndexInAdGroup")
            }
        }
    }

    /**
     * Falls back to data built from the active interstitial session when no tracked data matches.
     */
    private fun findAdQoEData(adGroupIndex: Int?, adIndexInAdGroup: Int?): AdQoEData? =
        adDatas.find { it.groupIndex == adGroupIndex && it.indexInGroup == adIndexInAdGroup }
            ?: adIndexInAdGroup?.let { index ->
                interstitialSession?.let { interstitialSession ->
                    interstitialSession.getAssetSession(index)?.let {
                        // Fallback data is built fresh and lacks media details. It needs both an
                        // index and an active session.
                        getFallbackAdQoEData(interstitialSession, it)
                    }
                }
            }

    /**
     * Builds data from the session alone. The group comes from the injected groupIndex function
     * and the index from the asset. It has an empty video range and none of the video, audio or
     * subtitle data added at start.
     */
    private fun getFallbackAdQoEData(
        interstitialSession: InterstitialSession,
        assetSession: AssetSession,
    ): AdQoEData = AdQoEData(
        groupIndex = groupIndex(interstitialSession),
        indexInGroup = assetSession.asset.index,
        adKind = assetSession.asset.adKind,
        cardType = assetSession.asset.cardType,
        videoRange = "",
        adPodPlacement = interstitialSession.getAdPodPlacement(adPodFetchedEvent),
        adPodData = interstitialSession.getAdPodData(adPodFetchedEvent),
        adSlotData = assetSession.asset.getAdSlotData(),
    )

    private fun adPlaybackEnded(adQoEData: AdQoEData, adPlaybackEndedEvent: AdPlaybackEndedEvent, presentationTypeOverride: PresentationType? = null) {
        Timber.v("adPlaybackEnded adQoEData:$adQoEData event: $adPlaybackEndedEvent, presentationTypeOverride:$presentationTypeOverride")

        // Untracked data means the end was already reported or the start was never recorded, so
        // nothing is removed or sent.
        val adQoEDataIsActive = adDatas.contains(adQoEData)

        if (!adQoEDataIsActive) return

        // Removal happens even when the event is not sent below, so non-ad entries passed here are
        // still cleared.
        removeCompletedAdDQoEData(adQoEData)

        if ((presentationTypeOverride ?: adQoEData.derivePresentationType()) == PresentationType.ad) {
            Timber.i("adPlaybackEnded adGroupIndex:${adQoEData.groupIndex}, adIndexInAdGroup:${adQoEData.indexInGroup}, event: $adPlaybackEndedEvent, presentationTypeOverride:$presentationTypeOverride")

            adapter.onAdPlaybackEnded(adPlaybackEndedEvent)
        }
    }

    /**
     * Unlike adPlaybackEnded, there is no tracked check. The event is always sent, and removal is
     * a no-op for untracked data.
     */
    private fun interstitialPlaybackEnded(adQoEData: AdQoEData, interstitialPlaybackEndedEvent: InterstitialPlaybackEndedEvent) {
        Timber.v("interstitialPlaybackEnded adGroupIndex:${adQoEData.groupIndex}, adIndexInAdGroup:${adQoEData.indexInGroup} event:$interstitialPlaybackEndedEvent")
        removeCompletedAdDQoEData(adQoEData)
        adapter.onInterstitialPlaybackEnded(interstitialPlaybackEndedEvent)
    }

    private fun removeCompletedAdDQoEData(adQoEData: AdQoEData) {
        Timber.v("removeCompletedAdDQoEData() $adQoEData")
        // The pair is recorded only when an entry was actually removed.
        if (adDatas.remove(adQoEData)) {
            clearedAdDatas.add(adQoEData.groupIndex to adQoEData.indexInGroup)
        }
    }

    /**
     * Returns null when there is no active interstitial session or no asset session for the index.
     */
    private fun getPlaybackEndedWithoutPreviousData(adIndexInAdGroup: Int): Pair<*, PresentationType>? {
        return interstitialSession?.let activeInterstitial@{ activeInterstitial ->
            activeInterstitial.getAssetSession(adIndexInAdGroup)?.let assetSession@{ assetSession ->
                val presentationType = assetSession.asset.derivePresentationType()
                when (presentationType) {
                    PresentationType.ad -> {
                        getAdPlaybackEnded(activeInterstitial, assetSession) to presentationType
                    }

                    PresentationType.promo -> {
                        // The group index comes from the injected function, not from the failed
                        // ad.
                        findAdQoEData(groupIndex(activeInterstitial), adIndexInAdGroup)?.let { adQoEData ->
                            val playbackEndedEvent = getInterstitialPlaybackEndedEvent(
                                adQoEData,
                                InterstitialEndedCause.playedToEnd,
                                errorData = null,
                            )
                            playbackEndedEvent to presentationType
                        }
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Builds the ad metadata for the active interstitial session and the last active asset.
     */
    private fun getAdMetaData() =
        interstitialSession?.let activeInterstitial@{ activeInterstitial ->
            lastActiveAsset?.let {
                // Built only when both the active session and a last active asset exist, otherwise
                // null.
                AdMetadata(
                    activeInterstitial.getAdPodPlacement(adPodFetchedEvent),
                    activeInterstitial.getAdPodData(adPodFetchedEvent),
                    it.asset.getAdSlotData(),
                    getAdPodPlayheadPosition(),
                )
            }
        }

    /**
     * Uses the variant's own session and asset index rather than the active session. The playhead
     * still comes from the active state.
     */
    private fun getAdMetaData(assetVariantData: AssetVariantData): AdMetadata? =
        assetVariantData.interstitialSession.getAssetSession(assetVariantData.asset.index)?.let {
            AdMetadata(
                assetVariantData.interstitialSession.getAdPodPlacement(adPodFetchedEvent),
                assetVariantData.interstitialSession.getAdPodData(adPodFetchedEvent),
                it.asset.getAdSlotData(),
                getAdPodPlayheadPosition(),
            )
        }

    /**
     * Pod and slot data come from the session. Media details come from the tracked entry or the
     * fallback. The cause is playedToEnd, and callers copy the event to change it.
     */
    private fun getAdPlaybackEnded(interstitialSession: InterstitialSession, assetSession: AssetSession) =
        findAdQoEData(interstitialSession, assetSession).let {
            val adPlaybackEnded = AdPlaybackEndedEvent(
                podPlacement = interstitialSession.getAdPodPlacement(adPodFetchedEvent),
                podData = interstitialSession.getAdPodData(adPodFetchedEvent),
                slotData = assetSession.asset.getAdSlotData(),
                adVideoData = it.adVideoData,
                adAudioData = it.adAudioData,
                adSubtitleData = it.adSubtitleData,
                cause = PlaybackExitedCause.playedToEnd,
                errorData = null,
            )
            Timber.d("QoE adPlaybackEndedEvent $adPlaybackEnded")
            adPlaybackEnded
        }

    /**
     * Never null: with no tracked match it builds fallback data from the session.
     */
    private fun findAdQoEData(interstitialSession: InterstitialSession, assetSession: AssetSession) =
        adDatas
            .find { it.groupIndex == groupIndex(interstitialSession) && it.indexInGroup == assetSession.asset.index }
            ?: getFallbackAdQoEData(interstitialSession, assetSession)

    /**
     * Fires a presentation type changed event with the current video, audio and subtitle data.
     */
    private fun onPresentationTypeChanged(
        presentationType: PresentationType,
        audioFormat: Format?,
        audioData: AdAudioData?,
        videoData: AdVideoData?,
        subtitleData: SubtitleData?,
        metaData: AdMetadata,
    ) {
        val presentationTypeChangedEvent = PresentationTypeChangedEvent(
            presentationType = presentationType,
            averageVideoBitrate = videoData?.averageBitrate ?: PRESENTATION_TYPE_CHANGED_DEFAULT_BITRATE,
            currentVideoBitrate = videoData?.bitrate ?: PRESENTATION_TYPE_CHANGED_DEFAULT_BITRATE,
            currentAudioBitrate = qoeDataComposer.getAdAudioBitrate(audioFormat),
            currentAudioNumberOfChannels = audioData?.playlistAudioChannels,
            currentAudioCodecName = audioData?.playlistAudioCodec,
            audioRendition = audioData?.toRendition(audioFormat?.toAudioRole()),
            subTitleRendition = subtitleData?.toSubtitleRendition(),
            subtitlesEnabled = subtitleData?.visible,
            metaData = metaData,
        )
        Timber.i("onPresentationTypeChanged presentationTypeChangedEvent $presentationTypeChangedEvent")
        adapter.onPresentationTypeChanged(presentationTypeChangedEvent)
    }

    /**
     * A missing auxiliary id becomes an empty string and a missing duration becomes 0, unlike the
     * -1 used at start. The position is the current pod playhead.
     */
    private fun getInterstitialPlaybackEndedEvent(
        adQoEData: AdQoEData,
        cause: InterstitialEndedCause = InterstitialEndedCause.playedToEnd,
        errorData: AdErrorData? = null,
    ): InterstitialPlaybackEndedEvent {
        return InterstitialPlaybackEndedEvent(
            interstitialType = InterstitialType.promo,
            interstitialPlacement = adQoEData.getInterstitialPlacement(),
            insertionPointId = adQoEData.contentPromoInsertionPointContent?.auxId ?: "",
            duration = adQoEData.contentPromoInsertionPointContent?.duration ?: 0,
            position = getAdPodPlayheadPosition(),
            cause = cause,
            errorData = errorData,
        )
    }

    /**
     * Ends the active insertion's QoE tracking when the activity stops, then clears the ad session.
     */
    fun onStop(activity: Activity) {
        // A configuration change such as rotation skips both the end event and the clearing, so
        // tracking carries over to the recreated activity.
        if (activity.isChangingConfigurations) return

        // An end is reported only when a session and a last active asset both exist. The session
        // is cleared in every other case except a configuration change.
        interstitialSession?.let { activeInterstitial ->
            Timber.d("onLifecycleStop activeInterstitial $activeInterstitial")
            lastActiveAsset?.let { asset ->
                val exitedCause = playbackExitedCause(activity)
                val presentationType = asset.asset.derivePresentationType()
                // Error data is attached only when an HDMI disconnect has been recorded for this
                // playback.
                val errorData = sessionEndingError?.let {
                    AdErrorData(
                        errorName = qoeErrorMapper.getAdPlaybackError(it),
                        errorMessage = qoeErrorMapper.getFormattedMessage(it),
                    )
                }
                // Fallback data sent to adPlaybackEnded is dropped, while the promo branch sends
                // its event regardless.
                val adQoeData = findAdQoEData(activeInterstitial, asset)

                when (presentationType) {
                    PresentationType.ad -> {
                        val adPlaybackEndedEvent = getAdPlaybackEnded(activeInterstitial, asset).copy(
                            cause = exitedCause,
                            errorData = errorData,
                        )

                        Timber.d("onLifecycleStop cause $exitedCause adPlaybackEndedEvent $adPlaybackEndedEvent")
                        adPlaybackEnded(
                            adQoEData = adQoeData,
                            adPlaybackEndedEvent = adPlaybackEndedEvent,
                        )
                    }

                    PresentationType.promo -> {
                        val interstitialCause = exitedCause.toInterstitialEndedCause()
                        val playbackEndedEvent = getInterstitialPlaybackEndedEvent(
                            adQoeData,
                            interstitialCause,
                        ).copy(errorData = errorData)

                        Timber.d("onLifecycleStop cause $interstitialCause adPlaybackEndedEvent $playbackEndedEvent")
                        interstitialPlaybackEnded(
                            adQoEData = adQoeData,
                            interstitialPlaybackEndedEvent = playbackEndedEvent,
                        )
                    }
                    else -> { }
                }
            }
        }
        // Ad state is cleared even when no end event was sent.
        clearAdSession()
    }

    override fun onLifecycleResume() {
        // Coming back to the foreground resets the flag so a later stop is classified afresh.
        userLeaveHintFired = false
    }

    override fun onUserLeaveHint() {
        // Set when the user leaves the app, for example with the home button, before the activity
        // stops.
        userLeaveHintFired = true
    }

    /**
     * Example: a recorded HDMI error gives error. Finishing without a leave hint, as with back,
     * gives user. Pressing home (leave hint) or stopping without finishing gives
     * applicationBackground.
     */
    private fun playbackExitedCause(activity: Activity): PlaybackExitedCause =
        if (sessionEndingError != null) {
            PlaybackExitedCause.error
        } else {
            if (activity.isFinishing && !userLeaveHintFired) {
                PlaybackExitedCause.user
            } else {
                PlaybackExitedCause.applicationBackground
            }
        }

    /**
     * Hooks the owner's lifecycle stop to onStop with the view's activity.
     */
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        owner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    this@AdQoEDelegate.onStop(playerView.activity)
                }
            },
        )
    }

    /**
     * Media3 role flags for audio description of video or of music and sound mark a track as
     * descriptive.
     */
    private fun isDescriptive(format: Format) =
        format.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0 ||
            format.roleFlags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND != 0

    /**
     * Descriptive tracks map to NARRATION and all others to PRIMARY.
     */
    private fun Format.toAudioRole(): AudioRole =
        if (isDescriptive(this)) {
            AudioRole.NARRATION
        } else {
            AudioRole.PRIMARY
        }

    /**
     * Copies the MediaX video, audio or subtitle fields into the matching SDK asset type. Any
     * other asset data gives null, so no variant event is sent.
     */
    private fun AssetData.toSDKAssetData(): SDKAssetData? =
        when (this) {
            is MediaXVideoAssetData -> {
                SDKAssetData.SDKVideoAssetData(
                    codec = codec,
                    range = range,
                    bitrate = bitrate,
                    averageBitrate = averageBitrate,
                    resolution = resolution,
                    frameRate = frameRate,
                )
            }

            is MediaXAudioAssetData -> {
                SDKAssetData.SDKAudioAssetData(
                    channels = channels,
                    codec = codec,
                    language = language,
                    name = name,
                )
            }

            is MediaXSubtitleAssetData -> SDKAssetData.SDKSubtitleAssetData(
                language = language,
                name = name,
            )

            else -> null
        }

    private companion object {
        /**
         * Sent as the video bitrates when a presentation change has no video data.
         */
        const val PRESENTATION_TYPE_CHANGED_DEFAULT_BITRATE = 0L
    }
}

/**
 * Only a BTMPException for which isDxcSimIdCreativeException holds is treated as an ad. Everything
 * else is unknown.
 */
internal fun Throwable.deriveDefaultPresentationType(): PresentationType {
    val exception = this as? BTMPException ?: return PresentationType.unknown
    return if (exception.isDxcSimIdCreativeException()) {
        PresentationType.ad
    } else {
        PresentationType.unknown
    }
}

/**
 * One-to-one mapping of ad exit causes to interstitial end causes. The when has no else, so a new
 * PlaybackExitedCause value must be added here to compile.
 */
internal fun PlaybackExitedCause.toInterstitialEndedCause() = when (this) {
    PlaybackExitedCause.applicationExit -> InterstitialEndedCause.applicationExit
    PlaybackExitedCause.applicationBackground -> InterstitialEndedCause.applicationBackground
    PlaybackExitedCause.user -> InterstitialEndedCause.user
    PlaybackExitedCause.playedToEnd -> InterstitialEndedCause.playedToEnd
    PlaybackExitedCause.error -> InterstitialEndedCause.error
}

/**
 * Builds a rendition from the playlist name and language with the caller's role, which may be
 * null.
 */
internal fun AdAudioData.toRendition(role: AudioRole?) =
    AudioRendition(playlistAudioName, playlistAudioLanguage, role)
