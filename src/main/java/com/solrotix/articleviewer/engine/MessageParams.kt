/*
 * Bundles the optional fields a MessageData may carry: videos, identifiers, title, reactions, exit
 * modal data, and sport or league. Every field defaults to null, so a message sets only the fields
 * it uses, and any field absent from the JSON stays null.
 */
package com.solrotix.articleviewer.engine

import com.solrotix.model.article.ContentReaction
import com.solrotix.model.article.ExitModalData
import com.solrotix.model.article.ReactionState
import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageParams(
    val video: Video? = null,
    val videos: List<Video>? = null,
    val url: String? = null,
    val id: String? = null,
    val uid: String? = null,
    val guid: String? = null,
    val title: String? = null,
    val reactions: List<ContentReaction>? = null,
    val name: String? = null,
    val reactionState: ReactionState? = null,
    val type: String? = null,
    val data: ExitModalData? = null,
    val configuration: String? = null,
    val eventId: String? = null,
    val sport: String? = null,
    val league: String? = null
)
