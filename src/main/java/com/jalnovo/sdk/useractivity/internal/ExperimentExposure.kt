/*
 * Holds the fields of one exposure record as MessageData, which receives two fixed strings. Moshi
 * reads and writes it through the generated adapter, and only sessionId may be null.
 */
package com.jalnovo.sdk.useractivity.internal

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@Keep
@JsonClass(generateAdapter = true)
data class ExperimentExposure(
    val participantId: String,
    val featureId: String,
    val featureVersion: Int,
    val variantId: String,
    val sessionId: String?,
    val exposureTimestamp: DateTime,
    val originatingSource: String
) : MessageData(
    "urn:dss:event:weaponx:exposure",
    "https://git.example/schema-registry/schema-registry/blob/master/event/experimentation/weaponx/2.0.0/weaponx-exposure.oas2.yaml"
)
