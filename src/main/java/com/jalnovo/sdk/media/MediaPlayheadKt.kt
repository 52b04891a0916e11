/*
 * Decides whether a bookmark's playhead should restart at zero. It compares the reference position
 * with ccMedia or, when ccMedia is null, with ccDefault.
 */
@file:JvmName("MediaPlayheadKt")

package com.jalnovo.sdk.media

import com.jalnovo.sdk.bookmarks.Bookmark

fun Bookmark.shouldResetPlayhead(referencePlayhead: Long): Boolean {
    val ccMedia = ccMedia
    return when {
        ccMedia != null -> {
            referencePlayhead > ccMedia.toLong()
        }
        else -> {
            // A ccDefault below 1 never causes a reset.
            ccDefault >= 1 && ccDefault < referencePlayhead
        }
    }
}
