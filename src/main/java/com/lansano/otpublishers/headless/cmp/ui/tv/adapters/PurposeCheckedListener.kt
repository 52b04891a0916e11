/*
 * Keeps the adapter's selectedPurposes map in step with a row's checkbox. Checking adds the row's
 * id and name, and unchecking removes the id; either change then passes the map to the adapter's
 * fragment as selectedVendors and is logged.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.util.Log
import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class PurposeCheckedListener (
    val holder: PurposesAdapter.ViewHolder,
    val adapter: PurposesAdapter,
    val purposeId: String?,
    val purposeName: String?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val listener = adapter.fragment
        // Reads the checkbox's current state instead of the isChecked argument.
        val adapterPosition = holder.checkBox.isChecked
        if (adapterPosition) {

            // Checking an already selected purpose does nothing, so the fragment is not updated
            // and nothing is logged.
            if (!adapter.selectedPurposes.containsKey(purposeId)) {
                    adapter.selectedPurposes.put(purposeId!!, purposeName!!)
                listener.selectedVendors = adapter.selectedPurposes
                OTLogger.c(
                    Log.INFO,
                    "OneTrust",
                    "Purposes Added : $purposeId"
                )
            }
        } else {

            adapter.selectedPurposes.remove(purposeId)
            listener.selectedVendors = adapter.selectedPurposes
            OTLogger.c(
                Log.INFO,
                "OneTrust",
                "Purposes Removed : $purposeId"
            )
        }
    }
}
