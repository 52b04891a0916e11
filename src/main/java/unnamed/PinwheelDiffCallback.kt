package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.prism.card.Component

internal class PinwheelDiffCallback : DiffUtil.ItemCallback<PinwheelDataItemV2>() {

    /**
     * Both items' data must be a Component, or the cast throws ClassCastException. Identity is the
     * detail id.
     */
    override fun areItemsTheSame(oldItem: PinwheelDataItemV2, newItem: PinwheelDataItemV2): Boolean {
        return (oldItem.data as Component).data.detail.id == (newItem.data as Component).data.detail.id
    }

    override fun areContentsTheSame(oldItem: PinwheelDataItemV2, newItem: PinwheelDataItemV2): Boolean {
        val oldDetail = (oldItem.data as Component).data.detail
        val newDetail = (newItem.data as Component).data.detail
        val oldData = (oldItem.data as Component).data
        val newData = (newItem.data as Component).data
        // For two Stacked toggles only the sections are compared, so changes to other fields cause
        // no rebind. Any other pair compares the whole data.
        return if (oldDetail is ToggleData.Stacked && newDetail is ToggleData.Stacked) {
            oldDetail.sections == newDetail.sections
        } else {
            oldData == newData
        }
    }
}
