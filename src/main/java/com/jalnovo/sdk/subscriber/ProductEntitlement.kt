/*
 * Holds one entitlement record: a required id and name, with an optional description and partner.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProductEntitlement(
    val id: Long,
    val name: String,
    val desc: String?,
    val partner: String?
)
