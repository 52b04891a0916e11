/*
 * Lists what an inline card exposes: text, styled secondary text, thumbnail, exclusivity flag,
 * action, media badge and progress. Like the other card models, it relies on
 * ContentComparisons.areSameContent to decide whether two items show the same content.
 */
package com.solrotix.application.pinwheel.model.data

import com.evtetec.model.core.Progress
import com.evtetec.widget.styleabletext.StylingInfo
import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface InlineCardData : DiffItem {
    override val id: String?
    val headline: String?
    val description: String?
    val secondaryTextStyles: List<StylingInfo>?
    val thumbnail: String?
    val contentType: ContentType
    val exclusive: Boolean
    val contentAction: String?
    val mediaBadge: MediaBadge?
    val progress: Progress?

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
