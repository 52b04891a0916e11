/*
 * Mirrors a checkbox option's post-click state into OptionsAdapter's data handler and into the
 * option's status ("OPT_IN" when checked, "OPT_OUT" otherwise), without rebinding the list.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View

class OptionCheckClickListener(
    private val holder: OptionsAdapter.OptionsViewHolder,
    private val adapter: OptionsAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val checkBox = holder.multiSelectionBox
        val options = adapter.options
        // A CompoundButton toggles before its click listener runs, so isChecked is already the new
        // value.
        if (checkBox.isChecked) {
            adapter.dataHandler.updateOptionConsent(
                options[position].groupId,
                options[position].id,
                true
            )
            options[position].status = "OPT_IN"
        } else {
            adapter.dataHandler.updateOptionConsent(
                options[position].groupId,
                options[position].id,
                false
            )
            options[position].status = "OPT_OUT"
        }
    }
}
