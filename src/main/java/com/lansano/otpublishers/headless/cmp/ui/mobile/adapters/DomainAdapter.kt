package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.x
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import org.json.JSONArray

/**
 * The domains an IAB vendor uses (its disclosure's "domains"), one text row each: the domain under
 * vendorDetailData's storage-domain label and its use under the domain-use label. uiProperty and otConfiguration
 * are the detail view's styling, which gives the rows no named text style in this build, so they keep the
 * default one.
 */
internal class DomainAdapter(
    private val domains: JSONArray,
    private val vendorDetailData: VendorDetailData,
    uiProperty: x,
    otConfiguration: OTConfiguration?,
) : RecyclerView.Adapter<DisclosureAdapter.RowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclosureAdapter.RowHolder =
        DisclosureAdapter.RowHolder(TextView(parent.context))

    override fun getItemCount(): Int = domains.length()

    override fun onBindViewHolder(holder: DisclosureAdapter.RowHolder, position: Int) {
        val domain = domains.optJSONObject(position) ?: return
        val lines = ArrayList<String>()
        for ((label, key) in listOf(vendorDetailData.storageDomainText to "domain", vendorDetailData.domainUse to "use")) {
            val value = domain.optString(key)
            if (value.isNotEmpty()) lines.add(if (label.isNullOrEmpty()) value else "$label: $value")
        }
        holder.text.text = lines.joinToString("\n")
    }
}
