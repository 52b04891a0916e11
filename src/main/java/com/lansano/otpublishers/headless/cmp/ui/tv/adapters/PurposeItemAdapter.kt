package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.ConsentFragment

/**
 * The right-panel list of a TV purpose detail ([ConsentFragment]): one row a sub-purpose, by its name. A row
 * takes the menu's colours ([PCUIProperty.getMenuProperty]) at rest; a focused row takes its focus colours and
 * has the fragment show that purpose beside the list ([PurposeItemFocusChangeListener]).
 *
 * @param fragment     The purpose detail that shows the focused purpose.
 * @param items        The names of the purposes, in list order.
 * @param pcUIProperty The preference center's UI properties, whose menu colours the rows take.
 */
class PurposeItemAdapter(
    val fragment: ConsentFragment,
    private val items: List<String>,
    val pcUIProperty: PCUIProperty?,
) : RecyclerView.Adapter<PurposeItemAdapter.ViewHolder>() {
    // The row that last had the focus; focus that comes back to the list goes to it.
    var lastFocusedPosition = 0

    /** Both views stand in ot_pc_list_item_tv_wcag, the TV menu row. */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: LinearLayout = itemView.findViewById(R.id.tv_grp_layout)
        val textView: TextView = itemView.findViewById(R.id.tv_grp_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_pc_list_item_tv_wcag, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = items[position]
        holder.textView.text = text
        holder.itemView.isFocusable = true
        // Empty colours are skipped, since Color.parseColor can't parse them.
        pcUIProperty?.menuProperty?.textColor?.takeIf { it.isNotEmpty() }?.let { holder.textView.setTextColor(Color.parseColor(it)) }
        pcUIProperty?.menuProperty?.backgroundColor?.takeIf { it.isNotEmpty() }?.let { holder.layout.setBackgroundColor(Color.parseColor(it)) }
        holder.itemView.onFocusChangeListener = PurposeItemFocusChangeListener(this, text, position, holder)
    }
}
