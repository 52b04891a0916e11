/*
 * Lists a purpose's custom preferences as rows showing each title and one shared status label, and
 * opens a consent sheet when a row is tapped. The constructor loads UCP display data once. Each
 * bind then sets the row text and attaches a PurposeOptionClickListener holding a fresh
 * ConsentSheetFragment. That listener reads this adapter's public fields (preference list, label,
 * description, text colour, data handler and toggle state) only at tap time and packs them into
 * the sheet's arguments.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.PurposesDataHandler
import com.lansano.otpublishers.headless.UI.DataModels.UcpCustomPreference
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.RefreshableAdapter
import com.lansano.otpublishers.headless.UI.UIProperty.UcpData
import com.lansano.otpublishers.headless.cmp.UiDataParser
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.ConsentFragment
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.ConsentSheetFragment

class CustomPrefAdapter(
    val context: Context,
    val customPreferences: ArrayList<UcpCustomPreference>,
    val label: String?,
    val description: String?,
    val descTextColor: String,
    consentFragment: ConsentFragment?,
    val dataUtils: PurposesDataHandler,
    val toggleState: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefreshableAdapter {

    /**
     * Null until init succeeds, and stays null if parsing throws; in that case every row's status
     * text is set to null.
     */
    private var otUcPropertyData: UcpData? = null

    /**
     * The helper is prepared before the data is read. Any exception from either step is logged and
     * swallowed, so construction does not fail here.
     */
    init {
        try {
            BottomSheetHelper.prepare(context, null)
            otUcPropertyData = UiDataParser.readUcpData(context)
        } catch (e: Exception) {
            ErrorLogger.log("error in parsing ucp data ", e.message, "OneTrust")
        }
    }

    override fun getItemCount() = customPreferences.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_uc_purposes_item_list, parent, false)
        return CustomPrefViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as CustomPrefViewHolder
        // Reads by the holder's current adapter position rather than by the position argument.
        val customPreference = customPreferences[myViewHolder.adapterPosition]
        val titleText: TextView = myViewHolder.titleView
        titleText.text = customPreference.title
        val statusText: TextView = myViewHolder.statusView
        statusText.text = otUcPropertyData?.statusLabel
        // Both texts use a fixed dark grey; descTextColor is not applied to rows and is only
        // forwarded to the sheet.
        titleText.setTextColor(Color.DKGRAY)
        statusText.setTextColor(Color.DKGRAY)

        // A new fragment is created on every bind. The tag-only bundle set here is replaced by the
        // full argument bundle when the row is clicked.
        val optionsFragment = ConsentSheetFragment()
        val optionBundle = Bundle()
        optionBundle.putString("FRAGMENT_TAG", "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG")
        optionsFragment.arguments = optionBundle
        myViewHolder.mainLayout.setOnClickListener(
            PurposeOptionClickListener(
                optionsFragment, this, myViewHolder
            )
        )
    }

    override fun refreshItem(position: Int) {
        throw NullPointerException()
    }

    class CustomPrefViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val statusView: TextView = itemView.findViewById(R.id.item_status)
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.main_layout)
    }
}
