/*
 * Login effect whose completion restores saved state keys after the action.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardLogin(
    val completion: WizardActionHandlerCompletion
): MviEffect
