/*
 * Immutable value carrying a story's identifier and byline as plain strings.
 */
package com.evtetec.dtci.cuento.telx.media

data class MediaStoryContext(
        val storyId: String,
        val storyByline: String
)
