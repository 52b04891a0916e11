package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.i

/**
 * An [OnKeyListener] that handles the key events for the DPAD Left key.
 */
class b(private val fragment: h) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // event is asserted non-null; a null event throws. The key code is first mapped through
        // i.a.
        return when (i.a(keyCode, event!!)) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Only DPAD Left is consumed; other keys return false so normal focus movement
                // still applies.
                fragment.x()
                return true
            }

            else -> false
        }
    }
}
