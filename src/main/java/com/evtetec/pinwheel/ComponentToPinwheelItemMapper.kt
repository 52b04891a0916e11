/*
 * Declares a pluggable mapping from one component to a pinwheel data item for the given adapter.
 * The out projections on the result let one mapper return items of any detail type.
 */
package com.evtetec.pinwheel

import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail

interface ComponentToPinwheelItemMapper {
    operator fun invoke(
        component: Component<out ComponentDetail>,
        adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
    ): PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>
}
