package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.PurposeItemAdapter

import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData

typealias TvFragment = SettingsFragment
typealias TvSettingsFragment = SettingsFragment
typealias ConsentFragment = SettingsFragment

/**
 * The TV preference center's detail of one purpose group (groupObject): its name and description, its consent as a
 * switch (toggle mode) or as an opt-in/opt-out pair, and its legitimate interest when the SDK holds one for it. A
 * choice is recorded in the SDK for the group and its sub-groups (saveConsent stores it) and reported to
 * uiEventListener. Its sub-groups are listed beside the focused one's name and description (PurposeItemAdapter).
 * D-pad left or back closes the detail.
 */
class SettingsFragment : BottomSheetDialogFragment() {
    var groupObject: org.json.JSONObject? = null
    var sdk: OTPublishersHeadlessSDK? = null
    var uiEventListener: EventDispatcher? = null
    // The preference center that opened this detail; its partners link opens the vendor list through it.
    var pcFragment: ActionHandler? = null
    /** The preference center's UI properties, whose menu colours the sub-group rows take; the host sets them. */
    var pcUIProperty: PCUIProperty? = null
    /** The list of the group's sub-groups; a focused one is shown in subGroupText beside it. */
    var subGroupList: RecyclerView? = null
    /** Catches the focus above the sub-group list and hands it on to the row that last had it. */
    var focusedView: View? = null
    /** While set (no sub-group to hand the focus on to), focusedView keeps the focus it gets. */
    var ignoreFocusChange = false
    private var focusedSubGroup = 0
    /** The preference center's data that the illustration sheet is styled from; the host sets it. */
    var uiSettings: PCData? = null
    /** The group whose illustrations (iabIllustrations) the illustration sheet shows. */
    val vendorData get() = groupObject

    /** The host's purpose list, refreshed after a change here so that it shows the new states. */
    var adapter: RecyclerView.Adapter<*>? = null

    /** Whether the consent shows as a switch; the host sets it from its configuration, else the pair shows. */
    var isToggleMode = false
    var resetFlag = false
    val logTag = "OTTVPCDetail"

    var switchButton: SwitchCompat? = null
    var optInButton: RadioButton? = null
    var optOutButton: RadioButton? = null
    var legitInterestSwitch: SwitchCompat? = null
    var subGroupText: TextView? = null

    val useConsentCheckbox get() = isToggleMode
    val consentCheckBox: CompoundButton? get() = switchButton
    val checkBox: CompoundButton? get() = switchButton
    val checkbox: CompoundButton? get() = switchButton
    val toggleButton: CompoundButton? get() = switchButton
    val iabCheckBox: CompoundButton? get() = optInButton
    val rejectAllCheckBox: CompoundButton? get() = optOutButton
    val viewContext: Context? get() = context
    val firstFocusView: View? get() = if (isToggleMode) switchButton else optInButton
    val secondFocusView: View? get() = optOutButton
    val thirdFocusView: View? get() = legitInterestSwitch
    val fourthFocusView: View? get() = subGroupText
    val json get() = groupObject
    val firstView: View? get() = firstFocusView
    val secondView: View? get() = secondFocusView
    val thirdView: View? get() = thirdFocusView
    // Shown for the partners entry (IS_PARTNERS_LINK), which leads to the vendor list.
    var partnersLinkView: TextView? = null

    private val groupId: String get() = groupObject?.optString("groupId").orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(DialogKeyListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val title = TextView(context).apply { text = groupObject?.optString("groupName") }
        val description = TextView(context).apply { text = groupObject?.optString("groupDescription") }
        val switch = SwitchCompat(context).apply { id = View.generateViewId() }
        val optIn = RadioButton(context).apply { id = View.generateViewId() }
        val optOut = RadioButton(context).apply { id = View.generateViewId() }
        val legitInterest = SwitchCompat(context).apply { id = View.generateViewId() }
        val subGroups = TextView(context).apply {
            id = View.generateViewId()
            isFocusable = true
        }
        switchButton = switch
        optInButton = optIn
        optOutButton = optOut
        legitInterestSwitch = legitInterest
        subGroupText = subGroups
        val children = groupObject?.optJSONArray("children")
        val childNames = (0 until (children?.length() ?: 0)).map { children!!.optJSONObject(it)?.optString("groupName").orEmpty() }
        ignoreFocusChange = childNames.isEmpty()
        focusedView = View(context).apply {
            isFocusable = true
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus && !ignoreFocusChange) focusLastSubGroup() }
        }
        subGroupList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PurposeItemAdapter(this@SettingsFragment, childNames, pcUIProperty)
            visibility = if (childNames.isEmpty()) View.GONE else View.VISIBLE
        }
        partnersLinkView = TextView(context).apply {
            text = groupObject?.optString("groupName")
            isFocusable = true
            visibility = if (groupObject?.optBoolean("IS_PARTNERS_LINK") == true) View.VISIBLE else View.GONE
            setOnClickListener { pcFragment?.handleAction(18) }
            setAccessibilityDelegate(PreferenceCenterAccessibilityDelegate(this@SettingsFragment))
        }
        refresh()
        switch.setOnCheckedChangeListener { _, isChecked -> onConsentChanged(isChecked) }
        switch.setAccessibilityDelegate(ToggleAccessibilityDelegate(this))
        optIn.setOnClickListener { updateSelection(false) }
        optOut.setOnClickListener { updateSelection(true) }
        optIn.setAccessibilityDelegate(ConsentCheckboxAccessibilityDelegate(this))
        legitInterest.setOnCheckedChangeListener(LegitInterestChangeListener(this))
        val pair = RadioGroup(context).apply {
            addView(optIn)
            addView(optOut)
            visibility = if (isToggleMode) View.GONE else View.VISIBLE
        }
        switch.visibility = if (isToggleMode) View.VISIBLE else View.GONE
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(description)
            addView(switch)
            addView(pair)
            addView(legitInterest)
            addView(focusedView)
            addView(LinearLayout(context).apply {
                addView(subGroupList, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(subGroups, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            })
            addView(partnersLinkView)
        }
    }

    /** Shows the group's states as the SDK holds them now. */
    fun refresh() {
        val sdk = sdk ?: return
        val consented = sdk.getPurposeConsentLocal(groupId) == 1
        switchButton?.isChecked = consented
        optInButton?.isChecked = consented
        optOutButton?.isChecked = !consented
        val legitInterest = sdk.getPurposeLegitInterestLocal(groupId)
        legitInterestSwitch?.isChecked = legitInterest == 1
        legitInterestSwitch?.visibility = if (legitInterest == -1) View.GONE else View.VISIBLE
        val children = groupObject?.optJSONArray("children")
        children?.optJSONObject(focusedSubGroup)?.let { onPurposeFocused(focusedSubGroup, it.optString("groupName")) }
        subGroupText?.visibility = if ((children?.length() ?: 0) == 0) View.GONE else View.VISIBLE
    }

    /** Records the group's consent and its sub-groups', and reports it (event 7); an unchanged choice is skipped. */
    fun onConsentChanged(consented: Boolean) {
        val sdk = sdk ?: return
        if (sdk.getPurposeConsentLocal(groupId) == (if (consented) 1 else 0)) return
        sdk.updatePurposeConsent(groupId, consented)
        val children = groupObject?.optJSONArray("children")
        for (i in 0 until (children?.length() ?: 0)) {
            children!!.optJSONObject(i)?.optString("groupId")?.takeIf { it.isNotEmpty() }?.let { sdk.updatePurposeConsent(it, consented) }
        }
        val uiEvent = UIEvent(7)
        uiEvent.groupId = groupId
        uiEvent.consentStatus = if (consented) 1 else 0
        BottomSheetHelper.sendEvent(uiEvent, uiEventListener)
        adapter?.notifyDataSetChanged()
    }

    /** A sub-group row took the focus: that sub-group (its name and description) is shown beside the list. */
    fun onPurposeFocused(position: Int, text: String) {
        focusedSubGroup = position
        val description = groupObject?.optJSONArray("children")?.optJSONObject(position)?.optString("groupDescription").orEmpty()
        subGroupText?.text = listOf(text, description).filter { it.isNotEmpty() }.joinToString("\n")
    }

    /** Focus that reaches focusedView goes on to the sub-group row that last had it. */
    private fun focusLastSubGroup() {
        val list = subGroupList ?: return
        val position = (list.adapter as? PurposeItemAdapter)?.lastFocusedPosition ?: return
        list.post { list.layoutManager?.findViewByPosition(position)?.requestFocus() }
    }

    /** The opt-in/opt-out pair's choice: opted out withdraws the consent. */
    fun updateSelection(optedOut: Boolean) {
        optInButton?.isChecked = !optedOut
        optOutButton?.isChecked = optedOut
        onConsentChanged(!optedOut)
    }

    /** A click on the consent control: flips the switch, or in the pair opts in. */
    fun toggleCheckbox() {
        val switch = switchButton
        if (isToggleMode && switch != null) switch.isChecked = !switch.isChecked else updateSelection(false)
    }

    fun onButtonClick() = toggleCheckbox()
    fun onAccessibilityClick() = toggleCheckbox()
    fun onAccessibilityAction() = toggleCheckbox()
    fun handlePrimaryClick() = toggleCheckbox()

    /** Back and D-pad left leave the detail for the purpose list. */
    fun handleBackPress() = dismiss()
    fun handleLeftFromFirstView() = dismiss()
    fun handleLeftFromSecondView() = dismiss()
    fun handleLeftFromThirdView() = dismiss()
    fun handleLeftFromFourthView() = dismiss()
}
