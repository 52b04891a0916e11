/*
 * Collects the timing, call site, error and service request data for one tracked operation and, at
 * the end, sends it as a single edge event through the log dispatcher on a background thread.
 * Subclasses supply the abstract fields and feed them through init, error and appendRequest;
 * logEdgeEvent then calls finalize to assemble the event. A concurrent registry maps string keys
 * to ServiceInteraction builders, so a builder is created once per key and fetched later; fetching
 * before initializing returns null.
 */
package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ErrorResult
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.LogTransaction
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.DeviceInfo
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.EdgeEvent
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.Invocation
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.Location
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceException
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

abstract class EdgeLogTransaction : LogTransaction(), LogDispatcher {

    abstract fun init(urn: String, throwable: Throwable?)

    abstract val sdkInstanceId: String?
    abstract val error: ErrorReason?
    abstract fun error(serviceException: ServiceException?)
    abstract val file: String
    abstract val line: Int
    abstract val platformId: String?
    abstract fun appendRequest(requestId: String?)
    abstract val serviceRequests: MutableList<ServiceInteraction>

    open fun logEdgeEvent() {
        // Nothing is logged when trackingUrn is empty or only whitespace.
        if (!trackingUrn.isBlank()) {
            // The event is built on the calling thread, so the duration covers the time up to this
            // call and not the later background logging.
            val event = finalize(error)
            // Logging happens in the background; failures are ignored.
            Completable.create { emitter ->
                try {
                    log(LogEvent(event.invocation.location.file, trackingUrn, event, LogLevel.INFO, true))
                } catch (e: Exception) {
                    // Ignored; logging failures do not affect the caller.
                } finally {
                    // Completing in finally means the Completable ends normally even when log
                    // throws.
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
        }
    }

    /**
     * Shared by the get and initialize methods below; concurrent because builders may be
     * registered from several threads.
     */
    internal abstract val serviceInteractionBuilderRegistry: ConcurrentHashMap<String, ServiceInteraction.Builder>
    /**
     * Returns null both for a null key and for a key that was never initialized.
     */
    fun getServiceInteractionBuilder(key: String?): ServiceInteraction.Builder? {
        key?.let {
            return serviceInteractionBuilderRegistry[key]
        } ?: return null
    }

    fun initializeServiceInteractionBuilder(
        key: String?,
        configurationEndpoint: String? = null,
        operationName: String? = null
    ) {
        // An existing builder for the key is kept, so a second call with the same key does not
        // reset it or its operation name.
        if (key != null && serviceInteractionBuilderRegistry[key] == null) {
            val builder: ServiceInteraction.Builder = ServiceInteraction.Builder()
                .configurationEndpoint(configurationEndpoint ?: "n/a")
            if (operationName != null) {
                builder.configurationOperationName(operationName)
            }
            serviceInteractionBuilderRegistry[key] = builder
        }
    }

    /**
     * The duration is now in UTC minus startTime in milliseconds, cut to Int; for example, a start
     * 1,500 ms ago gives 1500.
     */
    private fun finalize(error: ErrorReason?): EdgeEvent {
        return EdgeEvent(
            startTime, (DateTime.now(
                DateTimeZone.UTC
            ).millis - startTime.millis).toInt(),
            Invocation(trackingUrn, Location(file, line)), serviceRequests,
            ErrorResult.fromReason(error), DeviceInfo(platformId), sdkInstanceId
        )
    }
}
