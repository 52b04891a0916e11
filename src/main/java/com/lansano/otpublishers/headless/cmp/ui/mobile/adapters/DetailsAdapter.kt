package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONArray

/**
 * The child groups of one purpose group (groups, as the stored groups hold them, each naming its parent under
 * "parent"), one row each: the group's name, its consent control (a checkbox when showCheckbox, else a switch)
 * and, when the SDK holds a legitimate-interest status for it, its legitimate-interest switch, all showing the
 * state as recorded. A choice is recorded on the SDK (saveConsent stores it) and reported to the app (events 7
 * and 11); a child's choice sets its parent's.
 */
internal class DetailsAdapter(
    val context: Context,
    val otPublishersSdk: OTPublishersHeadlessSDK,
    val eventSource: EventDispatcher?,
    private val groups: JSONArray,
    private val showCheckbox: Boolean,
    // Track colour of the switches and their thumb colours when on and off; null ones take the SDK's defaults.
    val switchColor: String?,
    val checkedSwitchColor: String?,
    val uncheckedSwitchColor: String?,
) : RecyclerView.Adapter<DetailsViewHolder>() {
    // What a group's IAB illustrations sheet (IllustrationDetailsClickListener) is opened with.
    var otConfiguration: OTConfiguration? = null
    var pcData: PCData? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder =
        DetailsViewHolder(LinearLayout(parent.context))

    override fun getItemCount(): Int = groups.length()

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        val group = groups.optJSONObject(position) ?: return
        val groupId = group.optString("groupId")
        holder.groupName.text = group.optString("groupName")
        val consented = otPublishersSdk.getPurposeConsentLocal(groupId) == 1
        holder.parentCheckBox.visibility = if (showCheckbox) View.VISIBLE else View.GONE
        holder.parentSwitch.visibility = if (showCheckbox) View.GONE else View.VISIBLE
        holder.parentCheckBox.isChecked = consented
        holder.parentSwitch.isChecked = consented
        BottomSheetHelper.setSwitchColor(
            context, holder.parentSwitch, switchColor, if (consented) checkedSwitchColor else uncheckedSwitchColor
        )
        holder.parentCheckBox.setOnClickListener(ParentCheckboxClickListener(holder, this, group))
        holder.parentSwitch.setOnClickListener(ParentSwitchClickListener(holder, this, group))
        val legitInterest = otPublishersSdk.getPurposeLegitInterestLocal(groupId)
        holder.legitInterestSwitch.setOnCheckedChangeListener(null)
        holder.legitInterestSwitch.visibility = if (legitInterest == -1) View.GONE else View.VISIBLE
        holder.legitInterestSwitch.isChecked = legitInterest == 1
        BottomSheetHelper.setSwitchColor(
            context,
            holder.legitInterestSwitch,
            switchColor,
            if (legitInterest == 1) checkedSwitchColor else uncheckedSwitchColor,
        )
        holder.legitInterestSwitch.setOnCheckedChangeListener(LegitInterestSwitchListener(holder, this, group))
    }

    /**
     * Records the child group's choice (its legitimate interest when legitInterest, else its consent), reports it
     * to the app, and sets the parent group's the same way: on while every child of it listed here is on.
     */
    fun setParentStatus(parentId: String, groupId: String, isChecked: Boolean, legitInterest: Boolean) {
        record(groupId, isChecked, legitInterest)
        var parentOn = true
        for (i in 0 until groups.length()) {
            val child = groups.optJSONObject(i) ?: continue
            if (child.optString("parent") != parentId) continue
            val childId = child.optString("groupId")
            val status = if (legitInterest) otPublishersSdk.getPurposeLegitInterestLocal(childId)
            else otPublishersSdk.getPurposeConsentLocal(childId)
            if (status != 1) parentOn = false
        }
        record(parentId, parentOn, legitInterest)
        notifyDataSetChanged()
    }

    private fun record(groupId: String, on: Boolean, legitInterest: Boolean) {
        if (legitInterest) otPublishersSdk.updatePurposeLegitInterest(groupId, on)
        else otPublishersSdk.updatePurposeConsent(groupId, on)
        val uiEvent = UIEvent(if (legitInterest) 11 else 7)
        uiEvent.groupId = groupId
        uiEvent.consentStatus = if (on) 1 else 0
        BottomSheetHelper.sendEvent(uiEvent, eventSource)
    }
}

/**
 * A row of DetailsAdapter, its views made in code: the group's name, its consent checkbox and switch (the adapter
 * shows one) and its legitimate-interest switch.
 */
internal class DetailsViewHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
    val groupName = TextView(row.context)
    val parentCheckBox = CheckBox(row.context)
    val parentSwitch = SwitchCompat(row.context)
    val legitInterestSwitch = SwitchCompat(row.context)

    init {
        row.orientation = LinearLayout.VERTICAL
        row.addView(groupName)
        row.addView(parentCheckBox)
        row.addView(parentSwitch)
        row.addView(legitInterestSwitch)
    }
}
