/*
 * Vertical group item with child items and two flags, both true by default.
 */
package com.fentatia.dyna_ui.model.group

import com.fentatia.dyna_ui.model.item.ItemModel

class VerticalStackModel : ItemModel(ItemModel.Type.vertical) {
    var isOutLeft: Boolean = true
    var content: List<ItemModel> = emptyList()
    var isUseGoneForOut: Boolean = true


}
