/*
 * Names the parent courier key for the support code dialog and declares the dialog's provision
 * inside its own scope.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog

const val PARENT_SUPPORT_CODE_DIALOG_COURIER = "SupportCodeDialogCourier"

interface SupportCodeDialogInjectorModule {
    @SupportCodeDialogScope
    fun provideSupportCodeDialog(): SupportCodeDialog
}
