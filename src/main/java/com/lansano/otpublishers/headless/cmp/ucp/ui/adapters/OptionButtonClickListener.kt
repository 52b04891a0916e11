/*
 * Handles a tap on a radio-style option in OptionsAdapter, making it the single selected option in
 * both the data handler and the list.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View

class OptionButtonClickListener(
    private val holder: OptionsAdapter.OptionsViewHolder,
    private val adapter: OptionsAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.singleSelectionButton.isChecked = true
        // A non-negative selectedPosition makes OptionsAdapter check buttons by this index instead
        // of by stored consent.
        adapter.selectedPosition = position
        adapter.dataHandler.updateOptionConsent(
            adapter.options[position].groupId,
            adapter.options[position].id,
            true
        )
        // Single choice: every other option is turned off
        val size = adapter.options.size
        for (i in 0 until size) {
            if (i != position) {
                adapter.dataHandler.updateOptionConsent(
                    adapter.options[i].groupId,
                    adapter.options[i].id,
                    false
                )
            }
        }
        // Only the tapped option's status changes. For example, tapping index 1 of three records
        // true for 1 and false for 0 and 2, while the statuses of 0 and 2 stay as they were.
        adapter.options[position].status = "OPT_IN"

        adapter.notifyDataSetChanged()
    }
}
