/*
 * Specializes the generic pinwheel adapter to commerce components and their actions. It hands the
 * given diff callback, and the item adapters (empty unless supplied), to the base class in the
 * order the base class takes them.
 */
package com.evtetec.commerce.screen.view

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction

class ScreenAdapter(
    diffUtilItemCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out Component<*>, ComponentAction, *>>,
    itemAdapters: Set<PinwheelItemAdapterV2<in Component<*>, ComponentAction, *>> = emptySet()
) : PinwheelAdapterV2<Component<*>, ComponentAction>(itemAdapters, diffUtilItemCallback)
