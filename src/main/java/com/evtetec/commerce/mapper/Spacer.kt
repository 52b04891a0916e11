/*
 * Builds a spacer whose height is the module's size height, or 0 when size or height is absent.
 */
package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.data.SpacerData

fun Module.spacer(): SpacerData {
    val size = size?.height
    return SpacerData(
        height = size ?: 0
    )
}
