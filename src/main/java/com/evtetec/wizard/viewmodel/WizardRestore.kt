/*
 * A stateless MviEffect; being an object, every emission is the same instance.
 */
package com.evtetec.wizard.viewmodel

import com.solrotix.mvi.MviEffect

object WizardRestore : MviEffect
