/*
 * The adapter keeps its own list of selected SDK ids, starting from the caller's list. After every
 * check change it copies the list into the fragment and sets filtersChanged, so the fragment knows
 * the selection has changed. Clicking a card and toggling the check box share one path: a card
 * click flips the box, and the box's listener updates the list.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.material.r
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorFilterFragment
import com.solrotix.fantasy.lm.football.R
import org.json.JSONObject

/**
 * The TV SDK filter sheet's entries, one card each with a check box and the SDK's name: choosing a card checks or
 * unchecks it, and the sheet's selection (its selectedItems, the SDK ids that apply passes on) follows.
 */
class FilterListAdapter(
    private val items: List<JSONObject>,
    private val selectColor: String,
    selectedItems: ArrayList<String>?,
    private val fragment: TvVendorFilterFragment,
    private val uiProperty: PCUIProperty,
) : RecyclerView.Adapter<FilterListAdapter.CheckBoxViewHolder>() {
    /**
     * When the caller passes a list, this is the same instance, so changes made here also show in
     * the caller's list; null starts an empty one.
     */
    var selectedFilterItems: ArrayList<String> = selectedItems ?: ArrayList()

    class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.ot_tv_filter_item_cb)
        val name: TextView = itemView.findViewById(R.id.ot_tv_filter_item_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxViewHolder =
        CheckBoxViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_filter_list_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) {
        val id = items[position].optString("id")
        holder.name.text = items[position].optString("name")
        holder.name.setTextColor(r.a(holder.name.currentTextColor, uiProperty.titleTextProperty.textColor))
        holder.checkBox.buttonTintList = ColorStateList.valueOf(r.a(0, selectColor))
        // The old listener is removed before isChecked is set; otherwise a recycled card would
        // fire the previous id's listener and change the selection while binding.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = id in selectedFilterItems
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // Adding an id only when it is absent keeps each id in the list once, so a single
                // remove clears it; removing an id that is not there does nothing.
                if (id !in selectedFilterItems) selectedFilterItems.add(id)
            } else {
                selectedFilterItems.remove(id)
            }
            // The fragment gets a copy, so later changes to this adapter's list reach it only at
            // the next toggle.
            fragment.selectedItems = ArrayList(selectedFilterItems)
            fragment.filtersChanged = true
        }
        // A card click flips the box, which runs the listener above.
        holder.itemView.setOnClickListener { holder.checkBox.isChecked = !holder.checkBox.isChecked }
        holder.itemView.accessibilityDelegate = CheckBoxAccessibilityDelegate(holder)
    }
}
