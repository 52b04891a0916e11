/*
 * Binds a regular group: GroupComponentBinder drives the RecyclerView with the catalog, and this
 * subclass only colours the outline.
 */
package com.evtetec.commerce.prism.components.binder

import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.libCommerce.databinding.CommerceGroupViewBinding
import com.evtetec.prism.card.ComponentCatalog

class RegularGroupComponentBinder(
    private val binding: CommerceGroupViewBinding,
    catalog: ComponentCatalog
) : GroupComponentBinder<GroupData.Regular>(binding.groupRecyclerView, catalog) {

    /**
     * When backgroundColorResource is null, the outline keeps whatever background it already has.
     */
    override fun setOutlineBackgroundColor(detail: GroupData.Regular) {
        detail.backgroundColorResource?.let {
            binding.outline.setBackgroundColor(binding.root.context.getColor(it))
        }
    }
}
