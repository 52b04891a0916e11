/*
 * Holds the same five values as AuthenticationMessage but passes a different URN and schema
 * reference to MessageData, which makes it a separate message kind with identical fields. Moshi
 * serializes it through SessionAuthenticationMessageJsonAdapter. Equality, hashing and toString
 * all cover the five fields.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SessionAuthenticationMessage(
        val sessionId: String,
        val accessToken: String,
        val application: ApplicationContext,
        val device: DeviceContext,
        val sdk: SdkContext) :
    MessageData(
        "urn:dss:event:edge:sdk:sessionAuthentication:v2",
        "https://schemas.example/event/edge/1.0.0/sdk/session-authentication-v2.oas2.yaml#L19"
    ),
    AuthenticationMessagePayload {

    /**
     * Equality requires the exact SessionAuthenticationMessage type and matching values in all
     * five fields, so an AuthenticationMessage carrying the same data compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SessionAuthenticationMessage) return false

        if (sessionId != other.sessionId) return false
        if (accessToken != other.accessToken) return false
        if (application != other.application) return false
        if (device != other.device) return false
        if (sdk != other.sdk) return false

        return true
    }

    /**
     * Uses the same 31-based fold as AuthenticationMessage, so both types give the same hash for
     * the same values even though they are never equal to each other.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + application.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + sdk.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionAuthenticationMessage(sessionId=$sessionId, accessToken=$accessToken, application=$application, device=$device, sdk=$sdk)"
    }

}
