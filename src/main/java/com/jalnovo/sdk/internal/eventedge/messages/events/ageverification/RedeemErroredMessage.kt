/*
 * Defines the payload for a failed age-verification redemption. It carries the same defaulted ids
 * and timestamp as the completed message, plus a defaulted error code, under its own schema id and
 * URL. It declares no equals, hashCode or toString overrides of its own.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class RedeemErroredMessage(
    val deviceId: String = "",
    val accountId: String = "",
    val profileId: String = "",
    val timestamp: DateTime = DateTime(),
    val errorCode: String = ""
) : MessageData(
    schemaId = "urn:dss:event:age-verification:redeem:errored",
    schemaUrl = "https://schemas.example/schema-registry/schema-registry-user-services/blob/release/2.0.X/yaml/dss/event/ageVerification/redeem/errored.oas2.yaml"
)
