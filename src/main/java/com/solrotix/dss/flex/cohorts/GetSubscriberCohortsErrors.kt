/*
 * Wraps the required list of error entries found under the JSON key errors.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSubscriberCohortsErrors(
    val errors: List<GetSubscriberCohortsError>
)
