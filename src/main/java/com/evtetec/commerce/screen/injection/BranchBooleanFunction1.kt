/*
 * Runs a DialogCancelled through ScreenMviModule.mapDialogCancelled when kind is 0; any other kind
 * casts the input to Boolean.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.mvi.relay.DialogCancelled

class BranchBooleanFunction1(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ScreenMviModule.mapDialogCancelled(p1 as DialogCancelled)
            else -> p1 as Boolean
        }
}
