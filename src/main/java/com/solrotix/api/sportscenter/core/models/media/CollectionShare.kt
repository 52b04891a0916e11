/*
 * Holds share text, link and count, all required with no defaults.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionShare(val text: String, val link: String, val count: Int)
