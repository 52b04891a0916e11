/*
 * Builds the vendor filter sheet's purpose cards from a list of ids, naming each from a map built
 * once when the adapter is made, out of the stored group tree. Binding reads the fragment's
 * selectedPurposes map to set each check box, then attaches the listeners for checking, D-pad keys
 * and focus. Text and check tint both take defaultTextColor through r.a with Color.GRAY.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.material.r
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListFilterFragment
import com.solrotix.fantasy.lm.football.R
import org.json.JSONArray

/**
 * The TV vendor filter sheet's purposes (their group ids), one card each with a check box and the purpose's name
 * from the stored groups: the D-pad checks or unchecks it, and the sheet's selection (selectedPurposes, purpose id
 * to name) follows.
 */
class PurposesAdapter(
    private val purposes: List<String>,
    val defaultTextColor: String,
    var selectedPurposes: HashMap<String, Any?>,
    val fragment: VendorListFilterFragment,
    val uiProperty: PCUIProperty?,
) : RecyclerView.Adapter<PurposesAdapter.ViewHolder>() {

    /**
     * Filled once, at construction; a missing or empty store leaves the map empty.
     */
    private val names = HashMap<String, String>().also { names ->
        val stored = fragment.activity?.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            ?.getString("OT_CMP_PC_GROUPS", "")
        // Walks the groups depth first, so each nested child's groupId gets its own entry; a
        // duplicate id keeps the name found last.
        fun collect(groups: JSONArray?) {
            for (i in 0 until (groups?.length() ?: 0)) {
                // Entries that aren't JSON objects are skipped.
                val group = groups?.optJSONObject(i) ?: continue
                names[group.optString("groupId")] = group.optString("groupName")
                collect(group.optJSONArray("children"))
            }
        }
        if (!stored.isNullOrEmpty()) collect(JSONArray(stored))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView
        val checkBox: CheckBox = itemView.findViewById(R.id.ot_tv_filter_item_cb)
        val textView: TextView = itemView.findViewById(R.id.ot_tv_filter_item_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_filter_list_item, parent, false))

    override fun getItemCount(): Int = purposes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = purposes[position]
        // An id absent from the stored groups is shown as the id itself.
        val name = names[id] ?: id
        holder.textView.text = name
        holder.textView.setTextColor(r.a(Color.GRAY, defaultTextColor))
        tintCheckBox(holder.checkBox, r.a(Color.GRAY, defaultTextColor))
        // The old listener is removed before isChecked is set, so restoring a recycled card's
        // state doesn't fire the previous row's listener with this row's change.
        holder.checkBox.setOnCheckedChangeListener(null)
        // The state comes only from whether the id is a key of selectedPurposes, never from the
        // recycled view.
        holder.checkBox.isChecked = selectedPurposes.containsKey(id)
        holder.checkBox.setOnCheckedChangeListener(PurposeCheckedListener(holder, this, id, name))
        holder.itemView.setOnKeyListener(DpadToggleListener(holder))
        holder.itemView.onFocusChangeListener = FocusHighlightListener(holder, this, uiProperty?.backgroundColor.orEmpty())
    }

    companion object {
        @JvmStatic
        fun tintCheckBox(checkBox: CheckBox, color: Int) {
            // One colour is used for every check state.
            checkBox.buttonTintList = ColorStateList.valueOf(color)
        }
    }
}
