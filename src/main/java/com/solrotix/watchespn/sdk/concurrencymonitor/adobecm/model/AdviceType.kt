/*
 * Lists the two advice kinds; @Json maps each constant to its hyphenated wire string, which type
 * also holds.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.Json

enum class AdviceType(val type: String) {
    @Json(name = "rule-violation")
    RULE_VIOLATION("rule-violation"),

    @Json(name = "remote-termination")
    REMOTE_TERMINATION("remote-termination");
}
