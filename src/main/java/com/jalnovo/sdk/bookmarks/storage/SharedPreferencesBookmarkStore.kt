package com.jalnovo.sdk.bookmarks.storage

import android.content.Context
import com.google.gson.Gson
import com.jalnovo.sdk.bookmarks.Bookmark
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps each bookmark as JSON in the app's shared preferences [PREFERENCES_NAME], under its
 * content id (as [ContentIdentifier.toString] writes it); reads and writes run on the IO
 * dispatcher. A stored entry that can't be read is left out and logged.
 */
internal class SharedPreferencesBookmarkStore(
    context: Context,
    private val gson: Gson = Gson()
) : LocalBookmarkStore {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override suspend fun fetchBookmarks(
        transaction: ServiceTransaction,
        contentIds: List<ContentIdentifier>
    ): List<Bookmark> = withContext(Dispatchers.IO) {
        contentIds.mapNotNull { contentId ->
            preferences.getString(contentId.toString(), null)?.let { json ->
                try {
                    gson.fromJson(json, Bookmark::class.java)
                } catch (e: RuntimeException) {
                    transaction.logError(this@SharedPreferencesBookmarkStore, "BookmarkNotRead", "$contentId: ${e.message}")
                    null
                }
            }
        }
    }

    override suspend fun importBookmarks(bookmarks: List<Bookmark>) = withContext(Dispatchers.IO) {
        val editor = preferences.edit()
        bookmarks.forEach { bookmark -> editor.putString(bookmark.contentId, gson.toJson(bookmark)) }
        editor.apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "com.jalnovo.sdk.bookmarks"
    }
}
