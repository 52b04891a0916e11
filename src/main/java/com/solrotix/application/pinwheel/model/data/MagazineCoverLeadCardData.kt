/*
 * Extends LeadCardData with a logo, a thumbnail, and a main action and a view action. It declares
 * isSameContent again, with the same delegation to ContentComparisons.areSameContent as the
 * parent.
 */
package com.solrotix.application.pinwheel.model.data

import com.evtetec.model.core.Thumbnail
import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface MagazineCoverLeadCardData: LeadCardData {
    override val id: String?
    val logo: Thumbnail?
    val thumbnail: Thumbnail?
    val action: LeadCardAction?
    val viewAction: LeadCardAction?
    override val contentType: ContentType

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
