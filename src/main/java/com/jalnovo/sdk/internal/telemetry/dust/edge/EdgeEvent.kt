/*
 * Holds one telemetry record of an invocation: its start time, total duration, the services it
 * touched, an optional error, device info and SDK instance id. Moshi handles it through a
 * generated adapter, and the class defines its own equality, hash and string form.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class EdgeEvent(val startTime: DateTime,
                val totalDuration: Int,
                val invocation: Invocation,
                val services: List<ServiceInteraction>,
                val error: ErrorReason?,
                val deviceInfo: DeviceInfo?,
                val sdkInstanceId: String?){

    /**
     * Start times match by instant through millis, so the same moment in two time zones counts as
     * equal. Errors match by code and description only, so two separate ErrorReason objects with
     * the same fields are treated as the same.
     */
    override fun equals(other: Any?): Boolean {
        return other is EdgeEvent
                && startTime.millis == other.startTime.millis
                && totalDuration == other.totalDuration
                && invocation == other.invocation
                && services == other.services
                && error?.code == other.error?.code
                && error?.description == other.error?.description
                && deviceInfo == other.deviceInfo
                && sdkInstanceId == other.sdkInstanceId
    }

    /**
     * Hashes exactly the fields equals compares, with startTime as millis and error as its two
     * fields, so equal events always get equal hashes.
     */
    override fun hashCode(): Int {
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
        return "EdgeEvent(startTime=$startTime, totalDuration=$totalDuration, invocation=$invocation" +
                ", services=$services, error=$error, deviceInfo=$deviceInfo, sdkInstanceId=$sdkInstanceId)"
    }
}
