/*
 * Holds shareable text and a link; getLinkUrl returns the link action's url, else its fullURL,
 * else null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Share(
    val description: String? = "",
    val headline: String? = "",
    val link: Link? = null
) {
    fun getLinkUrl() = link?.action?.let { action -> action.url ?: action.fullURL }
}
