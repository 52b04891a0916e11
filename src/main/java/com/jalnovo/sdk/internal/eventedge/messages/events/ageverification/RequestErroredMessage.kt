/*
 * Event payload for an errored age-verification request. When the generated adapter finds no JSON
 * key for a field, that field gets an empty string, or the current time from DateTime().
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
internal class RequestErroredMessage(
    val deviceId: String = "",
    val accountId: String = "",
    val profileId: String = "",
    val timestamp: DateTime = DateTime(),
    val errorCode: String = ""
) : MessageData(
    "urn:dss:event:age-verification:request:errored",
    "https://schemas.example/schema-registry/user-services/release/2.0.X/event/ageVerification/request/errored.oas2.yaml"
)
