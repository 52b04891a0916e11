/*
 * Handles keys on the purpose group sheet's dialog, closing the sheet only for a back-key event.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils

/** Closes the purpose group sheet when the back key is released. */
internal class BackKeyListener(
    private val fragment: OTBottomSheetFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (ConsentDialogUtils.isBackKeyEvent(keyCode, event)) {
            fragment.dismiss()
            // Returning true consumes the key, so the dialog does not handle it as well.
            return true
        }
        // Any other key is left to the dialog's default handling.
        return false
    }
}
