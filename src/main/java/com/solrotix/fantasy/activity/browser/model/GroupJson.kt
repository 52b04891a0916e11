/*
 * Bundles a Profile with entitlement names held as a set and marketing names held as a list.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupJson(
    val profile: Profile,
    val entitlements: Set<String>,
    val marketing: List<String>
)
