package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonStyle
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailTVFragment
import org.json.JSONObject

/**
 * The TV vendor detail's menu: a button row for each of the vendor's purposes, then, once the vendor's device
 * storage disclosures are fetched (vendorDetails, VendorDisclosureFetchTask), a toggle row for each disclosure,
 * which opens its details (type, storage duration, domain) while it has the focus and closes them when it loses
 * it. Rows take the menu colours, at rest and focused. Right, down from the last row and back or centre go to
 * the fragment (PurposeKeyListener, VendorKeyListener).
 *
 * @param fragment     The vendor detail that holds the menu.
 * @param purposes     The vendor's purposes, as the fragment lists them.
 * @param menuProperty The stored menu colours; unset colours leave a row's own.
 */
class TvMenuAdapter(
    val fragment: VendorDetailTVFragment,
    private val purposes: List<String>,
    private val menuProperty: ButtonStyle?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The vendor with its disclosures ("disclosures"), once they are fetched; null until then. */
    @JvmField
    var vendorDetails: JSONObject? = null

    /** Whether down from the last row goes on past the menu (the fragment has somewhere to send it). */
    var forwardFocus = false

    class ButtonHolder(val layout: LinearLayout, val textView: TextView) : RecyclerView.ViewHolder(layout)

    class ToggleHolder(val layout: LinearLayout, val textView: TextView, val detailView: TextView) : RecyclerView.ViewHolder(layout)

    private val disclosureCount: Int get() = vendorDetails?.optJSONArray("disclosures")?.length() ?: 0

    override fun getItemCount(): Int = purposes.size + disclosureCount

    override fun getItemViewType(position: Int): Int = if (position < purposes.size) TYPE_BUTTON else TYPE_TOGGLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LinearLayout(parent.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val textView = TextView(parent.context)
        layout.addView(textView)
        if (viewType == TYPE_BUTTON) return ButtonHolder(layout, textView)
        val detailView = TextView(parent.context).apply { visibility = View.GONE }
        layout.addView(detailView)
        return ToggleHolder(layout, textView, detailView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row that back or centre left unfocusable takes the focus again once it is bound anew.
        holder.itemView.isFocusable = true
        when (holder) {
            is ButtonHolder -> {
                holder.textView.text = purposes[position]
                applyColors(holder.layout, holder.textView, false)
                holder.layout.onFocusChangeListener = MenuFocusListener(holder.layout, holder.textView, null)
                holder.layout.setOnKeyListener(PurposeKeyListener(this, holder))
            }
            is ToggleHolder -> {
                val disclosure = vendorDetails?.optJSONArray("disclosures")?.optJSONObject(position - purposes.size) ?: JSONObject()
                holder.textView.text = disclosure.optString("identifier")
                holder.detailView.text = describe(holder.itemView, disclosure)
                holder.detailView.visibility = View.GONE
                applyColors(holder.layout, holder.textView, false)
                holder.layout.onFocusChangeListener = MenuFocusListener(holder.layout, holder.textView, holder.detailView)
                holder.layout.setOnKeyListener(VendorKeyListener(this, holder))
            }
        }
    }

    /** A disclosure's details, one a line; those it doesn't give are left out. */
    private fun describe(view: View, disclosure: JSONObject): String {
        val resources = view.resources
        val lines = mutableListOf<String>()
        disclosure.optString("type").takeIf { it.isNotEmpty() }?.let { lines.add(resources.getString(R.string.ot_tv_disclosure_type, it)) }
        if (disclosure.has("maxAgeSeconds")) lines.add(resources.getString(R.string.ot_tv_disclosure_max_age, disclosure.optLong("maxAgeSeconds")))
        disclosure.optString("domain").takeIf { it.isNotEmpty() }?.let { lines.add(resources.getString(R.string.ot_tv_disclosure_domain, it)) }
        return lines.joinToString("\n")
    }

    // Empty colours are skipped, since Color.parseColor can't parse them.
    private fun applyColors(layout: LinearLayout, textView: TextView, focused: Boolean) {
        val textColor = if (focused) menuProperty?.focusTextColor else menuProperty?.textColor
        val bgColor = if (focused) menuProperty?.focusBgColor else menuProperty?.backgroundColor
        textColor?.takeIf { it.isNotEmpty() }?.let { textView.setTextColor(Color.parseColor(it)) }
        bgColor?.takeIf { it.isNotEmpty() }?.let { layout.setBackgroundColor(Color.parseColor(it)) }
    }

    /** A focused row takes the focus colours (a toggle row opens its details); a row that loses it, the rest colours. */
    private inner class MenuFocusListener(
        private val layout: LinearLayout,
        private val textView: TextView,
        private val detailView: TextView?,
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            applyColors(layout, textView, hasFocus)
            detailView?.visibility = if (hasFocus && !detailView?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private companion object {
        const val TYPE_BUTTON = 0
        const val TYPE_TOGGLE = 1
    }
}
