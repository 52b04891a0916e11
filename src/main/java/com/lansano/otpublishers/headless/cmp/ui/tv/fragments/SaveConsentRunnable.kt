package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import org.json.JSONArray

/**
 * A TV sheet's button action, run off the main thread: allow all (events 3 and 8) and reject all (4 and 9) give
 * every stored purpose group the choice, then the consent is saved under the interaction label and the event,
 * and the closing of the screens (17) with that label, are sent to the sheet's listener.
 */
class SaveConsentRunnable(
    private val fragment: OTTvBottomSheetFragment,
    private val label: String,
    private val eventType: Int,
) : Runnable {
    override fun run() {
        val sdk = fragment.sdk
        val context = fragment.activityContext
        if (context != null && eventType in listOf(3, 4, 8, 9)) {
            val stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_GROUPS", "")
            val groups = if (stored.isNullOrEmpty()) JSONArray() else JSONArray(stored)
            BottomSheetHelper.getPurposeGroups(groups).filter { it.isNotEmpty() }
                .forEach { sdk?.updatePurposeConsent(it, eventType == 3 || eventType == 8) }
        }
        sdk?.saveConsent(label)
        BottomSheetHelper.sendEvent(UIEvent(eventType), fragment.eventListener)
        BottomSheetHelper.sendEvent(UIEvent(17).apply { interactionName = label }, fragment.eventListener)
    }
}
