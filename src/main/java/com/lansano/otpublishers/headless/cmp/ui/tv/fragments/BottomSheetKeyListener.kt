/*
 * Closes the illustration detail bottom sheet on back-key release, and leaves every other key to
 * the dialog's default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent

internal class BottomSheetKeyListener(
    private val fragment: TVIllustrationDetailFragment
) : DialogInterface.OnKeyListener {

    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Uses the keyCode parameter; the down event falls through as unhandled, so only the
        // release triggers dismiss and returns true.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.dismiss()
            true
        } else {
            false
        }
    }
}
