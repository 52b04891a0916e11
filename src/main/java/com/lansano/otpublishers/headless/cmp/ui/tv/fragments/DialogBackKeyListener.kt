/*
 * Dismisses the dialog it was built with when the back key is released, and consumes that event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

class DialogBackKeyListener(
    private val dialog: Dialog,
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Key-down events, other keys and null events return false and are left to default
        // handling.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            this.dialog.dismiss()
            return true
        }
        return false
    }
}
