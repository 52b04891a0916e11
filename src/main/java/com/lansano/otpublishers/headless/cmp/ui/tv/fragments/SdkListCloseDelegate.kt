package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils

/**
 * SdkListCloseDelegate is the accessibility delegate for the Close button on the SDK list screen.
 * It adds and handles ACTION_CLICK; other actions use the default handling.
 */
class SdkListCloseDelegate(
    private val fragment: SdkListFragment,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Adding the click action lets screen readers offer activation even when the host is not
        // marked clickable.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // The click is reported as an SDK list close event with the current language code and
            // consumed, so default click handling is skipped.
            KeyEventHelper.sendSdkListEvent(
                fragment.activity,
                fragment.sdkInstance,
                fragment.otConfig,
                "SDK_LIST_CLOSE",
                TvDataUtils.getLanguageCode(),
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
