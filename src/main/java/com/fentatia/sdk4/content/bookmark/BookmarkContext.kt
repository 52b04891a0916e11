/*
 * Context names for bookmark requests; BookmarkQuery uses the persisted one.
 */
package com.fentatia.sdk4.content.bookmark

const val BOOKMARK_CONTEXT = "bookmarks"

const val BOOKMARK_PERSISTED_CONTEXT = "bookmarksPersisted"
