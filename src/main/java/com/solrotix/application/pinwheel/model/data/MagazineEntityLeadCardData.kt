/*
 * Extends LeadCardData with up to three optional actions, a canonical URL and a subscription
 * disclaimer. NatGeoMagazineEntityLeadCardData implements it.
 */
package com.solrotix.application.pinwheel.model.data

import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface MagazineEntityLeadCardData: LeadCardData {
    override val id: String?
    override val contentType: ContentType
    val action1: LeadCardAction?
    val action2: LeadCardAction?
    val action3: LeadCardAction?
    val canonicalUrl: String?
    val subscriptionDisclaimer: String?

    override fun isSameContent(other: DiffItem): Boolean {
        // This repeats the parent's delegation, so implementers still do not need to write their
        // own equality check.
        return ContentComparisons.areSameContent(this, other)
    }
}
