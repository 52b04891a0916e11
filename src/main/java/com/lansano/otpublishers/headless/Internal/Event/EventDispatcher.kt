package com.lansano.otpublishers.headless.Internal.Event

import com.lansano.otpublishers.headless.Public.OTEventListener

/**
 * Hands the events of the SDK's screens to the app's listener (the one added through the SDK's
 * addEventListener); without a listener they are dropped.
 */
class EventDispatcher {
    var listener: OTEventListener? = null

    fun dispatch(event: UIEvent) {
        val target = listener ?: return
        when (event.type) {
            6 -> target.onHidePreferenceCenter()
            7 -> target.onPreferenceCenterPurposeConsentChanged(event.groupId, event.consentStatus)
            8 -> target.onPreferenceCenterAcceptAll()
            9 -> target.onPreferenceCenterRejectAll()
            10 -> target.onPreferenceCenterConfirmChoices()
            11 -> target.onPreferenceCenterPurposeLegitimateInterestChanged(event.groupId, event.consentStatus)
            12 -> target.onShowVendorList()
            15 -> target.onVendorListVendorConsentChanged(event.vendorId, event.consentStatus)
            16 -> target.onVendorListVendorLegitimateInterestChanged(event.vendorId, event.consentStatus)
            17 -> target.allSDKViewsDismissed(event.interactionName)
        }
    }
}
