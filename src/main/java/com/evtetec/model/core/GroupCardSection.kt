/*
 * Models one card in a group: primary and secondary text, thumbnail, logo, availability badge,
 * actions and optional tags defaulting to null.
 */
package com.evtetec.model.core

const val STYLE_BREAKING_NEWS = "style:breakingnews"
const val STYLE_TAKEOVER = "style:takeover"

data class GroupCardSection(
    val actions: Actions?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Image?,
    val logo: Image?,
    val icon: AvailabilityBadge?,
    val tags: List<String>? = null
)
