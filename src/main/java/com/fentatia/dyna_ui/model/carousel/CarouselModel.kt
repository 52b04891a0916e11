/*
 * Data for a carousel item; its content list can only be assigned through setContentItems, while
 * the other settings are public fields.
 */
package com.fentatia.dyna_ui.model.carousel

import com.fentatia.dyna_ui.model.item.ItemModel

class CarouselModel : ItemModel(ItemModel.Type.carousel) {
    var autoScroll: Int = 0
    /**
     * Reading this before setContentItems runs throws UninitializedPropertyAccessException.
     */
    lateinit var content: List<ItemModel>
        private set
    var indicator: CarouselIndicatorModel? = null

    var isInfiniteScroll: Boolean = false

    fun setContentItems(contentItems: List<ItemModel>) {
        this.content = contentItems
    }
}
