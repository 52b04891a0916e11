package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material.r
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray

/** The TV illustration sheet's illustrations of a purpose, one text row each in the sheet's text colour. */
class IllustrationListAdapter(
    private val context: Context,
    private val textColor: String,
    private val illustrations: JSONArray,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply { isFocusable = true }) {}

    override fun getItemCount(): Int = illustrations.length()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        row.text = illustrations.optString(position)
        row.setTextColor(r.a(row.currentTextColor, textColor))
    }
}
