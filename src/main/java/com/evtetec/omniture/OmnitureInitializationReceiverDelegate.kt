/*
 * Forwards lifecycle and tracking calls directly to the Adobe MobileCore SDK, and drops tracking
 * calls whose attributes switch off the send-to-Adobe flag.
 */
package com.evtetec.omniture

import android.app.Activity
import com.adobe.marketing.mobile.MobileCore

/**
 * This class exists to reduce complexity within the [OmnitureReceiver] class.
 * It is only intended to be initialized from [OmnitureReceiver].
 */
internal class OmnitureInitializationReceiverDelegate : OmnitureReceiverFunctions {

    /**
     * A missing key means send, while a present value sends only when it equals "true" ignoring
     * case, so "false", "yes" or "" all suppress the call.
     */
    private fun Map<String, String>.sendToAdobe(): Boolean = get(KEY_SEND_TO_ADOBE)?.let {
        it.toBoolean()
    } ?: true

    override fun activityPause() {
        MobileCore.lifecyclePause()
    }

    override fun activityResume(activity: Activity, map: Map<String, String>) {
        // Re-sets the application before each lifecycle start.
        MobileCore.setApplication(activity.application)

        MobileCore.lifecycleStart(map)
    }

    override fun trackAction(event: String, customAttributes: Map<String, String>) {
        if (customAttributes.sendToAdobe()) {
            MobileCore.trackAction(event, customAttributes)
        }
    }

    override fun trackState(pageName: String, customAttributes: Map<String, String>) {
        if (customAttributes.sendToAdobe()) {
            MobileCore.trackState(pageName, customAttributes)
        }
    }
}
