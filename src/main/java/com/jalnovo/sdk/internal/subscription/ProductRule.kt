/*
 * Holds a product rule's optional id and description; ProductRuleJsonAdapter converts it to and
 * from JSON.
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductRule(
    val id: String? = null,
    val description: String? = null
)
