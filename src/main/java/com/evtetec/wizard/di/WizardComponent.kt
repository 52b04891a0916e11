/*
 * Injects a WizardActivity; the nested factory builds the component from no arguments.
 */
package com.evtetec.wizard.di

import com.evtetec.wizard.ui.WizardActivity

interface WizardComponent {
    fun inject(activity: WizardActivity)

    interface Factory {
        fun create(): WizardComponent
    }
}
