package com.evtetec.wizard.di

/**
 * Listener for wizard handlers to resume the [Wizard]
 */
interface WizardActionHandlerCompletion {
    /**
     * Called when a handler finishes and the wizard can resume.
     */
    fun success(result: WizardStateResult)

    fun failure(result: WizardStateResult)
}
