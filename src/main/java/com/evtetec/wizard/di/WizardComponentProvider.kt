/*
 * Lets an implementer supply a WizardComponent on request, for callers that need one.
 */
package com.evtetec.wizard.di

interface WizardComponentProvider {
    fun wizardComponent(): WizardComponent
}
