/*
 * Redirects focus whenever the watched view gains it, choosing between a close control, the nested
 * scroll view and the first detail item from flags on the banner fragment; losing focus does
 * nothing. When closeFocusEnabled is set, a visible close control wins unless the checks below
 * send control on to the scroll-view logic. The focusScrollViewFirst flag is shared with the
 * fragment: each branch that reads it as true clears it, so only the next focus gain after it is
 * set goes to the scroll view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class BannerFocusListener(val bannerFragment: CloseFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.c(Log.DEBUG, "OTBannerTVFragment", "Moving focus from outside the button view")
            when {
                bannerFragment.closeFocusEnabled -> {
                    // Close-control focus is tried only when skipCloseFocus is false and the
                    // banner text lacks the case-sensitive substring "href"; null text counts as
                    // having no link. For text such as "See <a href=x>" the check fails and
                    // control drops to the scroll-view logic below.
                    if (!bannerFragment.skipCloseFocus && bannerFragment.bannerUIProperty?.textProperty?.text?.let {
                            it.contains("href", false)
                        } != true
                    ) {
                        val manager: AccessibilityManager? = if (bannerFragment.fragmentContext != null) {
                            AccessibilityUtils.getEnabledAccessibilityManager(bannerFragment.fragmentActivity!!)
                        } else {
                            null
                        }
                        if (manager == null) {
                            // Without an accessibility service, focus goes to whichever close control is visible.
                            bannerFragment.bannerClose.apply {
                                if (visibility == View.VISIBLE) {
                                    requestFocus()
                                } else if (bannerFragment.btnCloseText.visibility == View.VISIBLE) {
                                    bannerFragment.btnCloseText.requestFocus()
                                }
                            }
                            // Returning here skips the scroll-view and detail-item steps, even
                            // when neither close control is visible and nothing receives focus.
                            return
                        }
                    }
                    // Reached when close focus was skipped or a manager was returned; clearing the
                    // flag makes the next focus gain take the posted detail-item path instead.
                    if (bannerFragment.focusScrollViewFirst) {
                        bannerFragment.focusScrollViewFirst = false
                        bannerFragment.nestedScrollView.requestFocus()
                    } else {
                        // Fails early when the first detail item has not been set.
                        bannerFragment.firstFocusedDetailViewItem
                        // Posting defers the focus move to the scroll view's message queue, so it
                        // runs after this callback has returned.
                        bannerFragment.nestedScrollView.post(FocusFirstDetailItemRunnable(bannerFragment))
                    }
                }
                bannerFragment.focusScrollViewFirst -> {
                    bannerFragment.focusScrollViewFirst = false
                    bannerFragment.nestedScrollView.requestFocus()
                }
                else -> {
                    // Fails early when the first detail item has not been set.
                    bannerFragment.firstFocusedDetailViewItem
                    bannerFragment.nestedScrollView.post(FocusFirstDetailItemRunnable2(bannerFragment))
                }
            }
        }
    }

}
