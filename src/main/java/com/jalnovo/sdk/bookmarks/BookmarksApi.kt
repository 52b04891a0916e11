package com.jalnovo.sdk.bookmarks

import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.plugin.PluginApi

/**
 * The bookmarks (where each content was left off) kept on the device; the [BookmarkPlugin]
 * registers it.
 */
interface BookmarksApi : PluginApi {
    /**
     * The stored bookmarks of the given contents; a content without one is left out.
     */
    suspend fun getLocalBookmarks(contentIds: List<ContentIdentifier>): Result<List<Bookmark>>

    /**
     * Stores [entityList], each bookmark replacing the one stored before for its content.
     */
    suspend fun importBookmarks(entityList: List<Bookmark>): Result<Unit>
}
