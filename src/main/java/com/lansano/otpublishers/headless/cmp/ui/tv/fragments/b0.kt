/*
 * On Back, hides sdkListBack from accessibility services and then dismisses fragment.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

class b0(private val fragment: h0) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Back is consumed; the Back key-down and every other key return false
        // and get default dialog handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.sdkListBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            fragment.dismiss()
            return true
        }
        return false
    }
}
