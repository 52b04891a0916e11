package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogEvent
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceException
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The edge log of one [ServiceTransaction]. [init] names the tracked event, restarts the clock and
 * takes the call site from the first stack frame of the given throwable; each request appended is
 * built from the interaction builder registered under its request id. Log events go to
 * [logDispatcher].
 */
internal class DefaultEdgeLogTransaction(
    private val logDispatcher: LogDispatcher,
    override val sdkInstanceId: String?,
    override val platformId: String?
) : EdgeLogTransaction() {

    override var startTime: DateTime = DateTime.now(DateTimeZone.UTC)
        private set

    // Blank until init, so logEdgeEvent sends nothing for a transaction that tracks no event.
    override var trackingUrn: String = ""
        private set

    override var file: String = "n/a"
        private set

    override var line: Int = 0
        private set

    override var error: ErrorReason? = null
        private set

    override val serviceRequests: MutableList<ServiceInteraction>
        get() = serviceInteractions

    override val serviceInteractionBuilderRegistry: ConcurrentHashMap<String, ServiceInteraction.Builder> =
        ConcurrentHashMap()

    override fun init(urn: String, throwable: Throwable?) {
        trackingUrn = urn
        startTime = DateTime.now(DateTimeZone.UTC)
        throwable?.stackTrace?.firstOrNull()?.let { frame ->
            file = frame.fileName ?: frame.className
            line = frame.lineNumber
        }
    }

    /**
     * Keeps the first error reason of the exception; a null exception leaves the error as it is.
     */
    override fun error(serviceException: ServiceException?) {
        serviceException?.let { error = it.errors.firstOrNull() }
    }

    /**
     * Builds the interaction registered under [requestId] and appends it once; a builder that is
     * not fully initialized yet (no request or timing) stays registered.
     */
    override fun appendRequest(requestId: String?) {
        val builder = getServiceInteractionBuilder(requestId) ?: return
        runCatching { builder.build() }.onSuccess { interaction ->
            serviceInteractionBuilderRegistry.remove(requestId)
            serviceRequests.add(interaction)
        }
    }

    override fun log(logEvent: LogEvent<*>) = logDispatcher.log(logEvent)
}
