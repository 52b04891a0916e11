/*
 * A single carousel page item that holds a list of child items, empty by default.
 */
package com.fentatia.dyna_ui.model.carousel

import com.fentatia.dyna_ui.model.item.ItemModel

class CarouselPageModel : ItemModel(ItemModel.Type.carouselPage) {
    var content: List<ItemModel> = emptyList()
}
