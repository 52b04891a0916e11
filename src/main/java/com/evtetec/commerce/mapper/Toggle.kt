/*
 * Turns a module's toggle items into sections and wraps them in default or stacked toggle data,
 * picked by the module's style.
 */
package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.data.ToggleSection
import com.evtetec.commerce.prism.components.data.enums.ToggleType

/**
 * Builds structure data for a
 * [ToggleData]
 */
internal fun Module.toggle(): CommerceComponentDetail {
    // Only the item at index 0 is marked default, so an empty item list gives no default section.
    val sections = toggleItems.mapIndexed { index, toggleItem ->
        ToggleSection(
            isDefault = (index == 0),
            key = toggleItem.identifier,
            titleText = toggleItem.title,
            subTitleText = toggleItem.subtitle,
            promoText = toggleItem.promo,
            sku = toggleItem.sku
        )
    }

    // This `when` must cover every ToggleType value, so a new type needs a branch here.
    return when (ToggleType.from(style)) {
        ToggleType.DEFAULT -> ToggleData.Default(
            sections = sections
        )

        ToggleType.STACKED -> ToggleData.Stacked(
            sections = sections
        )
    }
}
