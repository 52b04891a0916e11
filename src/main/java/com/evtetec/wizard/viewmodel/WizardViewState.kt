package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.data.WizardScreen

/**
 * The UI state for the Wizard flow, holding the currently active [WizardScreen].
 */
data class WizardViewState(
    val screen: WizardScreen? = null,
)
