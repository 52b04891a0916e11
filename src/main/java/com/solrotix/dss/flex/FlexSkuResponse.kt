/*
 * Wraps the list of SKUs under the JSON key skus, which is required.
 */
package com.solrotix.dss.flex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexSkuResponse(
    val skus: List<FlexSku>
)
