/*
 * Holds one error entry's code and description, either of which may be null.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSubscriberCohortsError(
    val code: String?,
    val description: String?
)
