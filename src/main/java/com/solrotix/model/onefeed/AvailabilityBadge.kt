/*
 * A single nullable icon string, read and written by AvailabilityBadgeJsonAdapter.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityBadge(val icon: String?)
