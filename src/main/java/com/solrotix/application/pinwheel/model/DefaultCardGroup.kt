/*
 * Card group data that lays out its children with an orientation, vertical by default. It exposes
 * them as one flat list: the optional header, then the cards in order, then the optional footer.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.pinwheel.data.CardGroup
import com.evtetec.pinwheel.data.PinwheelDataItem
import unnamed.ContentType
import unnamed.DefaultContentType
import unnamed.PinwheelComponent

data class DefaultCardGroup(
    override val id: String,
    val orientation: CardGroupOrientation = CardGroupOrientation.Vertical(),
    override val contentType: ContentType = DefaultContentType(),
    private val cards: List<PinwheelDataItem<out PinwheelComponent>>,
    private val headerItemAdapter: PinwheelDataItem<out PinwheelComponent>? = null,
    private val footerItemAdapter: PinwheelDataItem<out PinwheelComponent>? = null
) : CardGroup {
    /**
     * Built once when the object is created, from the constructor values. For example, two cards
     * with only a header give three items, header first.
     */
    override val childCardData = createInnerCards()

    private fun createInnerCards(): List<PinwheelDataItem<out PinwheelComponent>> {
        val cardData = ArrayList<PinwheelDataItem<out PinwheelComponent>>()

        headerItemAdapter?.let { cardData.add(it) }
        cardData.addAll(cards)
        footerItemAdapter?.let { cardData.add(it) }

        return cardData
    }

    override fun isSameContent(other: PinwheelComponent): Boolean =
        super.isSameContent(other)
}
