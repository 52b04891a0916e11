/*
 * Holds one SKU id and its offer id, both required non-null strings.
 */
package com.solrotix.dss.flex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexSku(
    val skuId: String,
    val offerId: String
)
