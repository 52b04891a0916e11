package com.lansano.otpublishers.headless.Internal.Event

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * An event of the SDK's screens, by its type (6 the preference center closed, 7 and 11 a purpose's consent or
 * legitimate interest changed, 8 to 10 its accept-all, reject-all and confirm buttons, 12 the vendor list shown,
 * 15 and 16 a vendor's consent or legitimate interest changed (vendorId, of the vendor list kind group), 17 an
 * interaction that closes the screens, named by interactionName); reason tells why a screen was shown.
 */
class UIEvent(val type: Int) {
    var interactionName: String? = null
    var groupId: String? = null
    var consentStatus: Int = -1
    var vendorId: String? = null
    var group: String? = null
    var reason: OTUIDisplayReason? = null
}
