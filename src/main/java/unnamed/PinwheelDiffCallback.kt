/*
 * Tells RecyclerView's DiffUtil how to compare pinwheel items. Two items are the same item when
 * the ids of their nested details match. Two matching items count as unchanged when their data is
 * equal, except that two stacked toggle details are compared by their sections alone.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction

internal class PinwheelDiffCallback : DiffUtil.ItemCallback<PinwheelDataItemV2<out Component<*>, ComponentAction, *>>() {

    /**
     * Identity is the detail id.
     */
    override fun areItemsTheSame(oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>, newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>): Boolean {
        return oldItem.data.data.detail.id == newItem.data.data.detail.id
    }

    override fun areContentsTheSame(oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>, newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>): Boolean {
        val oldDetail = oldItem.data.data.detail
        val newDetail = newItem.data.data.detail
        val oldData = oldItem.data.data
        val newData = newItem.data.data
        // When both details are stacked, fields other than the sections are ignored, so a change
        // elsewhere in the data does not cause a rebind.
        return if (oldDetail is ToggleData.Stacked && newDetail is ToggleData.Stacked) {
            oldDetail.sections == newDetail.sections
        } else {
            oldData == newData
        }
    }
}
