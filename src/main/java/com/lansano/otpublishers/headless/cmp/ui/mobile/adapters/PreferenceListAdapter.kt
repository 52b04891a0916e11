package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.adapter.ItemsChangedListener
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PreferenceCenterData
import org.json.JSONArray
import org.json.JSONObject

/**
 * The preference center's purpose groups (the stored "OT_CMP_PC_GROUPS"), one row each: the group's name and its
 * consent switch, which shows the consent as the user set it in this session, else as saved. A switch change is
 * recorded on the SDK (saved by the preference center's buttons), sent to the app as event 7 and reported to the
 * listener.
 */
class PreferenceListAdapter(
    val context: Context,
    val sdk: OTPublishersHeadlessSDK,
    val eventDispatcher: EventDispatcher?,
    val itemsChangedListener: ItemsChangedListener,
    val otConfiguration: OTConfiguration?,
    var groups: JSONArray,
    val preferenceCenterData: PreferenceCenterData,
) : RecyclerView.Adapter<PreferenceListAdapter.GroupViewHolder>() {

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val groupName: TextView = view.findViewById(R.id.group_name)
        val consentSwitch: SwitchCompat = view.findViewById(R.id.switchButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_pc_list_item, parent, false))

    override fun getItemCount(): Int = groups.length()

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups.optJSONObject(position) ?: return
        val groupId = group.optString("groupId")
        val uiProperty = preferenceCenterData.uiProperty
        holder.groupName.text = group.optString("groupName")
        uiProperty.purposeTitleTextProperty.textColor?.takeIf { it.isNotEmpty() }?.let {
            holder.groupName.setTextColor(android.graphics.Color.parseColor(it))
        }
        holder.consentSwitch.setOnCheckedChangeListener(null)
        holder.consentSwitch.isChecked = sdk.getPurposeConsentLocal(groupId) == 1
        holder.consentSwitch.setOnCheckedChangeListener { _, isChecked ->
            sdk.updatePurposeConsent(groupId, isChecked)
            val event = UIEvent(7)
            event.groupId = groupId
            event.consentStatus = if (isChecked) 1 else 0
            BottomSheetHelper.sendEvent(event, eventDispatcher)
            itemsChangedListener.onItemsChanged()
        }
    }

    companion object {
        /** The stored preference center data that the rows are shown with. */
        @JvmStatic
        var pcData: JSONObject = JSONObject()
    }
}
