/*
 * Tells DiffUtil that two items are the same when their data ids match and unchanged when
 * isSameContent says so.
 */
package com.evtetec.pinwheel.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.melrolio.pinwheel.data.DiffItem

class PinwheelDataItemDiffCallback : DiffUtil.ItemCallback<PinwheelDataItem<out DiffItem>>() {
    override fun areItemsTheSame(
        oldItem: PinwheelDataItem<out DiffItem>,
        newItem: PinwheelDataItem<out DiffItem>
    ): Boolean = oldItem.data.id == newItem.data.id

    override fun areContentsTheSame(
        oldItem: PinwheelDataItem<out DiffItem>,
        newItem: PinwheelDataItem<out DiffItem>
    ): Boolean = oldItem.data.isSameContent(newItem.data)

    /**
     * Changed items always get a non-null payload, so RecyclerView's default animator can rebind
     * the same holder instead of cross-fading to a second one.
     */
    override fun getChangePayload(
        oldItem: PinwheelDataItem<out DiffItem>,
        newItem: PinwheelDataItem<out DiffItem>
    ): Any = Unit
}
