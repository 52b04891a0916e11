/*
 * Describes a bookmark change as per-reference Boolean updates or as removals; both expose the
 * affected references as a set, which for updates is the map's keys.
 */
package com.evtetec.model.core

sealed class BookmarkChangeReference {
    abstract val references: Set<Content.Reference<*>>
    data class UpdateBookmark(val bookmarkUpdates: Map<Content.Reference<*>, Boolean>) : BookmarkChangeReference() {
        override val references: Set<Content.Reference<*>>
            get() = bookmarkUpdates.keys
    }
    data class RemoveBookmark(override val references: Set<Content.Reference<*>>) : BookmarkChangeReference()
}
