/*
 * Effect for an MvpdLogin event, holding the completion that updates the context.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardMvpdLogin(
    val completion: WizardActionHandlerCompletion
): MviEffect
