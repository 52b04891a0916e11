/*
 * Shows a custom preference's options either as checkboxes or as single-choice radio buttons,
 * depending on selectionType, and wires each row to a listener that writes consent through
 * dataHandler. Initial checked states come from stored option consent. Once a radio option is
 * tapped, OptionButtonClickListener sets selectedPosition and rebinds, and from then on the radio
 * state follows that index. When selectionEnabled is false, both controls are disabled, so the
 * states are shown but cannot be changed. options and dataHandler are public because the listeners
 * read them directly.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.Helper.PurposesDataHandler
import com.lansano.otpublishers.headless.UI.DataModels.UcpOption
import com.lansano.otpublishers.headless.UI.RefreshableAdapter

class OptionsAdapter(
    val options: ArrayList<UcpOption>,
    private val selectionType: String?,
    val dataHandler: PurposesDataHandler,
    private val selectionEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefreshableAdapter {

    /**
     * -1 means no radio option has been tapped in this adapter yet; any other value is the index
     * of the chosen one.
     */
    var selectedPosition = -1
    private val optionType = "customPrefOptionType"

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_uc_purposes_options_item, parent, false)
        return OptionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as OptionsViewHolder
        val adapterPosition = myViewHolder.adapterPosition
        val multiSelectionBox = myViewHolder.multiSelectionBox
        // The enabled state is applied to both controls on every bind, including the one hidden
        // below.
        multiSelectionBox.isEnabled = selectionEnabled
        val singleSelectionButton = myViewHolder.singleSelectionButton
        singleSelectionButton.isEnabled = selectionEnabled

        if (optionType == "customPrefOptionType") {
            // Any selectionType other than these two leaves the visibility, text and checked state
            // of both controls untouched by this bind.
            if ("CHECKBOXES" == selectionType) {
                singleSelectionButton.visibility = View.GONE
                multiSelectionBox.visibility = View.VISIBLE
                multiSelectionBox.text = options[adapterPosition].label
                val id = options[adapterPosition].id
                val groupId = options[adapterPosition].groupId
                val subGroupId = options[adapterPosition].subGroupId
                // Checked only when id, groupId and subGroupId are all present and the stored
                // consent for them equals 1. A missing id or any other consent value shows as
                // unchecked.
                multiSelectionBox.isChecked =
                    id != null && groupId != null && subGroupId != null &&
                        dataHandler.getOptionConsent(
                            id,
                            groupId,
                            subGroupId
                        ) == 1

                multiSelectionBox.setOnClickListener(
                    OptionCheckClickListener(myViewHolder, this, adapterPosition)
                )
            } else if ("BUTTONS" == selectionType) {
                singleSelectionButton.text = options[adapterPosition].label
                singleSelectionButton.tag = adapterPosition
                multiSelectionBox.visibility = View.GONE
                singleSelectionButton.visibility = View.VISIBLE

                // For example, before any tap each button reflects stored consent; after tapping
                // index 2, only the row at index 2 binds as checked.
                if (selectedPosition == -1) {
                    val id = options[adapterPosition].id
                    val groupId = options[adapterPosition].groupId
                    val subGroupId = options[adapterPosition].subGroupId
                    singleSelectionButton.isChecked =
                        id != null && groupId != null && subGroupId != null &&
                            dataHandler.getOptionConsent(
                                id,
                                groupId,
                                subGroupId
                            ) == 1
                } else singleSelectionButton.isChecked = adapterPosition == selectedPosition
            }

            singleSelectionButton.setOnClickListener(
                OptionButtonClickListener(myViewHolder, this, adapterPosition)
            )
        }
    }

    override fun refreshItem(position: Int) {
        throw NullPointerException()
    }

    class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val multiSelectionBox: CheckBox = itemView.findViewById(R.id.multi_selection)
        val singleSelectionButton: RadioButton = itemView.findViewById(R.id.single_selection)
    }
}
