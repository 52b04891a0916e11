/*
 * Dismisses IabIllustrationDetailsFragment whenever ConsentDialogUtils.isBackKeyEvent accepts the
 * key code and event. It always returns false, so the key is never marked as consumed.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils

class PurposeDetailKeyListener(
    private val fragment: IabIllustrationDetailsFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (ConsentDialogUtils.isBackKeyEvent(keyCode, event)) {
            fragment.dismiss()
        }
        return false
    }
}
