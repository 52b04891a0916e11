/*
 * Builds an always-enabled gold legacy button from a module, with an empty string for a missing
 * title and no toggle option.
 */
package com.evtetec.commerce.espn.mapper

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.decisionengine.actionLinkProcessor
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData

internal fun Module.legacyButton(): LegacyButtonData = LegacyButtonData(
    text = title ?: "",
    type = LegacyButtonData.ButtonType.GOLD,
    event = actionLinkProcessor(action?.url),
    enabled = true,
    toggleOption = null,
)
