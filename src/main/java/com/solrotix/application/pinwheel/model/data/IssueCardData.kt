/*
 * Lists what an issue card exposes: texts, thumbnail and cover URLs, and content type. Content
 * equality is delegated to ContentComparisons.areSameContent.
 */
package com.solrotix.application.pinwheel.model.data

import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface IssueCardData: DiffItem {
    override val id: String?
    val contentType: ContentType
    val primaryText: String?
    val secondaryText: String?
    val thumbnailUrl: String?
    val coverUrl: String?

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
