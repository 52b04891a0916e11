package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PreferenceCenterData
import org.json.JSONArray

/**
 * The TV preference center's purpose groups: a row with each group's name, which opens the group's detail when
 * chosen; a focused row takes the preference center's focus colours (GroupFocusChangeListener).
 */
class PurposeListAdapter(
    private val groups: JSONArray,
    val pcData: PreferenceCenterData,
    private val onGroupChosen: (Int) -> Unit,
) : RecyclerView.Adapter<PurposeListAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    object ColorApplier {
        // Empty colours are skipped, since Color.parseColor can't parse them.
        fun applyColors(holder: ViewHolder, textColor: String, bgColor: String) {
            if (textColor.isNotEmpty()) holder.textView.setTextColor(Color.parseColor(textColor))
            if (bgColor.isNotEmpty()) holder.textView.setBackgroundColor(Color.parseColor(bgColor))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply { isFocusable = true })

    override fun getItemCount(): Int = groups.length()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = groups.optJSONObject(position)?.optString("groupName")
        holder.textView.setOnClickListener { onGroupChosen(holder.bindingAdapterPosition) }
        val textColor = pcData.uiProperty.purposeTitleTextProperty.textColor?.takeIf { it.isNotEmpty() }
        val bgColor = pcData.uiProperty.backgroundColor.orEmpty()
        ColorApplier.applyColors(holder, textColor.orEmpty(), bgColor)
        holder.textView.onFocusChangeListener = GroupFocusChangeListener(holder, this, textColor, bgColor)
    }
}
