/*
 * Holds the optional platform identifier carried in an event's device information.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfo(
    val platformId: String?
)
