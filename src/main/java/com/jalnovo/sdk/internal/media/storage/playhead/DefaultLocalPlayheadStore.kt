/*
 * Keeps playback positions in the local bookmark store. Reads turn the first stored bookmark for a
 * content id into a MediaPlayhead, and writes merge an incoming playhead into that bookmark. Both
 * methods look up bookmarks for a single content id.
 */
package com.jalnovo.sdk.internal.media.storage.playhead

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.bookmarks.Bookmark
import com.jalnovo.sdk.bookmarks.storage.LocalBookmarkStore
import com.jalnovo.sdk.internal.media.LocalPlayheadStore
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaPlayhead
import com.jalnovo.sdk.media.shouldResetPlayhead
import com.jalnovo.sdk.service.NetworkConnectionException
import javax.inject.Inject

internal class DefaultLocalPlayheadStore @Inject constructor(
    private val bookmarkStore: LocalBookmarkStore
) : LocalPlayheadStore {

    override suspend fun fetchPlayhead(
        serviceTransaction: ServiceTransaction,
        contentId: ContentIdentifier
    ): MediaPlayhead? {
        // Any failure yields null rather than propagating, and only errors other than
        // NetworkConnectionException are reported.
        return try {
            bookmarkStore.fetchBookmarks(serviceTransaction, listOf(contentId))
                .firstOrNull()
                ?.let { fetched -> MediaPlayhead.fromBookmark(fetched) }
        } catch (e: Throwable) {
            if (e !is NetworkConnectionException) LogDispatcher.reportError(
                serviceTransaction,
                e
            )
            null
        }
    }

    override suspend fun importPlayhead(
        serviceTransaction: ServiceTransaction,
        playhead: MediaPlayhead,
        profileId: String?,
        contentId: ContentIdentifier
    ) {
        // Unlike fetchPlayhead, failures here are not caught and reach the caller.
        val cachedBookmark = bookmarkStore.fetchBookmarks(serviceTransaction, listOf(contentId))
            .firstOrNull()
        // A zero incoming position against a bookmark that shouldResetPlayhead flags counts as a
        // reset, so the store is left untouched.
        if (cachedBookmark != null && cachedBookmark.shouldResetPlayhead(cachedBookmark.playhead) && playhead.position == 0L) {
            //Reset request
            return
        }
        // An existing bookmark is only overwritten by a newer playhead, with lastUpdated falling
        // back to the current time; an older or equal one writes nothing.
        if (cachedBookmark != null && playhead.isNewerThan(MediaPlayhead.fromBookmark(cachedBookmark))) {
            // Import newer
            val updatedBookmark = cachedBookmark.copy(
                playhead = playhead.position,
                lastUpdated = playhead.lastUpdated?.millis ?: System.currentTimeMillis()
            )
            bookmarkStore.importBookmarks(listOf(updatedBookmark))
        } else if (cachedBookmark == null && profileId != null) {
            // Import new
            val bookmark = Bookmark(
                contentId = contentId.toString(),
                playhead = playhead.position,
                duration = 0,
                profileId = profileId,
                lastUpdated = playhead.lastUpdated?.millis ?: System.currentTimeMillis(),
                0L,
                null
            )
            // Reached only with no cached bookmark and a non-null profileId; if profileId is null,
            // nothing is written.
            bookmarkStore.importBookmarks(listOf(bookmark))
        }
    }
}
