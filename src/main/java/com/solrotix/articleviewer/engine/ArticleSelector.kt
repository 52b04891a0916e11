package com.solrotix.articleviewer.engine

import com.solrotix.disney.media.player.features.timeline.TimelineState

// Shared function object: kind 0 matches the "id" path segment, any other kind resets a timeline state.
internal class ArticleSelector(private val kind: Int) : (Any?) -> Any? {
    /**
     * An unchecked cast: kind 0 expects a String or null, and any other kind expects a
     * TimelineState, otherwise invoking it throws ClassCastException.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> (item as String?) == "id"
            else -> (item as TimelineState).copy(thumbnailBitmap = null, isScrubbing = false)
        }
    }
}
