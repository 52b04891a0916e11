package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorFilterDialogFragment
import org.json.JSONObject

/**
 * The rows of the TV vendor list: one vendor a row ("name"; its "id" is the row's tag). Focus on a row shows the
 * vendor in the fragment's detail pane.
 */
class VendorDetailsAdapter(
    val fragment: VendorFilterDialogFragment,
    val items: List<JSONObject>,
    val uiProperty: UiProperty?
) : RecyclerView.Adapter<VendorDetailsAdapter.ItemHolder>() {
    var focusedPosition = 0

    // Down from the last row goes on (onLastItemDown) only where something follows the list.
    var hasNextFocus = false
    var onLastItemDown: (() -> Unit)? = null

    /** The colours of a row at rest, focused, and chosen (while focus is in its detail). */
    data class ButtonStyle(
        val textColor: String?,
        val backgroundColor: String?,
        val focusTextColor: String?,
        val focusBackgroundColor: String?,
        val selectedTextColor: String?,
        val selectedBackgroundColor: String?
    )

    data class UiProperty(val buttonStyle: ButtonStyle?)

    class ItemHolder(val backgroundView: LinearLayout, val textView: TextView) : RecyclerView.ViewHolder(backgroundView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.isFocusable = true
        val textView = TextView(parent.context)
        row.addView(textView)
        return ItemHolder(row, textView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val vendor = items[position]
        holder.textView.text = vendor.optString("name")
        uiProperty?.buttonStyle?.textColor?.takeIf { it.isNotEmpty() }?.let { holder.textView.setTextColor(Color.parseColor(it)) }
        uiProperty?.buttonStyle?.backgroundColor?.takeIf { it.isNotEmpty() }?.let { holder.backgroundView.setBackgroundColor(Color.parseColor(it)) }
        holder.backgroundView.onFocusChangeListener = ItemFocusChangeListener(this, vendor.optString("id"), position, holder)
        holder.backgroundView.setOnKeyListener(ItemKeyListener(this, holder))
    }
}
