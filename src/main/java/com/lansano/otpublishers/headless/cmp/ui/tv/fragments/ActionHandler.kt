package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.PcDataParser
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.PurposeListAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.c
import org.json.JSONArray
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvConfigUtils
import org.json.JSONObject

/**
 * The TV preference center: the stored purpose groups as a list, the focused group's detail beside it
 * (settingsFragment), and the confirm, allow-all and reject-all buttons. A button saves the consent with its
 * interaction, reports it and closes the preference center.
 */
class ActionHandler : Fragment() {
    enum class PurposeFocusArea { BUTTONS, OTHER }

    var sdk: OTPublishersHeadlessSDK? = null
    var eventListener: EventDispatcher? = null
    var settingsFragment: SettingsFragment? = null
    var recyclerView: RecyclerView? = null
    var focusPosition = 0
    @JvmField var ignoreFocus = false
    @JvmField var focusArea = PurposeFocusArea.OTHER
    @JvmField var purposeButtons: List<c.ButtonWithPosition> = emptyList()
    private var groups = JSONArray()
    // The stored menu colours, which a group detail's sub-group rows take.
    private var menuUIProperty: PCUIProperty? = null
    /** True while the focus is in the focused group's detail, beside the group list. */
    @JvmField var purposeFocused = false
    val hostFragment: Fragment? get() = this
    val recyclerAdapter: RecyclerView.Adapter<*>? get() = recyclerView?.adapter
    val bottomSheetFragment: OTTvBottomSheetFragment? get() = parentFragment as? OTTvBottomSheetFragment

    fun setPurposeFocused(focused: Boolean) {
        purposeFocused = focused
    }

    fun getButtonList(): List<c.ButtonWithPosition> = purposeButtons

    /** A group row that takes the focus shows that group's detail. */
    fun onGroupFocused(group: JSONObject, position: Int) {
        if (groups.optJSONObject(position)?.optString("groupId") == group.optString("groupId")) showDetail(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val store = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        groups = store.getString("OT_CMP_PC_GROUPS", "").let { if (it.isNullOrEmpty()) JSONArray() else JSONArray(it) }
        val pcData = store.getString("OT_CMP_PC_DATA", "")
        if (!pcData.isNullOrEmpty()) TvConfigUtils.update(JSONObject(pcData))
        val parsed = PcDataParser(context, BottomSheetHelper.getThemeMode(context, null))
            .parse(if (pcData.isNullOrEmpty()) JSONObject() else JSONObject(pcData), true)
        val property = if (pcData.isNullOrEmpty()) null else parsed.uiProperty
        menuUIProperty = PCUIProperty().apply {
            menuProperty = PcDataParser(context, BottomSheetHelper.getThemeMode(context, null)).menuProperty(if (pcData.isNullOrEmpty()) JSONObject() else JSONObject(pcData))
        }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = PurposeListAdapter(groups, parsed) { showDetail(it) }
        recyclerView = list
        val confirm = Button(context).apply { id = View.generateViewId(); text = property?.confirmMyChoiceProperty?.text }
        val accept = Button(context).apply { id = View.generateViewId(); text = property?.acceptAllButtonProperty?.text }
        val reject = Button(context).apply { id = View.generateViewId(); text = property?.rejectAllButtonProperty?.text }
        confirm.setOnClickListener { handleAction(14) }
        accept.setOnClickListener { handleAction(21) }
        reject.setOnClickListener { handleAction(22) }
        val buttons = LinearLayout(context).apply {
            addView(confirm)
            addView(accept)
            addView(reject)
            isFocusable = true
            onFocusChangeListener = PurposeFocusListener(this@ActionHandler)
        }
        purposeButtons = c.c(buttons, confirm, accept, reject, null, resources)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus goes back to the group row that had it.
        recyclerView?.post(FocusRecyclerItemRunnable(this))
    }

    /** Opens a group's detail; on the preference center's next resume the detail shows the states anew. */
    fun showDetail(position: Int) {
        val group = groups.optJSONObject(position) ?: return
        focusPosition = position
        focusArea = PurposeFocusArea.OTHER
        val detail = SettingsFragment()
        detail.groupObject = group
        detail.sdk = sdk
        detail.pcFragment = this
        detail.uiEventListener = eventListener
        detail.pcUIProperty = menuUIProperty
        detail.adapter = recyclerView?.adapter
        if (settingsFragment == null) {
            lifecycle.addObserver(LifecycleResumeObserver(this))
            lifecycle.addObserver(TvFocusOnResumeObserver(this))
        }
        settingsFragment = detail
        detail.show(childFragmentManager, "OT_TV_PC_DETAIL")
    }

    /**
     * The preference center's buttons: 21 allow all and 22 reject all (every group takes the choice), 14
     * confirm; each saves the consent with its interaction, reports it (events 8, 9, 10, then 17 with the
     * interaction) and closes the preference center.
     */
    fun handleAction(action: Int) {
        // The vendor lists (17 IAB, 18 Google) open in the TV sheet that holds the preference center.
        if (action == 17 || action == 18) {
            (parentFragment as? OTTvBottomSheetFragment)?.handleButtonAction(action)
            return
        }
        val (eventType, interaction) = when (action) {
            21 -> 8 to "Preference Center - Allow All"
            22 -> 9 to "Preference Center - Reject All"
            14 -> 10 to "Preference Center - Confirm"
            else -> return
        }
        if (action != 14) {
            BottomSheetHelper.getPurposeGroups(groups).filter { it.isNotEmpty() }.forEach { sdk?.updatePurposeConsent(it, action == 21) }
        }
        sdk?.saveConsent(interaction)
        BottomSheetHelper.sendEvent(UIEvent(eventType), eventListener)
        BottomSheetHelper.sendEvent(UIEvent(17).apply { interactionName = interaction }, eventListener)
        (parentFragment as? DialogFragment)?.dismiss() ?: parentFragmentManager.popBackStack()
    }
}
