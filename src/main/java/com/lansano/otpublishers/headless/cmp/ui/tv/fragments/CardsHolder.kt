package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

/**
 * The TV SDK list's cards of the focused SDK: its name and description (sdkDesc), and, unless it is always
 * active, an on card and an off card; choosing one records the SDK's consent on the SDK (the list's confirm
 * saves it). Left from a card gives focus back to the list.
 */
class CardsHolder(val fragment: SdkListFragment, val root: LinearLayout) {
    val sdkName = TextView(root.context)
    var sdkDesc: TextView? = TextView(root.context)
    val onCheckBox = CheckBox(root.context)
    val offCheckBox = CheckBox(root.context)
    val consentCheckBox: CheckBox get() = onCheckBox
    var consentOrOnCard: TextView? = onCheckBox
    var offCard: TextView? = offCheckBox
    /** Without an off card the consent card alone is shown, and choosing it toggles the consent. */
    val isConsentOnly get() = offCard == null
    val isToggleMode get() = isConsentOnly
    val context get() = root.context
    val fragmentContext get() = fragment.context
    var hasCards = false
    private var sdkId: String? = null

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(sdkName)
        listOfNotNull(sdkDesc, consentOrOnCard, offCard).forEach { card ->
            card.id = View.generateViewId()
            card.isFocusable = true
            card.setOnKeyListener(::onCardKey)
            root.addView(card)
        }
        consentOrOnCard?.setOnClickListener { choose(true) }
        offCard?.setOnClickListener { choose(false) }
        onCheckBox.accessibilityDelegate = ConsentCheckBoxAccessibilityDelegate(this)
        offCheckBox.accessibilityDelegate = TvToggleAccessibilityDelegate(this)
    }

    fun bind(sdkObj: JSONObject, sdk: OTPublishersHeadlessSDK?, onText: String, offText: String) {
        val empty = sdkObj.optBoolean("IS_EMPTY_OBJECT")
        sdkId = if (empty) null else sdkObj.optString("id")
        sdkName.text = sdkObj.optString("name")
        sdkDesc?.text = sdkObj.optString("description")
        sdkDesc?.visibility = if (sdkObj.optString("description").isEmpty()) View.GONE else View.VISIBLE
        hasCards = !empty && !sdkObj.optBoolean("alwaysActive")
        val status = sdkId?.let { sdk?.getConsentStatusForSDKId(it) } ?: -1
        consentOrOnCard?.text = onText
        offCard?.text = offText
        // The card of the SDK's current choice is shown full, the other one faded.
        consentOrOnCard?.alpha = if (status == 1) 1f else 0.5f
        offCard?.alpha = if (status == 0) 1f else 0.5f
        onCheckBox.isChecked = status == 1
        offCheckBox.isChecked = status == 0
        consentOrOnCard?.visibility = if (hasCards) View.VISIBLE else View.GONE
        offCard?.visibility = if (hasCards) View.VISIBLE else View.GONE
    }

    /** Highlighted, the cards take focus (the first shown one); else the focus is left where it is. */
    fun setHighlighted(highlighted: Boolean) {
        if (!highlighted) return
        listOfNotNull(consentOrOnCard, offCard, sdkDesc).firstOrNull { it.visibility == View.VISIBLE }?.requestFocus()
    }

    fun updateConsent(consented: Boolean) = choose(consented)

    private fun choose(consented: Boolean) {
        val id = sdkId ?: return
        fragment.sdkInstance?.updateSDKConsentStatus(id, consented)
        fragment.updateSelection(fragment.selectedSdk ?: return)
    }

    private fun onCardKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.action != KeyEvent.ACTION_DOWN) return false
        fragment.keepFocus = false
        fragment.focusPosition = fragment.focusedPosition
        fragment.sdkList.post(FocusRunnable(fragment))
        return true
    }
}
