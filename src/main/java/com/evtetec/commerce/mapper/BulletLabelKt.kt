package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.commerce.prism.components.data.enums.TextAppearance

/**
 * Produces a bullets component with at most one text item, the title, plus the caller's appearance
 * and the first compatible toggle identifier, if any.
 */
fun Module.bulletLabel(textAppearance: TextAppearance) = PrismBulletsData(
    textItems = title?.let(::listOf) ?: emptyList(),
    textAppearance = textAppearance,
    toggleOption = compatibleToggleIdentifiers.firstOrNull(),
)
