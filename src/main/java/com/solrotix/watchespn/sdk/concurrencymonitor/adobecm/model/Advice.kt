/*
 * Describes one concurrency-monitor advice read from JSON: its kind, policy, rule, scope,
 * threshold, conflicting streams and terminating stream, each optional and defaulting to null.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advice(
    val type: AdviceType? = null,
    val policyName: String? = null,
    val ruleName: String? = null,
    val scope: List<String>? = null,
    val attribute: String? = null,
    val threshold: Int? = null,
    val conflicts: Map<String, List<SessionStream>>? = null,
    val terminator: SessionStream? = null
)
