/*
 * Styles one option row as focus enters or leaves it. On gaining focus, it also passes the row's
 * position and JSON object to the owning fragment so the fragment shows that selection. Gaining
 * focus sets the fragment's focus area to OTHER and clears keepFocus. Losing focus restores the
 * row's normal text and background colors from the adapter's button style.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import androidx.compose.material.r
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment
import org.json.JSONObject

class OptionsItemFocusChangeListener(
    private val adapter: OptionsAdapter,
    private val finalSdkObj: JSONObject,
    private val position: Int,
    private val holder: OptionsAdapter.ItemViewHolder
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val uiProperty = adapter.uiProperty
        val container = holder.container
        if (hasFocus) {
            adapter.fragment.focusArea = SdkListFragment.FocusArea.OTHER
            adapter.fragment.focusedPosition = position
            adapter.fragment.keepFocus = false
            adapter.fragment.updateSelection(finalSdkObj)
            holder.textView.setTextColor(r.a(0, uiProperty?.buttonStyle?.focusedTextColor))
            container.setBackgroundColor(r.a(0, uiProperty?.buttonStyle?.focusedBackgroundColor))
            // NO_POSITION is skipped because RecyclerView reports it for a holder with no current
            // adapter position.
            if (holder.adapterPosition != RecyclerView.NO_POSITION && holder.adapterPosition != adapter.lastFocusedPosition) {
                adapter.lastFocusedPosition = holder.adapterPosition
            }
        } else {
            holder.textView.setTextColor(r.a(0, uiProperty?.buttonStyle?.textColor))
            container.setBackgroundColor(r.a(0, uiProperty?.buttonStyle?.backgroundColor))
        }
    }
}
