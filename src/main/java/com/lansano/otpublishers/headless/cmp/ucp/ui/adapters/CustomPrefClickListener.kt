/*
 * Handles a tap on a purpose's checkbox in PurposesAdapter. It records the box's new checked state
 * as the purpose's consent, marks the purpose at the given position "ACTIVE" or "OPT_OUT", and
 * asks the adapter to update the purpose's options for that state.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View
import com.lansano.otpublishers.headless.UI.DataModels.UcpPurpose

class CustomPrefClickListener(
    private val option: UcpPurpose?,
    private val holder: PurposesAdapter.PurposeViewHolder,
    private val adapter: PurposesAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val checkBox = holder.checkBox
        var purposes = adapter.purposes
        if (option != null) {
            // Consent is recorded only when both the option and its id are non-null; the status
            // update below runs either way.
            option.id?.let { adapter.dataHandler.updatePurposeConsent(it, checkBox.isChecked) }
        }
        if (checkBox.isChecked) {
            // A null list or a null entry skips the status change.
            purposes?.get(position)?.status = "ACTIVE"
            if (option != null) {
                adapter.updatePurposeOptions(holder, option, true)
            }
        } else {
            purposes?.get(position)?.status = "OPT_OUT"
            if (option != null) {
                adapter.updatePurposeOptions(holder, option, false)

                // Opting out of a purpose also opts out of every option below it
                val groups = option.optionGroups
                groups?.let { optionGroups ->
                    optionGroups.forEach { optionGroup ->
                        optionGroup.options?.forEach { option ->
                            option.status = "OPT_OUT"
                        }
                    }
                }

                option.customPreferences?.forEach { customPref ->
                    customPref.options?.forEach { option ->
                        option.status = "OPT_OUT"
                    }
                }
            }
        }
    }
}
