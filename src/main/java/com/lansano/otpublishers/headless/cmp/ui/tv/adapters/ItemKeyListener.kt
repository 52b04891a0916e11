/*
 * Handles remote keys on one vendor-detail row and returns true for each key it consumes, so
 * default handling does not run for those keys. Branches are checked in order, so DPAD_RIGHT wins
 * on any row. Code 25 is consumed only on the first row and code 26 only on the last row, and
 * DPAD_CENTER is consumed without doing anything.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

internal class ItemKeyListener(
    private val adapter: VendorDetailsAdapter,
    private val holder: VendorDetailsAdapter.ItemHolder
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = adapter.fragment
        // Compares against the codes returned by KeyEventHelper.keyCodeOf
        return when {
            KeyEventHelper.keyCodeOf(keyCode, event) == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Records this row as focusedPosition and calls the fragment's onMoveRight. It
                // then applies the selected colors, each only when present and non-empty.
                adapter.focusedPosition = holder.adapterPosition
                fragment.onMoveRight()
                adapter.uiProperty?.buttonStyle?.apply {
                    selectedTextColor?.takeIf { it.isNotEmpty() }?.let(Color::parseColor)?.let {
                        holder.textView.setTextColor(it)
                    }
                    selectedBackgroundColor?.takeIf { it.isNotEmpty() }?.let(Color::parseColor)?.let {
                        holder.backgroundView.setBackgroundColor(it)
                    }
                }
                true
            }

            holder.adapterPosition == 0 && KeyEventHelper.keyCodeOf(keyCode, event) == 25 -> {
                fragment.onMoveLeft()
                true
            }

            KeyEventHelper.keyCodeOf(keyCode, event) == KeyEvent.KEYCODE_DPAD_CENTER -> {
                true
            }

            holder.adapterPosition == adapter.items.size - 1 && KeyEventHelper.keyCodeOf(keyCode, event) == 26 -> {
                // With no next focus target, the last row requests focus for itself and stays
                // focused. Otherwise the optional onLastItemDown callback runs; if it is null,
                // nothing happens, but the key is still consumed.
                if (!adapter.hasNextFocus) {
                    holder.itemView.requestFocus()
                } else {
                    adapter.onLastItemDown?.invoke()
                }
                true
            }

            else -> false
        }
    }
}
