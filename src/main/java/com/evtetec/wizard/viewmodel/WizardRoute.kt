/*
 * An MviEffect naming the target screen by its screenId string.
 */
package com.evtetec.wizard.viewmodel

import com.solrotix.mvi.MviEffect

data class WizardRoute(
    val screenId: String,
) : MviEffect
