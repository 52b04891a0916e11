/*
 * Filters and enriches QoE event builders before they are built, while tracking a single playback
 * session. A `requested` startup records a start time and, when no session is active, adopts the
 * builder's session id and reopens sending. A `ready` startup turns that start time into
 * `totalVst`, which later heartbeats carry. Error builders get a dictionary version. Once an
 * `ended` playback event has been built, every later event returns null until a `requested`
 * startup opens a new session. Each built event is paired with a generic reflection `Type` for it.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.internal.plugin.LoggingApiExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.media.AnalyticsEvent
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.squareup.moshi.Types
import java.lang.reflect.Type
import javax.inject.Provider

internal class QOEEventUpdater(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val extensionInstanceProvider: ExtensionInstanceProvider,
    private val monotonicTimestampProvider: MonotonicTimestampProvider
) {
    /**
     * Milliseconds between the latest `requested` and the following `ready` startup; stays 0 until
     * such a pair is seen and is not cleared when a session ends.
     */
    private var totalVst: Long = 0L
    /**
     * Wall-clock time of the latest `requested` startup; 0 means none has been seen, which the
     * `ready` branch checks for.
     */
    private var videoStartTimestamp: Long = 0L
    /**
     * Null means no session is being tracked; cleared when an `ended` event is built.
     */
    private var activePlaybackSessionId: String? = null
    private var didSendEndedEvent = false

    fun prepareEvent(builder: QoEEventDataBuilder): Pair<QoEEventData, Type>? {
        if (builder is PlaybackStartupEventData.Builder) {
            // Every `requested` startup restarts the timer, even inside an active session; only
            // adopting the session id is limited to the no-session case.
            if (builder.startupActivity == StartupActivity.requested) {
                videoStartTimestamp = System.currentTimeMillis()

                if (activePlaybackSessionId == null) {
                    transactionProvider.get().log(this, "QOEEventUpdater", "<-> prepareEvent(tracking playback for session: ${builder.playbackSessionId})")

                    didSendEndedEvent = false
                    activePlaybackSessionId = builder.playbackSessionId
                }
            }

            // Example: requested at 1000 and ready at 3500 give `totalVst` 2500.
            if (builder.startupActivity == StartupActivity.ready && videoStartTimestamp != 0L) {
                val end = System.currentTimeMillis()
                totalVst = (end - videoStartTimestamp)
            }
        } else if (builder is PlaybackHeartbeatEventData.Builder) {
            builder.totalVst(totalVst)
            builder.videoStartTimestamp(videoStartTimestamp)
        } else if (builder is ErrorEventData.Builder) {
            builder
                .dictionaryVersion(
                    extensionInstanceProvider.get(LoggingApiExtension::class.java)
                        ?.instance
                        ?.analyticsProvider
                        ?.dictionaryVersion
                )
        }

        // This gate runs after the per-type updates, so a `requested` startup that reopens a
        // session clears the flag first and is itself sent.
        if (didSendEndedEvent) {
            transactionProvider.get().log(this, "QOEEventUpdater", "<-> prepareEvent(An ended event has already been sent and there has been no new playback session started. Not sending event ${builder.build()})")
            return null
        }

        // The monotonic timestamp is set before building; any `Throwable` from either call is
        // logged and the event is dropped.
        val event = try {
            builder.monotonicTimestamp(monotonicTimestampProvider.timestamp)
            builder.build()
        } catch (t: Throwable) {
            LogDispatcher.Companion.logThrowable(transactionProvider.get(), t)
            return null
        }
        val parameterizedType: Type = createParameterizedType(event)

        val qoeEventPair = Pair<QoEEventData, Type>(event, parameterizedType)
        // The session closes only after a successful build, so a failed `ended` build leaves the
        // session open.
        if (builder is PlaybackEventData.Builder && builder.playbackActivity == PlaybackActivity.ended) {
            transactionProvider.get().log(this, "QOEEventUpdater", "<-> prepareEvent(sending ended event for session: $activePlaybackSessionId)")
            activePlaybackSessionId = null
            didSendEndedEvent = true
        }

        return qoeEventPair
    }

    companion object {
        /**
         * For a heartbeat this yields
         * `AnalyticsEvent<DefaultDustClientData<PlaybackHeartbeatEventData>>`, using the runtime
         * class of the event rather than the declared `QoEEventData`.
         */
        fun createParameterizedType(event: QoEEventData): Type {
            return Types.newParameterizedType(
                AnalyticsEvent::class.java,
                Types.newParameterizedType(
                    DefaultDustClientData::class.java,
                    event.javaClass
                )
            )
        }
    }
}
