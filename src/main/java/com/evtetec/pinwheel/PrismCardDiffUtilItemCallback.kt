/*
 * DiffUtil callback for pinwheel items that hold components. Items are the same when their detail
 * ids match, and contents match only when both items hold ComponentData of the same kind that
 * compare equal.
 */
package com.evtetec.pinwheel

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

class PrismCardDiffUtilItemCallback : DiffUtil.ItemCallback<PinwheelDataItemV2<out Component<*>, ComponentAction, *>>() {

    private fun <T : ComponentData<*>> equalityCheck(data1: T, data2: T): Boolean =
        data1 == data2

    /**
     * Ignores the data kind, so a Standard and a Card with the same detail id count as the same
     * item.
     */
    override fun areItemsTheSame(
        oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>,
        newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>
    ): Boolean = oldItem.data.data.detail.id == newItem.data.data.detail.id

    override fun areContentsTheSame(
        oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>,
        newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>
    ): Boolean {
        val data1 = oldItem.data.data
        val data2 = newItem.data.data

        // Mixed kinds, or any ComponentData other than Standard or Card, report changed contents,
        // so DiffUtil rebinds that item.
        return when {
            data1 is ComponentData.Standard && data2 is ComponentData.Standard ->
                equalityCheck(data1, data2)

            data1 is ComponentData.Card && data2 is ComponentData.Card -> equalityCheck(
                data1,
                data2
            )

            else -> false
        }
    }
}
