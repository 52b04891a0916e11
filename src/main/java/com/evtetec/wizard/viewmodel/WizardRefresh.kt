/*
 * An MviEffect asking for a refresh, carrying only its completion.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardRefresh(
    val completion: WizardActionHandlerCompletion,
) : MviEffect
