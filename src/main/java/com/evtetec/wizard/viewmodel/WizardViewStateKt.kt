/*
 * Default WizardViewState with a null screen; JvmName sets its Java facade class.
 */
@file:JvmName("WizardViewStateKt")

package com.evtetec.wizard.viewmodel

val defaultWizardViewState = WizardViewState()
