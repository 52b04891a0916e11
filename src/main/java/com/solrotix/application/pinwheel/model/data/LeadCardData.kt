/*
 * Base contract for lead cards. The magazine cover and magazine entity lead card interfaces extend
 * it, and NatGeoMagazineEntityLeadCardData fills it from a feed Card. Content equality goes
 * through ContentComparisons.areSameContent.
 */
package com.solrotix.application.pinwheel.model.data

import com.solrotix.model.onefeed.DetailTag
import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface LeadCardData : DiffItem {
    override val id: String?
    val type: String?
    val secondaryText: String?
    val primaryText: String?
    val coverUrl: String?
    val backgroundUrl: String?
    val contentType: ContentType
    val detailTags: List<DetailTag>?

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
