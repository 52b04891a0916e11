/*
 * Lists what a condensed card exposes: headline, span text, content icon, styling info and content
 * type. For diffing, content equality is delegated to ContentComparisons.areSameContent, applied
 * to this item and the other one.
 */
package com.solrotix.application.pinwheel.model.data

import com.evtetec.widget.styleabletext.StylingInfo
import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface CondensedCardData : DiffItem {
    val contentType: ContentType
    val headline: String?
    val spanText: String?
    val contentIcon: String?
    override val id: String?
    val stylingInfo: List<StylingInfo>?

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
