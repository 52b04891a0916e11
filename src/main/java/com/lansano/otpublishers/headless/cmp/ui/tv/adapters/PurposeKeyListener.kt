/*
 * Routes remote keys on a TvMenuAdapter button row to the adapter's fragment. DPAD_RIGHT is
 * forwarded from any row. Code 26 on the last row either goes to the fragment or keeps focus on
 * the row, as adapter.forwardFocus decides. Code 24 and DPAD_CENTER call onVerticalFocusMove and
 * make the row unfocusable, and other keys return false.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

internal class PurposeKeyListener(
    private val adapter: TvMenuAdapter,
    private val holder: TvMenuAdapter.ButtonHolder
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = adapter.fragment
        // Compares against the codes returned by KeyEventHelper.keyCodeOf
        return when {
            KeyEventHelper.keyCodeOf(keyCode, event!!) == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                fragment.onKeyNavigate(KeyEvent.KEYCODE_DPAD_RIGHT)
                true
            }

            holder.adapterPosition == adapter.itemCount - 1 && KeyEventHelper.keyCodeOf(keyCode, event) == 26 -> {
                if (adapter.forwardFocus) {
                    fragment.onKeyNavigate(26)
                } else {
                    holder.itemView.requestFocus()
                }
                true
            }
            KeyEventHelper.keyCodeOf(keyCode, event) == 24 || KeyEventHelper.keyCodeOf(keyCode, event) == KeyEvent.KEYCODE_DPAD_CENTER -> {
                fragment.onVerticalFocusMove()
                // Nothing in this listener makes the row focusable again.
                holder.itemView.isFocusable = false
                true
            }
            else -> false
        }
    }
}
