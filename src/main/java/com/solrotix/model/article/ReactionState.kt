/*
 * Moshi-serialisable record of an emoji reaction on an article post. Every property is nullable
 * and defaults to null, so any subset of fields may be absent from the JSON.
 */
package com.solrotix.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionState(
    val articleID: String? = null,
    val articleTitle: String? = null,
    val emojiAction: String? = null,
    val emojiExpand: String? = null,
    val emojiID: Int? = null,
    val emojiName: String? = null,
    val postID: String? = null,
    val postAuthor: String? = null,
    val programData: String? = null,
)
