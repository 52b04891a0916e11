/*
 * Lists a vendor's purpose names from a JSONArray, one TextView row per element, all drawn in one
 * text color string. Each bind reads the element's "name" and sets the text and color. Then, only
 * when AccessibilityUtils.logAccessibilityEnabled returns true, it wires the row's focus ids so
 * that navigation either leaves the list toward a button or stays on the last row, depending on
 * useFocusRedirect.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonsLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.getFirstButtonId
import org.json.JSONArray

internal class PurposeItemsAdapter (
    private val purposes: JSONArray,
    private val textColor: String,
    private val context: Context,
    private val buttonId: Int,
    private val useFocusRedirect: Boolean
) : RecyclerView.Adapter<PurposeItemsAdapter.PurposeViewHolder>() {

    internal class PurposeViewHolder(root: View): RecyclerView.ViewHolder(root) {
        val purposeText: TextView = root.findViewById(R.id.tv_vd_purpose_item)
    }

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        val purposeItem = holder.purposeText
        // Marks the holder non-recyclable, so its views, including the focus ids set below, are
        // not reused for another row.
        holder.setIsRecyclable(false)

        try {

            // Reads by adapterPosition. A missing object or "name" key throws JSONException, and a
            // malformed textColor throws from Color.parseColor. Both are caught below, and the
            // remaining steps, including setupFocusLinks, are skipped.
            val purposeName =
                purposes.getJSONObject(holder.adapterPosition).getString("name")

            purposeItem.text = purposeName
            purposeItem.setTextColor(Color.parseColor(textColor))

            KeyEventHelper.applyAccessibleText(purposeItem, textColor)

            setupFocusLinks(holder)
        } catch (e: Exception) {
            // Failures are only logged, and the row keeps whatever was set before the exception.
            ErrorLogger.logError("error while rendering purpose items in Vendor detail screen ", e.message, "OneTrust")
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder{
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_tv_vendor_details_purpose_item, parent, false)
        return PurposeViewHolder(root)
    }
    private fun setupFocusLinks(holder: PurposeViewHolder) {
        if (AccessibilityUtils.logAccessibilityEnabled(context)) {
            // Without redirect, each row's focus id points at buttonId, or at tv_btn_vl_confirm
            // when buttonId is -1. With redirect, each row points at itself.
            if (!useFocusRedirect) {
                AccessibilityHelper.setFocusId(
                    if (buttonId == -1) R.id.tv_btn_vl_confirm else buttonId,
                    holder.itemView
                )
            } else {
                AccessibilityHelper.setFocusId(
                    holder.itemView.id,
                    holder.itemView
                )
            }
            AccessibilityHelper.setFocusRedirector(R.id.vl_focus_redirector, holder.itemView)
            // Only the last row gets nextFocus overrides. With redirect, down goes to
            // TvButtonsLayout's first button, or to tv_btn_confirm if that returns -1. Without
            // redirect, down and forward both target the row itself.
            if (holder.adapterPosition == purposes.length() - 1) {
                if (useFocusRedirect) {
                    val firstButtonId = TvButtonsLayout.getFirstButtonId()
                    holder.itemView.nextFocusDownId = if (firstButtonId == -1) R.id.tv_btn_confirm else firstButtonId
                } else {
                    holder.itemView.nextFocusDownId = holder.itemView.id
                }
                holder.itemView.nextFocusForwardId = holder.itemView.id
            }
        }
    }
    override fun getItemCount(): Int {
        return purposes.length()
    }

}
