package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.r
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The rows of the TV SDK list: one SDK a row ("name"), or a single row flagged IS_EMPTY_OBJECT with the
 * no-result text when the letter filter leaves none. Focus on a row shows its SDK in the fragment's cards.
 */
class OptionsAdapter(
    val fragment: SdkListFragment,
    val items: List<JSONObject>,
    val uiProperty: UiProperty?,
    val hasButtons: Boolean
) : RecyclerView.Adapter<OptionsAdapter.ItemViewHolder>() {
    var lastFocusedPosition = 0

    /** The colours of a row at rest, focused, and while focus is in the SDK's cards (Alt). */
    data class ButtonStyle(
        val textColor: String?,
        val backgroundColor: String?,
        val focusedTextColor: String?,
        val focusedBackgroundColor: String?,
        val focusedTextColorAlt: String?,
        val focusedBackgroundColorAlt: String?
    )

    data class UiProperty(val buttonStyle: ButtonStyle?)

    class ItemViewHolder(val container: LinearLayout, val textView: TextView) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val container = LinearLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.isFocusable = true
        val textView = TextView(parent.context)
        container.addView(textView)
        return ItemViewHolder(container, textView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val sdkObj = items[position]
        holder.textView.text = sdkObj.optString("name")
        holder.textView.setTextColor(r.a(holder.textView.currentTextColor, uiProperty?.buttonStyle?.textColor))
        holder.container.setBackgroundColor(r.a(0, uiProperty?.buttonStyle?.backgroundColor))
        holder.container.onFocusChangeListener = OptionsItemFocusChangeListener(this, sdkObj, position, holder)
        holder.container.setOnKeyListener(OptionsItemKeyListener(this, holder, Ref.ObjectRef<Any?>().apply { element = sdkObj }))
        holder.container.visibility = View.VISIBLE
    }
}
