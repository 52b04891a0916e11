package com.lansano.otpublishers.headless.UI.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.FragmentEventListener

/**
 * The host sheet of the vendor list that the preference center opens ("OT_VENDOR_LIST"), with the SDK, the
 * event dispatcher and configuration it shows the vendors with, and the preference center as its listener.
 */
class ConsentFragmentHost : BottomSheetDialogFragment() {
    var sdk: OTPublishersHeadlessSDK? = null
    var eventDispatcher: EventDispatcher? = null
    var otConfiguration: OTConfiguration? = null
    var fragmentListener: FragmentEventListener? = null

    companion object {
        @JvmStatic
        fun newInstance(eventDispatcher: EventDispatcher?, otConfiguration: OTConfiguration?): ConsentFragmentHost {
            val host = ConsentFragmentHost()
            host.eventDispatcher = eventDispatcher
            host.otConfiguration = otConfiguration
            return host
        }
    }
}
