/*
 * Horizontal group item with child items, an optional separator item and three layout flags, two
 * of them on by default.
 */
package com.fentatia.dyna_ui.model.group

import com.fentatia.dyna_ui.model.item.ItemModel

class HorizontalStackModel : ItemModel(ItemModel.Type.horizontal) {
    var separator: ItemModel? = null
    var content: List<ItemModel> = emptyList()
    var isOutLeft: Boolean = true
    var isUseGoneForOut: Boolean = true
    var isRespectAlignment: Boolean = false
}
