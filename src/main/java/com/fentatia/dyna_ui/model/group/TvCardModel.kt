/*
 * Card item whose content and selected-state list are read-only outside the class and are assigned
 * through setContentItems and setSelectedState, while selectedBackground is a plain public field.
 */
package com.fentatia.dyna_ui.model.group

import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.DrawableStateList
import com.fentatia.dyna_ui.model.item.ItemModel

class TvCardModel : ItemModel(ItemModel.Type.cardModel) {
    var content: List<ItemModel> = emptyList()
        private set
    var selectedBackground: BackgroundModel? = null
    var selectedStates: DrawableStateList? = null
        private set

    fun setContentItems(contentItems: List<ItemModel>) {
        this.content = contentItems
    }

    /**
     * Passing null clears any state list set earlier.
     */
    fun setSelectedState(selectedState: DrawableStateList?) {
        this.selectedStates = selectedState
    }
}
