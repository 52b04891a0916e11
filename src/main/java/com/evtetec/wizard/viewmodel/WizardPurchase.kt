/*
 * An MviEffect carrying the SKU and purchase type to buy, together with its completion.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.solrotix.mvi.MviEffect

data class WizardPurchase(
    val sku: String,
    val purchaseType: String,
    val completion: WizardActionHandlerCompletion,
) : MviEffect
