/*
 * Holds one cohort entry with nullable fields; affiliateId falls back to null when the JSON omits
 * it.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cohort(
    val type: String?,
    val provider: String?,
    val affiliateId: String? = null
) {
    fun isWholesaleUser(): Boolean = type == SubscriberCohort.IS_WHOLESALE_USER.type
}
