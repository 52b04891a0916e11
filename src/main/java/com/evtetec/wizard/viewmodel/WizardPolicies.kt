/*
 * Field-less singleton effect returned for Policies after the previous context is restored.
 */
package com.evtetec.wizard.viewmodel

import com.solrotix.mvi.MviEffect

object WizardPolicies : MviEffect
