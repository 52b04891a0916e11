/*
 * An MviEffect requesting a reload, carrying only its completion value.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardReload(
    val completion: WizardActionHandlerCompletion,
) : MviEffect
