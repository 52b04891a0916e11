/*
 * Models one reported SDK event: its start instant, total duration, the invocation, the service
 * interactions, and optional error, device and instance details, passed on as MessageData under a
 * fixed event URN. The class is not a data class, so equality, hashing and text form are defined
 * explicitly below.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ErrorResult
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class EdgeEvent(
    val startTime: DateTime,
    val totalDuration: Int,
    val invocation: Invocation,
    val services: List<ServiceInteraction>,
    val error: ErrorResult?,
    val deviceInfo: DeviceInfo?,
    val sdkInstanceId: String?
):MessageData("urn:dss:event:sdk:api:event","https://schema-registry.example/schema-registry-sdk/blob/series/1.X.X/smithy/event/sdk/client/api/event.smithy") {

    // Start times are compared by instant, errors by code and description only.
    override fun equals(other: Any?): Boolean {
        // A null or non-EdgeEvent argument becomes null here and so compares false.
        val event = other as? EdgeEvent
        // Comparing startTime.millis makes 10:00Z and 11:00+01:00 equal even though their zones
        // differ.
        return event != null &&
            startTime.millis == event.startTime.millis &&
            totalDuration == event.totalDuration &&
            invocation == event.invocation &&
            services == event.services &&
            error?.code == event.error?.code &&
            error?.description == event.error?.description &&
            deviceInfo == event.deviceInfo &&
            sdkInstanceId == event.sdkInstanceId
    }

    /**
     * startTime is hashed by millis, as in equals, so events that differ only in zone get the same
     * hash.
     */
    override fun hashCode(): Int =
        arrayOf<Any?>(startTime.millis, totalDuration, invocation, services, deviceInfo, error, sdkInstanceId)
            .contentHashCode()

    override fun toString(): String =
        "EdgeEvent(startTime=$startTime, totalDuration=$totalDuration, invocation=$invocation, " +
            "services=$services, error=$error, deviceInfo=$deviceInfo, sdkInstanceId=$sdkInstanceId)"
}
