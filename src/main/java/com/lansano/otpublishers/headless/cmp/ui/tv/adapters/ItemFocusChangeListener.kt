/*
 * Restyles one vendor-detail row when its focus changes, using the adapter's buttonStyle colors.
 * Gaining focus clears the fragment's focusRedirectSuppressed flag, calls onItemFocused with the
 * row's position and tag, hides the fragment's focusView from accessibility, and records the row
 * as focusedPosition. Losing focus only restores the normal colors.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemFocusChangeListener(
    private val adapter: VendorDetailsAdapter,
    private val tag: String,
    private val position: Int,
    private val holder: VendorDetailsAdapter.ItemHolder
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val tvItem = holder.textView
        val layout: View = holder.backgroundView
        if (hasFocus) {
            adapter.fragment.focusRedirectSuppressed = false
            adapter.fragment.onItemFocused(position, tag)
            adapter.fragment.focusView?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            adapter.uiProperty?.buttonStyle?.apply {
                // A color is applied only when the style, the property and the string are all
                // present and non-empty; otherwise the view keeps its current color.
                focusTextColor?.takeIf { it.isNotEmpty() }?.let(Color::parseColor)?.let {
                    tvItem.setTextColor(it)
                }
                focusBackgroundColor?.takeIf { it.isNotEmpty() }?.let(Color::parseColor)?.let {
                    layout.setBackgroundColor(it)
                }
            }

            // Uses the live adapterPosition, not the constructor's position, and skips the write
            // for a detached holder (NO_POSITION) or an unchanged value.
            if (holder.adapterPosition != RecyclerView.NO_POSITION
                && holder.adapterPosition != adapter.focusedPosition)
                adapter.focusedPosition = holder.adapterPosition
        } else {
            adapter.uiProperty?.buttonStyle?.apply {
                textColor?.takeIf { it.isNotEmpty() }?.let(Color::parseColor)?.let {
                    tvItem.setTextColor(it)
                }
                backgroundColor?.takeIf { it.isNotEmpty() }?.let(Color::parseColor)?.let {
                    layout.setBackgroundColor(it)
                }
            }
        }
    }
}
