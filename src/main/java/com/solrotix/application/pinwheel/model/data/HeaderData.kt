/*
 * Lists what a header exposes: texts, image, action, deep link and content type. Diffing compares
 * content through ContentComparisons.areSameContent.
 */
package com.solrotix.application.pinwheel.model.data

import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface HeaderData: DiffItem {
    override val id: String?
    val header: String?
    val subHeader: String?
    val headerImage: String?
    val contentType: ContentType
    val action: String?
    val deepLink: String?

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
