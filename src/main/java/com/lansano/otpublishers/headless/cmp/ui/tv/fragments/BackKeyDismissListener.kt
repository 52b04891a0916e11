/*
 * Closes the owning vendor filter dialog when the Back key is released, and consumes that release.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyDismissListener(
    val owner: TvVendorFilterFragment,
) : DialogInterface.OnKeyListener {
    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // The Back press, and every other key, returns false, so the dialog's default handling
        // still runs.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            owner.dismiss()
            return true
        }
        return false
    }
}
