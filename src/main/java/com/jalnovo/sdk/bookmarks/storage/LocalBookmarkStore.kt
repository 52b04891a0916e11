package com.jalnovo.sdk.bookmarks.storage

import com.jalnovo.sdk.bookmarks.Bookmark
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier

/**
 * The bookmarks kept on the device.
 */
interface LocalBookmarkStore {
    /**
     * The stored bookmarks of the given contents, in their order; a content without one is left out.
     */
    suspend fun fetchBookmarks(transaction: ServiceTransaction, contentIds: List<ContentIdentifier>): List<Bookmark>

    /**
     * Stores [bookmarks], each replacing the one stored before for its content and profile.
     */
    suspend fun importBookmarks(bookmarks: List<Bookmark>)
}
