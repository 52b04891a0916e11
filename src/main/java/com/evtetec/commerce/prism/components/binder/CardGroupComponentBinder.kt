/*
 * Binds a card-style group. The shared group binder fills the nested list, and this subclass only
 * tints the outline card.
 */
package com.evtetec.commerce.prism.components.binder

import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.libCommerce.databinding.CommerceGroupCardViewBinding
import com.evtetec.prism.card.ComponentCatalog

internal class CardGroupComponentBinder(
    private val binding: CommerceGroupCardViewBinding,
    componentCatalog: ComponentCatalog,
) : GroupComponentBinder<GroupData.Card>(binding.groupRecyclerView, componentCatalog) {
    override fun setOutlineBackgroundColor(detail: GroupData.Card) {
        // A null resource leaves the outline's current color unchanged, so a color set by an
        // earlier bind stays.
        detail.backgroundColorResource?.let { resource ->
            binding.outline.setCardBackgroundColor(
                binding.root.context.getColor(resource),
            )
        }
    }
}
