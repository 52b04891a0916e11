package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonStyle
import org.json.JSONObject

/**
 * Focus listener of a [GroupListAdapter] row: a focused row reports its group to the preference center (with a
 * screen reader on, after scrolling to it: [ScrollAndFocusRunnable]) and takes the menu's focus colours; a row
 * that loses the focus takes the menu's rest colours.
 */
internal class TvFocusChangeListener(
    private val holder: GroupListAdapter.GroupViewHolder,
    private val adapter: GroupListAdapter,
    private val groupObject: JSONObject,
    private val menuProperty: ButtonStyle,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val position = holder.adapterPosition
            if (AccessibilityUtils.getEnabledAccessibilityManager(holder.itemView.context) != null) {
                if (position != RecyclerView.NO_POSITION) {
                    holder.itemView.post(ScrollAndFocusRunnable(holder, adapter, position, groupObject))
                }
            } else {
                adapter.fragment.onGroupFocused(groupObject, position)
            }
            colorOrNull(menuProperty.focusBgColor)?.let { holder.layout.setBackgroundColor(it) }
            colorOrNull(menuProperty.focusTextColor)?.let { holder.textView.setTextColor(it) }
        } else {
            colorOrNull(menuProperty.backgroundColor)?.let { holder.layout.setBackgroundColor(it) }
            colorOrNull(menuProperty.textColor)?.let { holder.textView.setTextColor(it) }
        }
    }

    private fun colorOrNull(color: String?): Int? =
        if (color.isNullOrEmpty()) null else Color.parseColor(color)
}
