package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.x
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import org.json.JSONObject

/**
 * The storage disclosures of an IAB vendor (disclosureData's "disclosures"), one text row each: its identifier,
 * type, lifespan, domain and purposes, each under its label from vendorDetailData; a purpose shows by its name in
 * consentData's "purposes", else by its id. uiProperty and otConfiguration are the detail view's styling, which
 * gives the rows no named text style in this build, so they keep the default one.
 */
internal class DisclosureAdapter(
    disclosureData: JSONObject,
    uiProperty: x,
    private val consentData: JSONObject,
    otConfiguration: OTConfiguration?,
    private val vendorDetailData: VendorDetailData?,
) : RecyclerView.Adapter<DisclosureAdapter.RowHolder>() {

    private val disclosures = disclosureData.optJSONArray("disclosures")

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(TextView(parent.context))

    override fun getItemCount(): Int = disclosures?.length() ?: 0

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val disclosure = disclosures?.optJSONObject(position) ?: return
        val lines = ArrayList<String>()
        addLine(lines, vendorDetailData?.storageIdentifierText, disclosure.optString("identifier"))
        addLine(lines, vendorDetailData?.storageIdentifierType, disclosure.optString("type"))
        if (disclosure.has("maxAgeSeconds") && vendorDetailData != null) {
            val lifespan = OTCmpUtils.formatRetentionPeriod(disclosure.optLong("maxAgeSeconds"), vendorDetailData)
            addLine(lines, vendorDetailData.lifespanText, lifespan.trim())
        }
        addLine(lines, vendorDetailData?.storageDomainText, disclosure.optString("domain"))
        val purposes = disclosure.optJSONArray("purposes")
        if (purposes != null) {
            val names = (0 until purposes.length()).map { i ->
                val id = purposes.optString(i)
                consentData.optJSONObject("purposes")?.optJSONObject(id)?.optString("name")?.takeIf { it.isNotEmpty() } ?: id
            }
            addLine(lines, vendorDetailData?.storagePurposesText, names.joinToString(", "))
        }
        holder.text.text = lines.joinToString("\n")
    }

    private fun addLine(lines: MutableList<String>, label: String?, value: String) {
        if (value.isEmpty()) return
        lines.add(if (label.isNullOrEmpty()) value else "$label: $value")
    }
}
