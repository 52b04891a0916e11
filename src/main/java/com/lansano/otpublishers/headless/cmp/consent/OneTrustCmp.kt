package com.lansano.otpublishers.headless.cmp.consent

import android.content.Context
import android.util.Log
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Consent steps of the CMP flow that reach past one group.
 */
internal object OneTrustCmp {
    /**
     * Gives every SDK of the group (its ids in the stored SDK group map, OT_CMP_INTERNAL_SDK_GROUP_MAP) the
     * group's new consent. A group without SDKs, or no stored map, changes nothing.
     */
    fun updateGroupsSdksConsent(context: Context, groupId: String, consented: Boolean, sdk: OTPublishersHeadlessSDK) {
        val sdkMap = OTCmpUtils.getInternalSdkGroupMap(context)
        if (CmpUtils.isNullOrEmpty(sdkMap)) {
            return
        }
        try {
            val sdkIds = JSONObject(sdkMap).optJSONArray(groupId) ?: return
            for (i in 0 until sdkIds.length()) {
                sdk.updateSDKConsentStatus(sdkIds.getString(i), consented)
            }
        } catch (e: JSONException) {
            OTLogger.log(Log.ERROR, "OTCMP", "Error while updating the SDKs of group $groupId: ${e.message}")
        }
    }
}
