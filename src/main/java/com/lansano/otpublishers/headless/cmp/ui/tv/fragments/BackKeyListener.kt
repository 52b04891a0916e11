/*
 * Closes the vendor list filter dialog when the TV remote's back key is released, and passes every
 * other key event on unhandled.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackKeyListener(
    private val fragment: VendorListFilterFragment
) : DialogInterface.OnKeyListener {

    override fun onKey(
        di: DialogInterface?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only ACTION_UP is matched, so one press dismisses once even though both down and up
        // events arrive; returning true consumes it.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.dismiss()
            true
        } else {
            false
        }
    }
}
