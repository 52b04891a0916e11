/*
 * Identifies one experiment variant by four required fields, serialized through
 * ExperimentsDetailsJsonAdapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentsDetails(
    val experimentFeatureId: String,
    val experimentId: String,
    val experimentPlatform: ExperimentPlatform,
    val variantId: String,
)
