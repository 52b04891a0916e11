/*
 * Handles key presses on a TV list item by comparing i.a's result for the key against fixed codes.
 * The right key goes to the fragment. On the last position, code 26 goes to the fragment when a.g
 * is true and otherwise keeps focus on the item. Codes 24 and 23 call fragment.n().
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.i

class d0(
    @JvmField val a: e0,
    @JvmField val b: e0.b
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = a.e_3
        val holder = b
        // Every branch compares the value returned by i.a, never the raw keyCode.
        val normalizedKeyCode = i.a(keyCode, event)
        
        if (normalizedKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            fragment.a(KeyEvent.KEYCODE_DPAD_RIGHT)
            return true
        }
        
        // On the last item, focus is handed to the fragment or kept on the item
        if (holder.adapterPosition == a.itemCount - 1) {
            val normalizedDown = i.a(keyCode, event)
            if (normalizedDown == 26) {
                if (a.g) {
                    fragment.a(26)
                } else {
                    holder.itemView.requestFocus()
                }
                return true
            }
        }

        val normalizedUpOrEnter = i.a(keyCode, event)
        return if (normalizedUpOrEnter == 24 || i.a(keyCode, event) == 23) {
            fragment.n()
            // Dropping focusability after n() means later focus searches pass over this item.
            holder.itemView.isFocusable = false
            true
        } else {
            // Unmatched keys return false, so the event goes on to other handlers.
            false
        }
    }
}
