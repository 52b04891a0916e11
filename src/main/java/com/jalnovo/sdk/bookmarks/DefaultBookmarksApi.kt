package com.jalnovo.sdk.bookmarks

import com.jalnovo.sdk.bookmarks.storage.LocalBookmarkStore
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import javax.inject.Provider

/**
 * The [BookmarksApi] over a [LocalBookmarkStore]; each call runs in a transaction of its own, and a
 * failure comes back in the result.
 */
internal class DefaultBookmarksApi(
    private val bookmarkStore: LocalBookmarkStore,
    private val transactionProvider: Provider<ServiceTransaction>
) : BookmarksApi {

    override suspend fun getLocalBookmarks(contentIds: List<ContentIdentifier>): Result<List<Bookmark>> =
        runCatching { bookmarkStore.fetchBookmarks(transactionProvider.get(), contentIds) }

    override suspend fun importBookmarks(entityList: List<Bookmark>): Result<Unit> =
        runCatching { bookmarkStore.importBookmarks(entityList) }
}
