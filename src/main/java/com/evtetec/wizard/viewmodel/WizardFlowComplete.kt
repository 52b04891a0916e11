/*
 * Field-less singleton effect, so each use refers to the same instance.
 */
package com.evtetec.wizard.viewmodel

import com.solrotix.mvi.MviEffect

object WizardFlowComplete : MviEffect
