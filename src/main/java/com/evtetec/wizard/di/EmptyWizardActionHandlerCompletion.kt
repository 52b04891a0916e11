/*
 * A completion listener whose success and failure callbacks both ignore their result.
 */
package com.evtetec.wizard.di

object EmptyWizardActionHandlerCompletion : WizardActionHandlerCompletion {
    override fun success(result: WizardStateResult) {
        // No op.
    }

    override fun failure(result: WizardStateResult) {
        // No op.
    }

}
