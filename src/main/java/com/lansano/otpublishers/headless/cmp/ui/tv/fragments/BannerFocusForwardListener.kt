/*
 * When the watched view gains focus, moves focus elsewhere on the banner: on a TV layout to the QR
 * layout if it can be shown, else to the close text or close icon, and otherwise to the fragment's
 * pending focus target. Losing focus does nothing.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.view.View
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class BannerFocusForwardListener(
    private val fragment: CloseFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.c(
                Log.DEBUG,
                "OTBannerTVFragment",
                "Forwarding focus to right side of banner view.",
            )

            if (
                fragment.isTvLayout
            ) {
                // Non-null only when the host activity exists, QR data is present and
                // AccessibilityUtils returns an enabled manager.
                val accessibilityManager =
                    fragment.hostActivity?.takeIf { fragment.qrCodeData != null }?.let {
                        AccessibilityUtils.getEnabledAccessibilityManager(it)
                    }

                if (accessibilityManager != null && fragment.shouldShowQr()) {
                    fragment.qrCodeLyt.requestFocus()
                    return
                }
            }

            // Prefer the close text, then the close icon, when they are shown
            if (fragment.isTvLayout && fragment.isBannerVisible()) {
                if (fragment.btnCloseText.visibility == View.VISIBLE) {
                    fragment.btnCloseText.requestFocus()
                } else if (fragment.bannerClose.visibility == View.VISIBLE) {
                    fragment.bannerClose.requestFocus()
                }
            } else {
                // Reached when the layout is not a TV layout or the banner is hidden.
                fragment.requestBannerFocus(fragment.pendingFocus)
            }
        }
    }
}
