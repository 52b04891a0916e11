/*
 * Turns playback-end callbacks and buffered snapshot data into QoE telemetry events.
 * onPlaybackEndedEvent picks a QoePlaybackError for the failure. When a Throwable is present it
 * emits an error event first, then always emits an "ended" playback event, and finally drains the
 * snapshot buffer. Every builder goes through onQoEEvent, which runs qoeEventUpdater.prepareEvent
 * and then either sends MessageData payloads on a private coroutine scope or wraps the payload in
 * a dust envelope and enqueues it on qoeEventBuffer. postSnapshotEventData is the
 * SnapshotEventBufferListener callback, and it enqueues snapshot payloads directly into that same
 * buffer.
 */
package com.jalnovo.sdk.internal.media

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.media.qoe.SnapshotEventBuffer
import com.jalnovo.sdk.internal.media.qoe.SnapshotEventBufferListener
import com.jalnovo.sdk.internal.media.qoe.adInsertionType
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.updateDustDevice
import com.jalnovo.sdk.media.AnalyticsEvent
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackEndCause
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter.AnalyticsMetadata
import com.jalnovo.sdk.media.adapters.AnalyticsPlaybackEventListener
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.ErrorEventData
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.ErrorSource
import com.jalnovo.sdk.media.qoe.PlaybackActivity
import com.jalnovo.sdk.media.qoe.PlaybackSnapshotEventData
import com.jalnovo.sdk.media.qoe.ProductType
import com.jalnovo.sdk.media.qoe.QOEEventFactory
import com.jalnovo.sdk.media.qoe.QOEEventUpdater
import com.jalnovo.sdk.media.qoe.QOEEvents
import com.jalnovo.sdk.media.qoe.QoEConditions
import com.jalnovo.sdk.media.qoe.QoEEventDataBuilder
import com.jalnovo.sdk.media.qoe.QoEPlaybackMetrics
import com.jalnovo.sdk.media.qoe.QoePlaybackError
import com.jalnovo.sdk.media.qoe.dispatchQoXEventWhenAllowed
import com.jalnovo.sdk.service.NotFoundException
import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.Types
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Serves as both the adapter-facing playback listener and the snapshot buffer's listener, so
 * playback events and snapshot data share one qoeEventBuffer.
 */
class DefaultAnalyticsPlaybackEventListener(
    private val baseDustData: BaseDustClientData,
    private val errorManager: ErrorManager,
    private val qoeEventUpdater: QOEEventUpdater,
    private val qoeEventBuffer: EventBuffer,
    private val snapshotEventBuffer: SnapshotEventBuffer,
    private val eventsSdk: EventsSdk,
    private val dispatcher: CoroutineDispatcher
) : AnalyticsPlaybackEventListener, SnapshotEventBufferListener {

    /**
     * Scope with its own Job on the injected dispatcher, so MessageData sends run asynchronously
     * and the caller of onQoEEvent never waits for them.
     */
    private val pqoeEventSendingScope =
        CoroutineScope(Job() + dispatcher)

    /**
     * Skips QoE events when playbackSessionId is null, but still drains the snapshot buffer
     * whenever playbackContext is non-null.
     */
    override fun onPlaybackEndedEvent(
        playbackSessionId: String?,
        playhead: Long,
        cause: PlaybackEndCause?,
        errorSource: ErrorSource,
        error: Throwable?,
        defaultPlaybackError: PlaybackError?,
        errorDetail: String?,
        errorMessage: String?,
        cdnRequestedTrail: List<String>?,
        cdnFailedTrail: List<String>?,
        cdnFallbackCount: Int,
        mediaItem: MediaItem?,
        analyticsMetadata: AnalyticsMetadata?,
        segmentPosition: Long?,
        liveLatencyAmount: Long?,
        playbackContext: PlaybackContext?,
        networkType: NetworkType?,
        adMetadata: AdMetadata?,
        applicationContext: ApplicationContext,
        maxAttainedBitrate: Int
    ) {
        playbackSessionId?.let {
            dispatchQoXEventWhenAllowed(mediaItem = mediaItem) {
                // Cached error cases are looked up only for a ServiceException. Any other
                // Throwable, or none, leaves matchingErrorCases null.
                val serviceException = error as? ServiceException
                val matchingErrorCases = serviceException?.let {
                    errorManager.getCachedMatchingCases(serviceException)
                }
                val matchingErrorCase = matchingErrorCases?.firstOrNull()
                // Priority is first matching case, then defaultPlaybackError, then unknown. A
                // matched case name missing from toQoEPlaybackError's table yields unknown and
                // does not fall back to the default. Example: a ServiceException whose first case
                // is "streamConcurrencyViolation" gives concurrency even if defaultPlaybackError
                // is set.
                val playbackError = if (matchingErrorCase == null) {
                    defaultPlaybackError?.let {
                        QOEEventFactory.toQoEPlaybackError(defaultPlaybackError)
                    } ?: QoePlaybackError.unknown
                } else {
                    toQoEPlaybackError(matchingErrorCase)
                }
                // The error event is built only for a real Throwable and is dispatched before the
                // ended event. It uses onQoEEvent's default flush argument, while the ended event
                // passes true.
                error?.let {
                    // Product type falls back to vod when there is no playbackContext, which
                    // affects the live-content and ad-data conditions inside
                    // getErrorBuilderForEndedEvent.
                    onQoEEvent(
                        getErrorBuilderForEndedEvent(
                            playbackSessionId,
                            mediaItem,
                            analyticsMetadata,
                            playhead,
                            applicationContext,
                            playbackContext?.productType ?: ProductType.vod,
                            cdnRequestedTrail,
                            errorSource,
                            error,
                            playbackError,
                            matchingErrorCases,
                            errorMessage,
                            segmentPosition,
                            liveLatencyAmount,
                            adMetadata,
                            maxAttainedBitrate,
                            playbackContext?.playbackIntent
                        )
                    )
                }
                // The ended event takes segment position and live latency from analyticsMetadata,
                // whereas the error event uses the separate segmentPosition and liveLatencyAmount
                // parameters. Missing cause and CDN values become the strings "unknown" and
                // "null", and isCdnFallback is true for any count above zero, for example 2.
                onQoEEvent(
                    QOEEventFactory.createPlaybackEventBuilder(
                        playbackSessionId,
                        PlaybackActivity.ended,
                        mediaItem,
                        QoEPlaybackMetrics(
                            playhead = playhead,
                            adMetadata = adMetadata,
                            segmentPosition = analyticsMetadata?.segmentPosition,
                            liveLatencyAmount = analyticsMetadata?.liveLatencyAmount
                        ),
                        playbackContext,
                        analyticsMetadata,
                        networkType
                    ).cause(cause?.toString() ?: "unknown")
                        .cdnFailedTrail(cdnFailedTrail ?: emptyList())
                        .cdnFallbackCount(cdnFallbackCount)
                        .cdnRequestedTrail(cdnRequestedTrail ?: emptyList())
                        .isCdnFallback(cdnFallbackCount > 0)
                        .cdnVendor(
                            (mediaItem?.defaultPlaylist
                                ?.getTrackingDataForActiveSource(MediaAnalyticsKey.qos, true)
                                ?.get("cdnVendor") as? String)
                                ?: "null"
                        ).cdnWithOrigin(
                            (mediaItem?.defaultPlaylist
                                ?.getTrackingDataForActiveSource(MediaAnalyticsKey.qos, true)
                                ?.get("cdnWithOrigin") as? String)
                                ?: "null"
                        )
                        .maxAttainedBitrate(maxAttainedBitrate)
                        .apply {
                            // Error fields go on the ended event only with a Throwable. The detail
                            // prefers errorDetail and otherwise takes the message cut to 128
                            // characters, so a 300-character message keeps its first 128.
                            error?.let {
                                playbackError(playbackError)
                                playbackErrorDetail(errorDetail ?: error.message?.take(128))
                            }
                        },
                    true
                )
            }
        }
        // Runs after the QoE dispatch block, so a snapshot drain follows the ended and error
        // events for the same call.
        playbackContext?.let {
            snapshotEventBuffer.drain(
                playbackContext,
                true,
                analyticsMetadata?.programBoundaryInfoBlock
            )
        }
    }

    override fun onQoEEvent(
        eventBuilder: QoEEventDataBuilder,
        flushBuffer: Boolean
    ) {
        // A null result from prepareEvent drops the event silently. Otherwise the pair supplies
        // the final payload and the type used later for buffer serialization.
        qoeEventUpdater.prepareEvent(eventBuilder)?.let { (qoeEvent, eventType) ->
            val urn = QOEEvents.getUrn(qoeEvent)
            // MessageData payloads bypass the dust envelope and qoeEventBuffer entirely, and they
            // go through eventsSdk.
            if (qoeEvent is MessageData) {
                pqoeEventSendingScope.launch {
                    try {
                        // Uses a fixed message type. When flushBuffer is set, every queued message
                        // of that type is sent right after this one.
                        eventsSdk.sendMessage(
                            messageData = qoeEvent,
                            messageType = "urn:pqoe:default",
                            capabilities = null
                        )
                        if (flushBuffer) {
                            eventsSdk.sendAllMessagesImmediately(
                                listOf("urn:pqoe:default")
                            )
                        }
                    } catch (e: CancellationException) {
                        // Rethrows cancellation so cancelling the scope still stops the coroutine,
                        // while the next catch swallows every other failure.
                        throw e
                    } catch (e: Throwable) {
                        // Sending failures are ignored
                    }
                }
                // Returns early so a MessageData event is never also enqueued as a dust event.
                return
            }
            // Each enqueued event gets a fresh random UUID. The shared base dust data is adjusted
            // with the builder's platformId, and flushBufferWhenEnqueued forwards the caller's
            // flush request.
            qoeEventBuffer.enqueue(
                event = AnalyticsEvent(
                    data = DefaultDustClientData.create(
                        eventId = UUID.randomUUID(),
                        eventName = urn,
                        eventUrn = "urn:fentatia:dust:bamsdk:event:qoe",
                        payload = qoeEvent,
                        baseDustClientData = updateDustDevice(
                            baseDustData,
                            eventBuilder.platformId
                        )
                    )
                ),
                eventType = eventType,
                flushBufferWhenEnqueued = flushBuffer
            )
        }
    }

    /**
     * Snapshot data skips prepareEvent and the MessageData branch. It always goes to
     * qoeEventBuffer and passes no flush flag.
     */
    override fun postSnapshotEventData(playbackSnapshotEventData: PlaybackSnapshotEventData) {
        val urn = QOEEvents.getUrn(playbackSnapshotEventData)
        // Builds the Moshi generic type DefaultDustClientData<PlaybackSnapshotEventData>, which
        // onQoEEvent gets from prepareEvent instead.
        val eventType = Types.newParameterizedType(DefaultDustClientData::class.java, PlaybackSnapshotEventData::class.java)
        qoeEventBuffer.enqueue(
            event = AnalyticsEvent(
                data = DefaultDustClientData.create(
                    eventId = UUID.randomUUID(),
                    eventName = urn,
                    eventUrn = "urn:fentatia:dust:bamsdk:event:qoe",
                    payload = playbackSnapshotEventData,
                    baseDustClientData = updateDustDevice(baseDustData, playbackSnapshotEventData.platformId)
                )
            ),
            eventType = eventType
        )
    }

    /**
     * Always marks the error as fatal with level error. The CDN is the last requested entry or the
     * string "null", and the instance id is the ServiceException's transactionId or else a new
     * random UUID. The first matching case becomes the localization key, and the first of the
     * ServiceException's errors becomes the underlying SDK error.
     */
    @Throws(NotFoundException::class)
    fun getErrorBuilderForEndedEvent(
        playbackSessionId: String,
        mediaItem: MediaItem?,
        analyticsMetadata: AnalyticsMetadata?,
        playhead: Long,
        applicationContext: ApplicationContext,
        productType: ProductType?,
        cdnRequestedTrail: List<String>?,
        errorSource: ErrorSource,
        error: Throwable,
        playbackError: QoePlaybackError,
        errorCaseMatches: Sequence<String>?,
        errorMessage: String?,
        segmentPosition: Long?,
        liveLatencyAmount: Long?,
        adMetadata: AdMetadata?,
        maxAttainedBitrate: Int,
        playbackIntent: PlaybackIntent?
    ): ErrorEventData.Builder =
        QOEEventFactory.createPlaybackErrorEventBuilder(
            id = playbackSessionId,
            mediaItem = mediaItem,
            analyticsMetadata = analyticsMetadata,
            playhead = playhead,
            networkType = analyticsMetadata?.networkType,
            applicationContext = applicationContext,
            productType = productType,
            cdn = cdnRequestedTrail?.lastOrNull() ?: "null",
            errorSource = errorSource,
            isFatalError = true,
            instanceId = (error as? ServiceException)?.transactionId?.toString() ?: UUID.randomUUID().toString(),
            errorLevel = ErrorLevel.error,
            error = playbackError,
            maxAttainedBitrate = maxAttainedBitrate
        ).playbackIntent(playbackIntent)
            .videoAverageBitrate(QOEEventFactory.toQoELong(analyticsMetadata?.videoAverageBitrate))
            .errorLocalizationKey(errorCaseMatches?.firstOrNull())
            .underlyingSdkError((error as? ServiceException)?.errors?.firstOrNull())
            .errorMessage(errorMessage ?: error.message?.take(128))
            .apply {
                // Live-only fields are set only when liveContentCondition accepts the application
                // context and product type. A missing segment position is then sent as 0.
                if (QoEConditions.liveContentCondition(
                        applicationContext,
                        productType
                    )
                ) {
                    segmentPosition(segmentPosition ?: 0L)
                    liveLatencyAmount(QOEEventFactory.toQoELong(liveLatencyAmount))
                }
                // Ad data is appended when errorAdDataCondition holds for the application context
                // and the media item's ad insertion type.
                QOEEventFactory.appendAdDataWhenRequired(
                    this,
                    adMetadata,
                    QoEConditions.errorAdDataCondition(
                        applicationContext,
                        mediaItem.adInsertionType
                    )
                )
            }

    /**
     * Maps service error case names onto QoE error values, and several names differ from their
     * targets. For example, "kidsModeEnabled" becomes pcon, "rejected" becomes drmOther, and both
     * age-verification cases share ageNotVerified. Null or unlisted names give unknown.
     */
    private fun toQoEPlaybackError(errorCase: String?) = when (errorCase) {
        "upgradeRequired" -> QoePlaybackError.upgradeRequired
        "requestBlocked" -> QoePlaybackError.requestBlocked
        "ageNotVerified", "ageNotVerifiedKr" -> QoePlaybackError.ageNotVerified
        "notEntitled" -> QoePlaybackError.notEntitled
        "authenticationExpired" -> QoePlaybackError.authenticationExpired
        "locationNotAllowed" -> QoePlaybackError.locationNotAllowed
        "loginRequired" -> QoePlaybackError.loginRequired
        "networkConnectionError" -> QoePlaybackError.networkFailure
        "mediaUnavailable" -> QoePlaybackError.contentNotAvailable
        "userProfileNotFound" -> QoePlaybackError.profileMissing
        "blackout" -> QoePlaybackError.blackout
        "parentalControlsRestricted" -> QoePlaybackError.parentalControlsRestricted
        "rejected" -> QoePlaybackError.drmOther
        "locationAcquisitionError" -> QoePlaybackError.locationAcquisitionError
        "profilePinMissing" -> QoePlaybackError.profilePinMissing
        "requestTemporarilyBlocked" -> QoePlaybackError.requestTemporarilyBlocked
        "streamConcurrencyViolation" -> QoePlaybackError.concurrency
        "profilePersonalInfoMissing" -> QoePlaybackError.profilePersonalInfoMissing
        "temporarilyUnavailable" -> QoePlaybackError.temporarilyUnavailable
        "downgrade" -> QoePlaybackError.drmSecurityLevel
        "unexpectedError" -> QoePlaybackError.serviceError
        "temporarilyThrottled" -> QoePlaybackError.temporarilyThrottled
        "authorizationExpired" -> QoePlaybackError.authorizationExpired
        "offlineLicenseExpired" -> QoePlaybackError.drmExpiredLicense
        "pinExpired" -> QoePlaybackError.pinExpired
        "gdprConsentConflict" -> QoePlaybackError.gdprConsentConflict
        "kidsModeEnabled" -> QoePlaybackError.pcon
        else -> QoePlaybackError.unknown
    }
}
