package com.jalnovo.sdk.bookmarks

import androidx.annotation.Keep

/**
 * Where a profile stopped watching a piece of content: the [playhead] in seconds out of its
 * [duration], and when it was recorded ([lastUpdated], epoch milliseconds). [ccDefault] and
 * [ccMedia] are the credits marks past which a playhead starts the content over (see
 * `shouldResetPlayhead`): the content's own mark where it has one, else the default one, which
 * counts only from 1.
 */
@Keep
data class Bookmark(
    val contentId: String,
    val playhead: Long,
    val duration: Long,
    val profileId: String,
    val lastUpdated: Long,
    val ccDefault: Long,
    val ccMedia: Long?
) {
    /**
     * When the playhead was recorded, epoch milliseconds.
     */
    val occurredOn: Long
        get() = lastUpdated
}
