/*
 * Logout effect; on either outcome, its completion reapplies the saved keys together with the
 * result modifiers.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardLogout(
    val completion: WizardActionHandlerCompletion
): MviEffect
