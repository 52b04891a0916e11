/*
 * Defines the payload for a completed age-verification request. Its device, account and profile
 * ids default to empty strings, and its timestamp defaults to the time of construction. It carries
 * its own fixed schema id and URL.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class RequestCompletedMessage(
  val deviceId: String = "",
  val accountId: String = "",
  val profileId: String = "",
  val timestamp: DateTime = DateTime()
) : MessageData(
  schemaId = "urn:dss:event:age-verification:request:completed",
  schemaUrl = "https://schemas.example/schema-registry/schema-registry-user-services/blob/release/2.0.X/yaml/dss/event/ageVerification/request/completed.oas2.yaml"
)
