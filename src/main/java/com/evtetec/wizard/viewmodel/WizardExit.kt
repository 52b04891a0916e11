/*
 * Exit effect; successAfterTransaction defaults to false when it is omitted.
 */
package com.evtetec.wizard.viewmodel

import com.solrotix.mvi.MviEffect

data class WizardExit(
    val successAfterTransaction: Boolean = false
) : MviEffect
