package com.evtetec.pinwheel.data

import com.melrolio.pinwheel.data.ContentItem
import com.melrolio.pinwheel.data.DiffItem

interface CardGroup : DiffItem {
    /**
     * The logical set of [PinwheelDataItem] instances that are grouped together.
     */
    val childCardData: List<PinwheelDataItem<out DiffItem>>
    /**
     * Used as the group's identity for diffing; content equality falls back to equals below.
     */
    override val id: String
    /**
     * The [ContentItem] describing the content type of this [CardGroup].
     */
    val contentType: ContentItem

    /**
     * Returns true if this [CardGroup] equals [other].
     */
    override fun isSameContent(other: DiffItem): Boolean = this == other
}
