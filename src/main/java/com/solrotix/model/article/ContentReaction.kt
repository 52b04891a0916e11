/*
 * Holds three optional string fields, each null when absent.
 */
package com.solrotix.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentReaction(
        val count: String? = null,
        val image: String? = null,
        val name: String? = null)
