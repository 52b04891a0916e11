/*
 * Compares two snapshots of screen items for a RecyclerView DiffUtil pass. An old entry and a new
 * entry count as the same item when their view types match. Their contents then count as unchanged
 * only when they are equal and the new entry is not a ScreenGroupData.
 */
package com.evtetec.commerce.screen.view

import androidx.recyclerview.widget.DiffUtil

class ScreenItemDiffUtil(
    private val oldScreenItems: List<ScreenItem>,
    private val newScreenItems: List<ScreenItem>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // ScreenGroupData entries always report changed contents, so DiffUtil rebinds them even
        // when they compare equal.
        return (oldScreenItems[oldItemPosition] == newScreenItems[newItemPosition]
                && newScreenItems[newItemPosition] !is ScreenGroupData)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldScreenItems[oldItemPosition].viewType() == newScreenItems[newItemPosition].viewType())
    }

    override fun getOldListSize(): Int {
        return oldScreenItems.size
    }

    override fun getNewListSize(): Int {
        return newScreenItems.size
    }
}
