/*
 * Tracks user activity events by merging default and caller parameters, then routing each event
 * one of two ways. When the telemetry manager reports the migration flag, the event goes as a
 * message to the event edge under an endpoint chosen by category and fasttrack status. Otherwise
 * it is wrapped with refreshed client data and the transaction id, then queued in the buffer for
 * its category.
 */
package com.jalnovo.sdk.useractivity

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.internal.plugin.LoggingApiExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.updateDustDevice
import com.jalnovo.sdk.logging.LoggingApi
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.useractivity.internal.GlimpseMessage
import com.jalnovo.sdk.useractivity.internal.UserActivityData
import com.jalnovo.sdk.useractivity.internal.UserActivityDustEvent
import com.squareup.moshi.Types
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx2.await

class DefaultUserActivityApi @Inject internal constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val glimpseBuffer: EventBuffer,
    private val baseDustClientData: BaseDustClientData,
    private val sessionManager: SessionInfoExtension,
    private val eventEdgeManager: EventEdgeManager,
    private val configurationProvider: RxConfigurationProvider,
    private val qoeEventBuffer: EventBuffer,
    extensionInstanceProvider: ExtensionInstanceProvider,
) : UserActivityApi {
    /**
     * Resolved on first use; it stays null if no telemetry extension is registered, which sends
     * every event to the buffers.
     */
    private val telemetryManager: TelemetryManager? by lazy {
        extensionInstanceProvider.get(TelemetryManagerExtension::class.java)?.instance
    }
    private var loggingApi: LoggingApi? = null

    init {
        loggingApi = extensionInstanceProvider.get(LoggingApiExtension::class.java)?.instance
    }

    private fun getBaseDustClientDataUpdated(transaction: ServiceTransaction): BaseDustClientData {
        // blockingGet blocks the calling thread until the configuration for this transaction
        // arrives; the platformId from its common values, possibly null, refreshes the device
        // data.
        val platformId = configurationProvider.getConfiguration(transaction)
            .blockingGet()
            .commonValues["platformId"]
        return baseDustClientData.updateDustDevice(platformId)
    }

    override val trackingParameters: Map<String, Any> = mutableMapOf()
    override val schemataProvider: EventSchemataProvider = DefaultEventSchemataProvider()

    override suspend fun trackEvent(
        event: UserActivityEvent,
        parameters: Map<String, Any>,
        eventCategory: UserActivityEventCategory,
    ) {
        // A missing manager and a missing flag value both count as false.
        val dustMigrationFlagEnabled = telemetryManager?.dustMigrationFlagValue?.await() ?: false

        val transaction = transactionProvider.get()
        // Caller parameters win on key clashes: defaults {a=1} plus {a=2, b=3} give {a=2, b=3}.
        val data = trackingParameters + parameters
        val eventPayload = schemataProvider.getSchemata(event).generateEventPayload(data)

        if (dustMigrationFlagEnabled) {
            val isFasttrack = telemetryManager?.isFasttrack(event.eventUrn)?.await() ?: false
            // Glimpse with fasttrack yields "urn:glimpse:fasttrack", and AppQoe without it yields
            // "urn:pqoe:default".
            val endpoint = when (eventCategory) {
                UserActivityEventCategory.Glimpse -> if (isFasttrack) {
                    "urn:glimpse:fasttrack"
                } else {
                    "urn:glimpse:default"
                }

                UserActivityEventCategory.AppQoe -> if (isFasttrack) {
                    "urn:pqoe:fasttrack"
                } else {
                    "urn:pqoe:default"
                }
            }

            // await suspends until the send completes, so a failed send surfaces as an exception
            // from trackEvent.
            eventEdgeManager.sendMessage(GlimpseMessage(parameters, event.eventUrn), null, endpoint, false).await()
        } else {
            val eventBuffer = when (eventCategory) {
                UserActivityEventCategory.Glimpse -> glimpseBuffer
                UserActivityEventCategory.AppQoe -> qoeEventBuffer
            }

            // The parameterized type UserActivityDustEvent<UserActivityData> is passed alongside
            // the event so the buffer knows the generic payload type.
            eventBuffer.enqueue(
                UserActivityDustEvent.generateEvent(
                    event = event.eventUrn,
                    category = eventCategory.urn,
                    baseDustClientData = getBaseDustClientDataUpdated(
                        transaction
                    ),
                    transactionId = transaction.id,
                    data = eventPayload
                ),
                Types.newParameterizedType(UserActivityDustEvent::class.java, UserActivityData::class.java)
            )
        }
    }

    override suspend fun trackEvents(events: List<TrackEventArgs>) {
        // Events are tracked one after another, each awaited in turn; an exception from one stops
        // the rest.
        events.forEach { args ->
            trackEvent(args.event, args.parameters, args.eventCategory)
        }
    }
}
