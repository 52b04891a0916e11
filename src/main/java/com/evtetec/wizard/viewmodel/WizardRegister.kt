/*
 * An MviEffect for registration that carries nothing but its completion.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardRegister(
    val completion: WizardActionHandlerCompletion,
) : MviEffect
