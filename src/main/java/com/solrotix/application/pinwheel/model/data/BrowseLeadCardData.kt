/*
 * Lists the fields a browse lead card exposes. As a DiffItem it supplies an id, and it answers
 * content equality by passing itself and the other item to ContentComparisons.areSameContent.
 */
package com.solrotix.application.pinwheel.model.data

import com.evtetec.model.core.DetailTag
import com.evtetec.model.core.Thumbnail
import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface BrowseLeadCardData : DiffItem {
    override val id: String?
    val type: String?
    val background: Thumbnail?
    val contentType: ContentType
    val detailTags: List<DetailTag>?
    val primaryText: String?

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
