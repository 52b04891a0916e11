/*
 * Wraps the required cohorts list that a successful lookup returns.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSubscriberCohortsResponse(
    val cohorts: List<Cohort>
)
