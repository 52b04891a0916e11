/*
 * Carries the five values that authenticate a socket session, tagged through MessageData with a
 * fixed URN and schema reference, and marked as an AuthenticationMessagePayload. Because of
 * @JsonClass(generateAdapter = true), Moshi serializes it through AuthenticationMessageJsonAdapter
 * instead of reflecting over its fields. Equality, hashing and the text form are written out by
 * hand over those same five fields.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthenticationMessage(
        val sessionId: String,
        val accessToken: String,
        val application: ApplicationContext,
        val device: DeviceContext,
        val sdk: SdkContext) :
    MessageData(
        "urn:dss:event:edge:sdk:authentication:v2",
        "https://schemas.example/event/edge/1.0.0/sdk/authentication-v2.oas2.yaml#L21"),
    AuthenticationMessagePayload {

    /**
     * Two instances are equal only when all five fields match by their own equals. A
     * SessionAuthenticationMessage holding identical values is never equal to one of these,
     * because of the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AuthenticationMessage) return false

        if (sessionId != other.sessionId) return false
        if (accessToken != other.accessToken) return false
        if (application != other.application) return false
        if (device != other.device) return false
        if (sdk != other.sdk) return false

        return true
    }

    /**
     * Folds the five fields in declaration order with multiplier 31, so equal messages hash
     * equally. For example, field hashes 1, 2, 3, 4 and 5 give 1*31^4 + 2*31^3 + 3*31^2 + 4*31 + 5
     * = 986115, and larger values wrap on Int overflow.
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
        return "AuthenticationMessage(sessionId=$sessionId, accessToken=$accessToken, application=$application, device=$device, sdk=$sdk)"
    }

}
