/*
 * Serializable user activity event identified solely by its URN string.
 */
package com.jalnovo.sdk.useractivity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class AppQoeEvent(override val eventUrn: String) : UserActivityEvent {

    /**
     * Equal to any UserActivityEvent with the same URN, not just to another AppQoeEvent; hashCode
     * uses the URN alone.
     */
    override fun equals(other: Any?): Boolean =
        other is UserActivityEvent && eventUrn == other.eventUrn

    override fun hashCode(): Int {
        return eventUrn.hashCode()
    }

    override fun toString(): String = eventUrn

    companion object {
        val AppLaunch = AppQoeEvent("urn:dss:event:client:performance:app-launch:v1")
    }
}
