/*
 * Builds an action list from a module's first two child modules, each mapped through button() with
 * its defaults, so no products and not last item.
 */
package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.PrismActionListData

fun Module.horizontalButtonList(): CommerceComponentDetail? {
    val leftButton = modules.getOrNull(0)
    val rightButton = modules.getOrNull(1)

    // With no children the result is null, which the paywall mapper then drops.
    if (leftButton == null) return null

    return PrismActionListData(
        buttonLeft = leftButton.button(),
        buttonRight = rightButton?.button(),
        separator = if (modules.count() > 1) "or" else null,
    )
}
