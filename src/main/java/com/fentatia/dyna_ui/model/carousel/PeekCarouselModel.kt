/*
 * Peek carousel item with a page margin, main content that only setContentItems can assign, and a
 * separately writable bottom content list, both empty by default.
 */
package com.fentatia.dyna_ui.model.carousel

import com.fentatia.dyna_ui.model.item.ItemModel

class PeekCarouselModel : ItemModel(ItemModel.Type.peekCarousel) {
    var pageMargin: Int = 0

    var content: List<ItemModel> = emptyList()
        private set
    var bottomContentItems: List<ItemModel> = emptyList()

    fun setContentItems(contentItems: List<ItemModel>) {
        this.content = contentItems
    }
}
