/*
 * Defines an event payload holding an activity session id and a list of feature ids, and passes a
 * fixed schema id and schema URL to its MessageData superclass. Moshi generates its JSON adapter
 * from the annotation. The equals, hashCode and toString overrides give it value semantics over
 * both properties.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeaponXFeatureFlagInitEvent(
  val activitySessionId: String,
  val featureIds: List<String>
) : MessageData(
  schemaId = "urn:dss:event:cs:weaponx:v1:feature-flag-init",
  schemaUrl = "https://schemas.example/schema-registry/schema-registry-client-signals/blob/e744902d5e01ccac343ebb8e5d56196a3defaf04/smithy/dss/cs/event/weaponx/v1/feature-flag-init.smithy"
) {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is WeaponXFeatureFlagInitEvent) {
      return false
    }

    // Both properties must match. featureIds uses List equality, so the same ids in a different
    // order make the events unequal.
    if (activitySessionId != other.activitySessionId ||
      featureIds != other.featureIds
    ) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = activitySessionId.hashCode()
    result = 31 * result + featureIds.hashCode()
    return result
  }

  override fun toString(): String {
    return "WeaponXFeatureFlagInitEvent(activitySessionId=$activitySessionId, featureIds=$featureIds)"
  }
}
