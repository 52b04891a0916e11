/*
 * Defines the payload for a completed age-verification redemption and tags it with a fixed schema
 * id and URL through MessageData. Every constructor parameter has a default, so the generated
 * adapter can build an instance from partial JSON. equals, hashCode and toString cover all four
 * properties.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

/**
 * Omitted ids default to empty strings. An omitted timestamp defaults to DateTime(), the time the
 * object is constructed, not the time the event happened.
 */
@JsonClass(generateAdapter = true)
class RedeemCompletedMessage(
  val deviceId: String = "",
  val accountId: String = "",
  val profileId: String = "",
  val timestamp: DateTime = DateTime()
) : MessageData(
  schemaId = "urn:dss:event:age-verification:redeem:completed",
  schemaUrl = "https://schemas.example/schema-registry/schema-registry-user-services/blob/v2.0.0/yaml/dss/event/ageVerification/redeem/completed.oas2.yaml"
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RedeemCompletedMessage) {
      return false
    }

    if (deviceId != other.deviceId ||
      accountId != other.accountId ||
      profileId != other.profileId ||
      timestamp != other.timestamp
    ) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = deviceId.hashCode()
    result = 31 * result + accountId.hashCode()
    result = 31 * result + profileId.hashCode()
    result = 31 * result + timestamp.hashCode()
    return result
  }

  override fun toString(): String {
    return "RedeemCompletedMessage(deviceId=$deviceId, accountId=$accountId, profileId=$profileId, timestamp=$timestamp)"
  }
}
