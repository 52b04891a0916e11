/*
 * Handles remote keys on a TvMenuAdapter toggle row with the same routing that PurposeKeyListener
 * applies to button rows. It returns true for each key it acts on and false otherwise.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

internal class VendorKeyListener(
    private val adapter: TvMenuAdapter,
    private val holder: TvMenuAdapter.ToggleHolder
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = adapter.fragment
        // Compares against the codes returned by KeyEventHelper.keyCodeOf
        return when {
            KeyEventHelper.keyCodeOf(keyCode, event) == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                fragment.onKeyNavigate(KeyEvent.KEYCODE_DPAD_RIGHT)
                true
            }

            // Only the last row, judged against itemCount, handles code 26: with forwardFocus the
            // fragment receives 26, otherwise the row requests its own focus again. On any other
            // row, code 26 falls through to false.
            holder.adapterPosition == adapter.itemCount - 1 && KeyEventHelper.keyCodeOf(keyCode, event) == 26 -> {
                if (adapter.forwardFocus) {
                    fragment.onKeyNavigate(26)
                } else {
                    holder.itemView.requestFocus()
                }
                true
            }
            // Code 24 and DPAD_CENTER both pass control to the fragment's onVerticalFocusMove,
            // then clear this row's focusability. Nothing here sets it back.
            KeyEventHelper.keyCodeOf(keyCode, event) == 24 || KeyEventHelper.keyCodeOf(keyCode, event) == KeyEvent.KEYCODE_DPAD_CENTER -> {
                fragment.onVerticalFocusMove()
                holder.itemView.isFocusable = false
                true
            }
            else -> false
        }
    }
}
