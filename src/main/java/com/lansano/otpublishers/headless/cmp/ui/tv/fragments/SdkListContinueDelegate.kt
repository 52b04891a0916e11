package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils

/**
 * SdkListContinueDelegate is the accessibility delegate for the Continue Without Accepting button on the SDK list screen.
 * It handles ACTION_CLICK; other actions use the default handling.
 */
class SdkListContinueDelegate(
    private val fragment: SdkListFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // The click is sent as an SDK list event with the current language code, then
            // consumed, so the host's own click handling does not run.
            KeyEventHelper.sendSdkListEvent(
                fragment.activity,
                fragment.sdkInstance,
                fragment.otConfig,
                "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING",
                TvDataUtils.getLanguageCode(),
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
