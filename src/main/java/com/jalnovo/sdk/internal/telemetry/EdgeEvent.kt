/*
 * Holds one timed edge invocation record with its service interactions and optional error, device
 * info and instance id. Equality and hashing are written by hand over chosen parts of the fields,
 * and toString prints every field.
 */
package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.telemetry.dust.edge.DeviceInfo
import com.jalnovo.sdk.internal.telemetry.dust.edge.Invocation
import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceInteraction
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Serialized through EdgeEventJsonAdapter.
 */
@JsonClass(generateAdapter = true)
internal class EdgeEvent(
        val startTime: DateTime,
        val totalDuration: Int,
        val invocation: Invocation,
        val services: List<ServiceInteraction>,
        val error: ErrorReason?,
        val deviceInfo: DeviceInfo?,
        val sdkInstanceId: String?) {

    /**
     * An event at 12:00 UTC equals one at 13:00 +01:00. Errors differing in other fields still
     * match, and a null error matches an error whose code and description are both null.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EdgeEvent) {
            return false
        }

        // Start times compare by instant and errors by code and description only
        return this.startTime.millis == other.startTime.millis &&
                this.totalDuration == other.totalDuration &&
                this.invocation == other.invocation &&
                this.services == other.services &&
                this.error?.code == other.error?.code &&
                this.error?.description == other.error?.description &&
                this.deviceInfo == other.deviceInfo &&
                this.sdkInstanceId == other.sdkInstanceId
    }

    override fun hashCode(): Int {
        // Hashes exactly the parts equals compares, so equal events always share a hash.
        var result = startTime.millis.hashCode()
        result = 31 * result + totalDuration
        result = 31 * result + invocation.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + (deviceInfo?.hashCode() ?: 0)
        result = 31 * result + (error?.code?.hashCode() ?: 0)
        result = 31 * result + (error?.description?.hashCode() ?: 0)
        result = 31 * result + (sdkInstanceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the full DateTime with its zone and the whole error, so two equal events can
        // print differently.
        return "EdgeEvent(startTime=$startTime, totalDuration=$totalDuration, invocation=$invocation, " +
                "services=$services, error=$error, deviceInfo=$deviceInfo, sdkInstanceId=$sdkInstanceId)"
    }

}
