/*
 * Holds one optional href, null by default, for Moshi JSON binding.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Web(
    val href: String? = null,
)
