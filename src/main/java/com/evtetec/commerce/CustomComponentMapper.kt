@file:JvmName("CustomComponentMapperKt")

package com.evtetec.commerce

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.commerce.prism.components.viewholder.bullets.toPrismBulletsPinwheelItem
import com.evtetec.commerce.screen.view.ScreenAdapter
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.toPinwheelItem
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail

/**
 * Maps the commerce components that the card list leaves to its custom mapper into items of this
 * adapter. Bullets get their own item adapter, whose holder runs the toggle animation; every other
 * commerce component is bound by its layout's binder in a plain holder. Anything else is not a
 * commerce component and is dropped (null), as the card list's default mapper does.
 */
fun ScreenAdapter.customComponentMapper(
    component: Component<out ComponentDetail>
): PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>? =
    when (component.data.detail) {
        is PrismBulletsData -> component.toPrismBulletsPinwheelItem(this)
        is CommerceComponentDetail -> component.toPinwheelItem<CommerceComponentDetail>(this)
        else -> null
    }
