/*
 * Parsed evaluation reply: either list may be absent from the JSON, in which case it stays null.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EvaluationResult(
    val associatedAdvice: List<Advice>? = null,
    val obligations: List<Obligation>? = null
)
