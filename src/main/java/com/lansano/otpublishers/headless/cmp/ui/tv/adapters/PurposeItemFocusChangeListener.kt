package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.ConsentFragment

/**
 * [View.OnFocusChangeListener] for right-panel items.
 *
 * On focus gain, it tells the [ConsentFragment] which item is focused, marks the fragment's
 * focused view as not important for accessibility, applies the focus colors from
 * [PCUIProperty.getMenuProperty] and records the item's position in the adapter.
 *
 * On focus loss, resets to the default colors from [PCUIProperty.getMenuProperty].
 *
 * @param adapter  The [PurposeItemAdapter] backing the right-panel list.
 * @param text     The display text of this item.
 * @param position The adapter position of this item.
 * @param holder   This item's [PurposeItemAdapter.ViewHolder].
 */
class PurposeItemFocusChangeListener(
    private val adapter: PurposeItemAdapter,
    private val text: String,
    private val position: Int,
    private val holder: PurposeItemAdapter.ViewHolder,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val layout = holder.layout
        val textView = holder.textView
        if (hasFocus) {
            val fragment = adapter.fragment
            // The flag is reset before the fragment is told about the focus, so that call sees it
            // as false.
            fragment.ignoreFocusChange = false
            fragment.onPurposeFocused(position, text)
            // Uses the fragment's current focusedView, which may be null; then nothing changes.
            adapter.fragment.focusedView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

            // Null or empty colors are skipped and the current color is kept. Malformed strings
            // still throw from parseColor.
            val style = adapter.pcUIProperty?.menuProperty?.focusTextColor
            style?.takeIf { it.isNotEmpty() }?.let { textView.setTextColor(Color.parseColor(it)) }
            val bgColor = adapter.pcUIProperty?.menuProperty?.focusBgColor
            bgColor?.takeIf { it.isNotEmpty() }?.let { layout.setBackgroundColor(Color.parseColor(it)) }

            // Record the position only when it is valid and has changed
            if (holder.adapterPosition != RecyclerView.NO_POSITION &&
                holder.adapterPosition != adapter.lastFocusedPosition
            ) {
                adapter.lastFocusedPosition = holder.adapterPosition
            }
        } else {
            // On focus loss, null or empty default colors leave the focus colors in place.
            val textColor = adapter.pcUIProperty?.menuProperty?.textColor
            textColor?.takeIf { it.isNotEmpty() }?.let { textView.setTextColor(Color.parseColor(it)) }
            val bgColor = adapter.pcUIProperty?.menuProperty?.backgroundColor
            bgColor?.takeIf { it.isNotEmpty() }?.let { layout.setBackgroundColor(Color.parseColor(it)) }
        }
    }
}
