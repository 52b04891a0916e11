/*
 * An MviEffect switching from oldSku to newSku, with an optional purchaseBehavior and a
 * completion.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardSwitchPlan(
    val newSku: String,
    val oldSku: String,
    val purchaseBehavior: String?,
    val completion: WizardActionHandlerCompletion,
) : MviEffect
