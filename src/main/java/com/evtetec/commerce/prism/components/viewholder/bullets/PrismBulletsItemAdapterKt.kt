@file:JvmName("PrismBulletsItemAdapterKt")

package com.evtetec.commerce.prism.components.viewholder.bullets

import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.pinwheel.toPinwheelItem
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction

// Converts a generic Component into a Pinwheel bullets item
fun Component<*>.toPrismBulletsPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<PrismBulletsData>, ComponentAction, ComponentViewHolder<PrismBulletsData>> =
    this.toPinwheelItem(adapter) { PrismBulletsItemAdapter(it) }
