/*
 * Builds its rows each time the view is created, from two JSON objects in the default user's CMP
 * store whose keys are SDK ids. Nothing is inflated: the RecyclerView itself is the sheet's view.
 * Each row picks its widget by view type, and switch rows read and write consent through sdk.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.FragmentEventListener
import org.json.JSONObject

/**
 * The SDK list sheet that the preference center opens ("OT_SDK_LIST"): its arguments name the groups
 * ("OT_GROUP_ID_LIST") and the always-active label; the preference center is its listener.
 * It lists the SDKs of the stored consent: an always-active SDK with the always-active label, any other
 * with a switch that records its consent on the SDK (the preference center's buttons save it).
 */
class SdkListFragment : BottomSheetDialogFragment() {
    /**
     * While this is null, every switch shows unchecked and toggling it records nothing.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    var otConfiguration: OTConfiguration? = null
    var fragmentListener: FragmentEventListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val store = requireContext().getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        // A missing or empty entry gives an empty object, so that source adds no rows.
        val alwaysActive = store.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "").let { if (it.isNullOrEmpty()) JSONObject() else JSONObject(it) }
        val sdkIds = store.getString("OT_CMP_SDK_IDS", "").let { if (it.isNullOrEmpty()) JSONObject() else JSONObject(it) }
        // Always-active ids come first, and an id found in both keeps its first place. For
        // example, alwaysActive {a} and sdkIds {a, b} give [a, b].
        val ids = (alwaysActive.keys().asSequence() + sdkIds.keys().asSequence()).distinct().toList()
        val alwaysActiveText = arguments?.getString("ALWAYS_ACTIVE_TEXT")
        val alwaysActiveColor = arguments?.getString("ALWAYS_ACTIVE_TEXT_COLOR")
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Type 0 is a plain text row for an always-active SDK, and type 1 is a switch. A
            // duplicate id is typed 0 because the check reads alwaysActive.
            override fun getItemViewType(position: Int): Int = if (alwaysActive.has(ids[position])) 0 else 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(if (viewType == 0) TextView(parent.context) else SwitchCompat(parent.context)) {}

            override fun getItemCount(): Int = ids.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val id = ids[position]
                val row = holder.itemView
                if (row is SwitchCompat) {
                    // A recycled switch still carries its previous row's listener. Setting
                    // isChecked before clearing it would record that state for the old id.
                    row.setOnCheckedChangeListener(null)
                    row.text = id
                    // Only a status of exactly 1 counts as consent; any other value leaves the
                    // switch off.
                    row.isChecked = sdk?.getConsentStatusForSDKId(id) == 1
                    row.setOnCheckedChangeListener { _, isChecked -> sdk?.updateSDKConsentStatus(id, isChecked) }
                } else if (row is TextView) {
                    // For id abc and the label Active, the row reads "abc  Active", with two
                    // spaces between them.
                    row.text = if (alwaysActiveText.isNullOrEmpty()) id else "$id  $alwaysActiveText"
                    alwaysActiveColor?.takeIf { it.isNotEmpty() }?.let { row.setTextColor(Color.parseColor(it)) }
                }
            }
        }
        return list
    }
}
