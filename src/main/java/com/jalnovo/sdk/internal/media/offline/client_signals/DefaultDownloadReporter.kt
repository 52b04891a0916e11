/*
 * Turns download status updates into client-signal events and sends them through the telemetry
 * manager. The constructor subscribes to the status broadcaster, so each update goes to report,
 * which loads the stored media and picks a report function by the new status. Each media keeps its
 * last reported state in storage. That state decides whether a request, resume or retry is
 * reported, and it stops the same event from being sent twice.
 */
package com.jalnovo.sdk.internal.media.offline.client_signals

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.media.ExoCachedMedia
import com.jalnovo.sdk.internal.media.offline.MediaStorage
import com.jalnovo.sdk.internal.plugin.LoggingApiExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.logging.AnalyticsProvider
import com.jalnovo.sdk.logging.DefaultMonotonicTimestampProvider
import com.jalnovo.sdk.media.offline.DownloadStatus
import com.jalnovo.sdk.media.offline.DownloadStatusUpdate
import com.jalnovo.sdk.media.offline.client_signals.DownloadCompleted
import com.jalnovo.sdk.media.offline.client_signals.DownloadDeleted
import com.jalnovo.sdk.media.offline.client_signals.DownloadEvent
import com.jalnovo.sdk.media.offline.client_signals.DownloadFailed
import com.jalnovo.sdk.media.offline.client_signals.DownloadPaused
import com.jalnovo.sdk.media.offline.client_signals.DownloadQualitySetting
import com.jalnovo.sdk.media.offline.client_signals.DownloadRequested
import com.jalnovo.sdk.media.offline.client_signals.DownloadResumed
import com.jalnovo.sdk.media.offline.client_signals.PauseReason
import com.jalnovo.sdk.media.offline.client_signals.ResumeReason
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import io.reactivex.subjects.PublishSubject
import java.util.NoSuchElementException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultDownloadReporter @Inject constructor(
    downloadStatusBroadcaster: PublishSubject<DownloadStatusUpdate>,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val mediaStorage: MediaStorage,
    private val configurationProvider: ConfigurationProvider,
    private val extensionInstanceProvider: ExtensionInstanceProvider
) : DownloadReporter {

    /**
     * Read once in init from the logging extension; null when that extension or its analytics
     * provider is missing, and then activitySessionId is always null.
     */
    private var analyticsProvider: AnalyticsProvider?
    private val telemetryManager: TelemetryManager? by lazy {
        // Resolved on first send; if the telemetry extension is missing this stays null, and
        // report still updates the stored state but sends nothing.
        extensionInstanceProvider.get(TelemetryManagerExtension::class.java)?.instance
    }

    init {
        // Errors from the broadcaster are logged through a fresh transaction rather than rethrown;
        // in RxJava an error ends the subscription, so later updates are not reported.
        downloadStatusBroadcaster.subscribe(
            { report(it) },
            { transactionProvider.get().log(this, "DownloadReporter", "report failed: $it") }
        )
        analyticsProvider = extensionInstanceProvider.get(LoggingApiExtension::class.java)?.instance?.analyticsProvider
    }

    /**
     * Returns null when the common properties lack this key or hold a value that is not a String.
     */
    private fun activitySessionId() = analyticsProvider?.commonProperties?.get("activitySessionId") as? String

    /**
     * Like the other report functions, this returns null only when the action info block is null;
     * report has already skipped blank blocks.
     */
    private fun reportCompleted(media: ExoCachedMedia): DownloadEvent? =
        media.request.actionInfoBlock?.let { actionInfoBlock ->
            DownloadCompleted(
                timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                aib = actionInfoBlock,
                activitySessionId = activitySessionId(),
                downloadSessionId = media.downloadSessionId,
                networks = media.networks
            )
        }

    private fun reportDeleted(media: ExoCachedMedia): DownloadEvent? =
        media.request.actionInfoBlock?.let { actionInfoBlock ->
            DownloadDeleted(
                timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                aib = actionInfoBlock,
                activitySessionId = activitySessionId(),
                downloadSessionId = media.downloadSessionId,
                deleteReason = media.deleteReason
            )
        }

    /**
     * The error comes from the stored media status, not the update, and falls back to "unknown"
     * when that status is not Failed or has no error.
     */
    private fun reportFailed(media: ExoCachedMedia): DownloadEvent? =
        media.request.actionInfoBlock?.let { actionInfoBlock ->
            DownloadFailed(
                timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                aib = actionInfoBlock,
                activitySessionId = activitySessionId(),
                downloadSessionId = media.downloadSessionId,
                networks = media.networks,
                error = (media.status as? DownloadStatus.Failed)?.error?.toEventError() ?: "unknown"
            )
        }

    /**
     * Interrupted and Paused both produce DownloadPaused; only the reason differs, other here and
     * userAction in reportPaused.
     */
    private fun reportInterrupted(media: ExoCachedMedia): DownloadEvent? =
        media.request.actionInfoBlock?.let { actionInfoBlock ->
            DownloadPaused(
                timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                aib = actionInfoBlock,
                activitySessionId = activitySessionId(),
                downloadSessionId = media.downloadSessionId,
                pauseReason = PauseReason.other
            )
        }

    private fun reportPaused(media: ExoCachedMedia): DownloadEvent? =
        media.request.actionInfoBlock?.let { actionInfoBlock ->
            DownloadPaused(
                timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                aib = actionInfoBlock,
                activitySessionId = activitySessionId(),
                downloadSessionId = media.downloadSessionId,
                pauseReason = PauseReason.userAction
            )
        }

    /**
     * A blank last reported state means nothing was sent yet for this media, so a new download
     * session id is set on the media before the event is built. If the last sent event was a
     * failure, the request becomes a retry; any other earlier state returns null, so a repeated
     * Requested update is not reported.
     */
    private fun reportRequested(media: ExoCachedMedia): DownloadEvent? {
        return when {
            media.lastReportedState == "urn:dss:event:cs:downloads:v2:download-failed" -> reportRetried(media)
            media.lastReportedState.isNotBlank() -> null
            else -> {
                media.request.actionInfoBlock?.let { actionInfoBlock ->
                    media.downloadSessionId = UUID.randomUUID().toString()
                    DownloadRequested(
                        timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                        aib = actionInfoBlock,
                        activitySessionId = activitySessionId(),
                        downloadSessionId = media.downloadSessionId,
                        requested = DownloadQualitySetting(
                            bitrate = media.request.variantConstraints.bitrate.takeIf { it != Int.MAX_VALUE },
                            maxHeight = media.request.variantConstraints.maxHeight.takeIf { it != Int.MAX_VALUE },
                            maxWidth = media.request.variantConstraints.maxWidth.takeIf { it != Int.MAX_VALUE },
                            videoQuality = media.request.videoQuality
                        )
                    )
                }
            }
        }
    }

    /**
     * An in-progress update counts as a resume only when the stored state starts with the paused
     * URN. The reason is userResumed if that state contains "userAction", otherwise clientResumed.
     * Any other earlier state gives null.
     */
    private fun reportResumed(media: ExoCachedMedia, oldStatus: DownloadStatus?): DownloadEvent? {
        return if (media.lastReportedState.startsWith("urn:dss:event:cs:downloads:v2:download-paused"))
            media.request.actionInfoBlock?.let { actionInfoBlock ->
                DownloadResumed(
                    timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                    aib = actionInfoBlock,
                    activitySessionId = activitySessionId(),
                    downloadSessionId = media.downloadSessionId,
                    reason = if (media.lastReportedState.contains("userAction")) ResumeReason.userResumed else ResumeReason.clientResumed
                )
            }
        else null
    }

    /**
     * Reached from reportRequested after a failed event; it keeps the existing download session id
     * and does not make a new one.
     */
    private fun reportRetried(media: ExoCachedMedia): DownloadEvent? =
        media.request.actionInfoBlock?.let { actionInfoBlock ->
            DownloadResumed(
                timestampMs = DefaultMonotonicTimestampProvider.timestamp,
                aib = actionInfoBlock,
                activitySessionId = activitySessionId(),
                downloadSessionId = media.downloadSessionId,
                reason = ResumeReason.userRetried
            )
        }

    /**
     * Synchronized so that reading and updating lastReportedState for a media cannot interleave
     * when updates for this instance arrive on different threads.
     */
    @Synchronized
    internal fun report(update: DownloadStatusUpdate) {
        val txn = transactionProvider.get()
        val media = try {
            // A stored media that is not an ExoCachedMedia becomes null and is skipped.
            mediaStorage.get(txn, update.mediaId).d() as? ExoCachedMedia
        } catch (e: NoSuchElementException) {
            // Media is not in storage yet, so there is nothing to report on
            txn.log(this, "DownloadReporter", "get() returned empty for ${update.mediaId}, media not in repo yet")
            null
        }

        // An event is sent only if its internal URN differs from the stored last reported state;
        // for example, two Finished updates in a row send one DownloadCompleted.
        media?.let {
            when {
                // A null or blank action info block means nothing is reported for this media.
                it.request.actionInfoBlock.isNullOrBlank() -> null
                else -> when (update.downloadStatus) {
                    is DownloadStatus.Requested -> reportRequested(media)
                    is DownloadStatus.Finished -> reportCompleted(media)
                    is DownloadStatus.Tombstoned -> reportDeleted(media)
                    is DownloadStatus.Failed -> reportFailed(media)
                    is DownloadStatus.Paused -> reportPaused(media)
                    is DownloadStatus.Interrupted -> reportInterrupted(media)
                    is DownloadStatus.InProgress -> reportResumed(media, update.oldStatus)
                    else -> null // Other states are not reported
                }
            }?.let { event ->
                if (media.lastReportedState != event.urnInternal) {
                    // Send message
                    val message = MessageEnvelope(
                        body = event,
                        correlationId = UUID.randomUUID().toString(),
                        schemaUrn = event.urn,
                        schemaUri = "https://registry.example/schema-registry/schema-registry-client-signals/tree/series/1.X.X/smithy/dss/cs/event/downloads/v2",
                        socketSource = configurationProvider.bootstrapConfiguration.socketSource(),
                        multiUseHeaders = "sessionId={sdkSessionIdSubject}{profileIdSubject}"
                    )

                    // The state is stored before the message is sent, and the send result is
                    // ignored, so later updates compare against this URN whether or not delivery
                    // succeeds.
                    mediaStorage.updateLastReportedState(txn, media.id, event.urnInternal)

                    // sendMessage may return null; the returned stream is subscribed with empty
                    // handlers, so its errors do not surface here.
                    telemetryManager?.
                        sendMessage(message)?.subscribe({}, {})
                }
            }
        }
    }
}
