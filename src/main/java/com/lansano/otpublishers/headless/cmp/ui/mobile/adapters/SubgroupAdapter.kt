package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.OTBottomSheetFragment
import org.json.JSONArray

/**
 * Purpose groups (groups, as the stored groups hold them), one row each: the group's name and its consent switch,
 * showing the consent as recorded. A switch records the group's consent on the SDK (saveConsent stores it), for its
 * child groups and the SDKs mapped to it too, and reports it to the app (event 7); tapping a row opens the group's
 * sheet, pcDetailsFragment.
 */
internal class SubgroupAdapter(
    val context: Context,
    val otPublishersSdk: OTPublishersHeadlessSDK,
    val eventSource: EventDispatcher?,
    private val groups: JSONArray,
    // Track colour of the consent switches and their thumb colours when on and off; null ones take the SDK's
    // defaults.
    val groupLabel: String?,
    val onTextStyle: String?,
    val offTextStyle: String?,
) : RecyclerView.Adapter<SubgroupViewHolder>() {

    val pcDetailsFragment: OTBottomSheetFragment? = OTBottomSheetFragment().also {
        it.otPublishersHeadlessSDK = otPublishersSdk
        it.eventListener = eventSource
        it.toggleColor = groupLabel
        it.onToggleColor = onTextStyle
        it.offToggleColor = offTextStyle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubgroupViewHolder =
        SubgroupViewHolder(LinearLayout(parent.context))

    override fun getItemCount(): Int = groups.length()

    override fun onBindViewHolder(holder: SubgroupViewHolder, position: Int) {
        val group = groups.optJSONObject(position) ?: return
        val groupId = group.optString("groupId")
        holder.groupName.text = group.optString("groupName")
        holder.consentSwitch.setOnCheckedChangeListener(null)
        holder.consentSwitch.isChecked = otPublishersSdk.getPurposeConsentLocal(groupId) == 1
        holder.consentSwitch.setOnCheckedChangeListener(ParentConsentChangeListener(group, this, holder))
        holder.consentSwitch.setOnClickListener(SubgroupConsentClickListener(group, this, holder, groupId))
        holder.itemView.setOnClickListener(PcDetailsClickListener(this, position, group))
    }
}

/** A row of SubgroupAdapter, its views made in code: the group's name and its consent switch. */
internal class SubgroupViewHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
    val groupName = TextView(row.context)
    val consentSwitch = SwitchCompat(row.context)

    init {
        row.orientation = LinearLayout.VERTICAL
        row.addView(groupName)
        row.addView(consentSwitch)
    }
}
