/*
 * Log sink that forwards DustEvent payloads logged at INFO, WARN or ERROR level into the telemetry
 * EventBuffer as sequence requests. The buffer sits behind a Lazy wrapper, so it is not resolved
 * when the sink is built, only when log first calls get.
 */
package com.jalnovo.sdk.internal.android.sinks

import com.fentatia.shadow.dagger.Lazy
import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.logging.LogSink
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.RequestType
import com.jalnovo.sdk.internal.telemetry.dust.DustEvent
import com.squareup.moshi.Types
import javax.inject.Inject

class DustLogSink @Inject constructor(
    private val telemetryManager: Lazy<EventBuffer>
) : LogSink() {
    override fun isLoggable(logEvent: LogEvent<*>): Boolean {
        return logEvent.data is DustEvent<*> && arrayOf(
            LogLevel.INFO,
            LogLevel.ERROR,
            LogLevel.WARN
        ).contains(logEvent.level)
    }

    /**
     * The unchecked cast assumes isLoggable already accepted this event. The event is posted with
     * the parameterized type DustEvent<Any>.
     */
    override fun log(logEvent: LogEvent<*>) {
        telemetryManager.get().postEvent(
            logEvent.data as DustEvent<*>,
            Types.newParameterizedType(DustEvent::class.java, Any::class.java),
            RequestType.SequenceRequest
        )
    }
}
