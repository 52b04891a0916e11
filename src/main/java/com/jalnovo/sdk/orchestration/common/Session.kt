/*
 * Holds one session's state, with nested device, location, account, profile and feature objects,
 * which Moshi reads from and writes to JSON.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When the keys are absent, experiments falls back to an empty list and partnerName to
 * "undefined"; the JSON key identity fills sessionIdentity.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Session(
    val device: Device,
    val entitlements: List<String>,
    val inSupportedLocation: Boolean,
    val isSubscriber: Boolean,
    val location: Location,
    val sessionId: String,
    val experiments: List<Experiment> = emptyList(),
    val account: SessionAccount?,
    val profile: SessionProfile?,
    val partnerName: String = "undefined",
    val preferredMaturityRating: PreferredMaturityRating?,
    val homeLocation: HomeLocation?,
    val portabilityLocation: Portability?,
    @Json(name = "identity") val sessionIdentity: SessionIdentity?,
    val features: SessionFeatures?
)
