/*
 * Card item with child items and a radius; hasRadius treats a zero or negative radius as none.
 */
package com.fentatia.dyna_ui.model.carousel

import com.fentatia.dyna_ui.model.item.ItemModel

class PeekCarouselCardModel : ItemModel(ItemModel.Type.peekCarouselCard) {
    var radius: Float = 0f
    var content: List<ItemModel> = emptyList()

    fun hasRadius() = radius > 0f
}
