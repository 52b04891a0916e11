/*
 * Binds a highlighted group card. The shared group binder fills the nested list from the
 * highlighted layout's recycler view, and this subclass only tints the outline card.
 */
package com.evtetec.commerce.prism.components.binder

import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.libCommerce.databinding.CommerceHighlightedGroupCardViewBinding
import com.evtetec.prism.card.ComponentCatalog

internal class HighlightedGroupComponentBinder(
    private val binding: CommerceHighlightedGroupCardViewBinding,
    componentCatalog: ComponentCatalog,
) : GroupComponentBinder<GroupData.HighlightedCard>(binding.groupRecyclerView, componentCatalog) {
    override fun setOutlineBackgroundColor(detail: GroupData.HighlightedCard) {
        // A null resource leaves the outline's existing color as it is, including one set by an
        // earlier bind.
        detail.backgroundColorResource?.let { resource ->
            binding.outline.setCardBackgroundColor(
                binding.root.context.getColor(resource)
            )
        }
    }
}
