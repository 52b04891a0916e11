/*
 * Moshi-mapped model whose id defaults to empty, with a nullable type and a nullable Cover.
 */
package com.evtetec.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val id: String = "",
    val type: String?,
    val cover: Cover?
)
