/*
 * Shows each illustration string as a row and can add one logo row at the end. Every row uses the
 * same holder type, which holds both a text view and a logo view, and each bind decides which of
 * the two is visible. Rows are recycled across positions, so a bind cannot rely on how the holder
 * was last used and sets both views' visibility each time.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.VendorListUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.detailsSummaryDescriptionTextProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONArray

/**
 * The IAB illustrations of one purpose group, one text row each in textColor, with the font size of
 * uiProperty's and the alignment of vendorListUiProperty's details description; when pcData.showOTLogo, a
 * last row shows the SDK's logo. Rows are made in code.
 */
internal class IabIllustrationAdapter(
    private val context: Context,
    private val illustrations: JSONArray,
    private val textColor: String,
    private val uiProperty: VendorListUiProperty?,
    private val otConfiguration: OTConfiguration?,
    private val vendorListUiProperty: VendorListUiProperty,
    private val pcData: PCData,
) : RecyclerView.Adapter<IabIllustrationAdapter.RowHolder>() {

    /**
     * Every row carries both a text view and a logo view, so any holder can be bound to either an
     * illustration position or the logo position.
     */
    class RowHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val text = TextView(row.context)
        val logo = ImageView(row.context)

        init {
            row.orientation = LinearLayout.VERTICAL
            row.addView(text)
            row.addView(logo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(LinearLayout(context))

    /**
     * The logo row comes after the illustrations: 3 illustrations with showOTLogo give 4 rows, and
     * the last one, at position 3, is the logo.
     */
    override fun getItemCount(): Int = illustrations.length() + if (pcData.showOTLogo) 1 else 0

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val isLogo = position >= illustrations.length()
        // Both visibilities are set on every bind because a recycled holder may last have shown
        // the other kind of row.
        holder.text.visibility = if (isLogo) View.GONE else View.VISIBLE
        holder.logo.visibility = if (isLogo) View.VISIBLE else View.GONE
        if (isLogo) {
            holder.logo.setImageResource(R.drawable.ic_ot)
            return
        }
        holder.text.text = illustrations.optString(position)
        // textColor must be a colour string that Color.parseColor accepts, such as #RRGGBB; any
        // other string throws IllegalArgumentException while the row is bound.
        holder.text.setTextColor(Color.parseColor(textColor))
        BottomSheetHelper.setTextAlignment(holder.text, vendorListUiProperty.detailsSummaryDescriptionTextProperty.textAlignment)
        // The font is applied only when uiProperty is given; without it the text keeps its default
        // typeface and size, while the alignment above still comes from vendorListUiProperty.
        uiProperty?.let {
            BottomSheetHelper.setTextFont(holder.text, it.detailsSummaryDescriptionTextProperty.fontProperty, otConfiguration)
        }
    }
}
