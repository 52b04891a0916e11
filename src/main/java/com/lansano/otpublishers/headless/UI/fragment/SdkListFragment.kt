package com.lansano.otpublishers.headless.UI.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.FragmentEventListener

/**
 * The SDK list sheet that the preference center opens ("OT_SDK_LIST"): its arguments name the groups
 * ("OT_GROUP_ID_LIST") and the always-active label; the preference center is its listener.
 */
class SdkListFragment : BottomSheetDialogFragment() {
    var sdk: OTPublishersHeadlessSDK? = null
    var otConfiguration: OTConfiguration? = null
    var fragmentListener: FragmentEventListener? = null
}
