/*
 * Declares one conversion, turning a WizardApiFlow into a Wizard.
 */
package com.evtetec.wizard.data

import com.evtetec.wizard.model.WizardApiFlow

interface WizardDataMapper
{
    fun flowToWizard(flow: WizardApiFlow): Wizard
}
