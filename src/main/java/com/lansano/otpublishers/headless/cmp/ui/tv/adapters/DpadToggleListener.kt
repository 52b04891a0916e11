/*
 * Flips a purpose row's checkbox when the D-pad left key is pressed on the row, without consuming
 * the key event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

class DpadToggleListener(
    val holder: PurposesAdapter.ViewHolder
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val key = KeyEventHelper.resolveKeyCode(keyCode, event)
        if (key == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Toggle manually only when the accessibility service is not active
            if (!AccessibilityUtils.logAccessibilityEnabled(v.context)) {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
            }
        }
        // Returning false lets the view and any other handlers still process the key, even after a
        // toggle.
        return false
    }
}
