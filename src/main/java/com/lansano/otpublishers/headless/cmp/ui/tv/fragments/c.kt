/*
 * Calls fragment.w() and consumes the key when i.a(keyCode, event) yields DPAD_LEFT; any other
 * result returns false so the key propagates.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.i

class c(private val fragment: h) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // event must be non-null, since !! throws otherwise.
        return when (i.a(keyCode, event!!)) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                fragment.w()
                return true
            }

            else -> false
        }
    }
}
