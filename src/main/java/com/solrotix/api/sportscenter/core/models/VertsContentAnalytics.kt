/*
 * Holds an optional plethoraTraceId, which is null when the payload omits it.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VertsContentAnalytics(
    val plethoraTraceId: String? = null
)
