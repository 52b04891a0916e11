/*
 * Works out whether the banner's text views, scaled by the font scale, are taller than the nested
 * scroll view. It then sets D-pad focus links (next focus up, down and forward ids) and
 * accessibility ids on the close controls, the QR code layout and the buttons. Each choice depends
 * on three things: overflow, an "href" in the banner text, and an enabled accessibility manager.
 * It writes isOverflowing before any branch reads it, and writes isScrollable before the last
 * step, which decides whether the scroll view and the focusable views take focus. It reads
 * measured heights, so the result only means something after layout.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.view.View
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.UI.Helper.k

/*
 * This [Runnable] sets up the focus order and accessibility ids of the banner views.
 * The nested scroll view only takes focus when the banner content needs it.
 */
class TvBannerLayoutTask(private val bannerFragment: CloseFragment) : Runnable {

    override fun run() {
        val fontScaleText = bannerFragment.resources.configuration.fontScale
        // The heights are summed and then multiplied by the font scale. For example, 120, 80 and
        // 100 px at scale 1.3 give 390, which is more than a 350 px scroll view, so the result is
        // true; at scale 1.0 they give 300, so it is false.
        bannerFragment.isOverflowing = (listOf(bannerFragment.tvBannerDesc,
            bannerFragment.tvBannerTitle,
            bannerFragment.iabDesc,
            bannerFragment.iabTitle,
            bannerFragment.bannerDescriptionTextAfterDesc,
            bannerFragment.bannerDescriptionTextAfterDPD,
            bannerFragment.bannerDescriptionTextAfterTitle
        ).map { view -> view.getMeasuredHeight().toDouble() }.sum() * fontScaleText) > bannerFragment.nestedScrollView.height
        // With no host activity, all focus and accessibility-id wiring is skipped, but
        // isScrollable and the scroll view's focusability below are still set.
        bannerFragment.hostActivity?.let { safeActivity ->

            val bannertext = bannerFragment.bannerUIProperty?.textProperty?.text?.let { it.contains("href", false) }?:false

            val isAccessibilityEnabled: Boolean = (bannerFragment.context != null && AccessibilityUtils.getEnabledAccessibilityManager(safeActivity) != null)
            // Screen reader mode holds if any one of these is true: the text overflows, the text
            // contains "href" (case-sensitive), or accessibility is enabled.
            val isScreenReaderMode = bannerFragment.isOverflowing || bannertext || isAccessibilityEnabled

            // the fragment's context is required from here on
            bannerFragment.context!!

            // This check and the next split the case with no accessibility manager in two. With
            // overflow or a link, both close controls get the out_of_button id; otherwise each
            // keeps its own view id.
            if (AccessibilityUtils.getEnabledAccessibilityManager(safeActivity) == null && (bannerFragment.isOverflowing || bannertext)) {
                AccessibilityHelper.setAccessibilityId(R.id.banner_accessibility_out_of_button, bannerFragment.btnCloseText)
                AccessibilityHelper.setAccessibilityId(R.id.banner_accessibility_out_of_button, bannerFragment.bannerClose)
            }

            if (AccessibilityUtils.getEnabledAccessibilityManager(safeActivity) == null && !bannerFragment.isOverflowing && !bannertext) {
                AccessibilityHelper.setAccessibilityId(bannerFragment.btnCloseText.id, bannerFragment.btnCloseText)
                AccessibilityHelper.setAccessibilityId(bannerFragment.bannerClose.id, bannerFragment.bannerClose)
            }

            // With accessibility on, both close controls get the banner_title_tv id, and their up
            // focus points at themselves, so D-pad up stays on the same control.
            if (isAccessibilityEnabled) {
                AccessibilityHelper.setAccessibilityId(R.id.banner_title_tv, bannerFragment.btnCloseText)
                AccessibilityHelper.setAccessibilityId(R.id.banner_title_tv, bannerFragment.bannerClose)
                bannerFragment.btnCloseText.nextFocusUpId = bannerFragment.btnCloseText.id;
                bannerFragment.bannerClose.nextFocusUpId = bannerFragment.bannerClose.id;
            }

            if (isAccessibilityEnabled && bannerFragment.isQrCodeLayoutVisible()) {
                if (isScreenReaderMode)
                    AccessibilityHelper.setAccessibilityId(R.id.banner_accessibility_out_of_button, bannerFragment.qrCodeLyt)

                k.a(bannerFragment.qrCodeLyt.id, bannerFragment.qrCodeLyt)
            }

            // With accessibility on, moving forward or down from the title goes to the view with
            // the out_of_button id.
            if (isAccessibilityEnabled && isScreenReaderMode) {
                bannerFragment.tvBannerTitle.nextFocusForwardId = R.id.banner_accessibility_out_of_button
                bannerFragment.tvBannerTitle.nextFocusDownId = R.id.banner_accessibility_out_of_button
            }


            // In item-focus mode, each visible button keeps down and forward focus on itself. Only
            // the first visible button in list order gets its own id as accessibility id, because
            // firstView flips once.
            if (bannerFragment.useItemFocus) {
                val buttonViews = bannerFragment.buttons.toList()
                var firstView = false
                buttonViews
                    .forEach { button ->
                        val closeButtonVisible = bannerFragment.btnCloseText.visibility == View.VISIBLE ||
                                bannerFragment.bannerClose.visibility == View.VISIBLE

                        if (button.visibility == View.VISIBLE) {
                            // Up focus loops to the button only when nothing above can take it:
                            // not in screen reader mode and neither close control visible.
                            // Otherwise up goes to the out_of_button view.
                            if (!isScreenReaderMode && !closeButtonVisible)
                                button.nextFocusUpId = button.id
                            else
                                button.nextFocusUpId = R.id.banner_accessibility_out_of_button

                            button.nextFocusDownId = button.id
                            button.nextFocusForwardId = button.id
                            if (!firstView) {
                                firstView = true
                                AccessibilityHelper.setAccessibilityId(button.id, button)
                            }
                        }
                    }

                // findLast gives null when no button is visible, and the call below is then
                // skipped.
                val lastVisibleButton = buttonViews.findLast { it.visibility == View.VISIBLE }
                lastVisibleButton?.let {
                    k.a(lastVisibleButton.id, lastVisibleButton)
                }


                // In screen reader mode with no QR code, down and forward from the close icon text
                // and both close controls go to the out_of_button view.
                if (isScreenReaderMode && !bannerFragment.isQrCodeLayoutVisible()) {
                    bannerFragment.closeIconText.nextFocusDownId = R.id.banner_accessibility_out_of_button
                    bannerFragment.btnCloseText.nextFocusDownId = R.id.banner_accessibility_out_of_button
                    bannerFragment.bannerClose.nextFocusDownId = R.id.banner_accessibility_out_of_button
                    bannerFragment.btnCloseText.nextFocusForwardId = R.id.banner_accessibility_out_of_button
                    bannerFragment.bannerClose.nextFocusForwardId = R.id.banner_accessibility_out_of_button
                    bannerFragment.closeIconText.nextFocusForwardId = R.id.banner_accessibility_out_of_button
                }else {
                    // With no accessibility manager, down from the close controls goes to the
                    // out_of_button view in screen reader mode (which reaches here only with the
                    // QR code visible), and otherwise to the down-focus redirector. Forward always
                    // goes to the redirector.
                    if ((AccessibilityUtils.getEnabledAccessibilityManager(safeActivity)) == null) {
                        bannerFragment.btnCloseText.nextFocusDownId =
                            if (isScreenReaderMode) R.id.banner_accessibility_out_of_button else R.id.banner_detail_down_focus_redirector
                        bannerFragment.bannerClose.nextFocusDownId =
                            if (isScreenReaderMode) R.id.banner_accessibility_out_of_button else R.id.banner_detail_down_focus_redirector
                        bannerFragment.btnCloseText.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                        bannerFragment.bannerClose.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                    }else if (isAccessibilityEnabled && !bannerFragment.isQrCodeLayoutVisible()){
                        bannerFragment.closeIconText.nextFocusDownId = R.id.banner_detail_down_focus_redirector
                        bannerFragment.btnCloseText.nextFocusDownId = R.id.banner_detail_down_focus_redirector
                        bannerFragment.bannerClose.nextFocusDownId = R.id.banner_detail_down_focus_redirector
                        bannerFragment.btnCloseText.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                        bannerFragment.bannerClose.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                        bannerFragment.closeIconText.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                    }
                }

                if (isAccessibilityEnabled && bannerFragment.isQrCodeLayoutVisible()) {
                    bannerFragment.qrCodeLyt.nextFocusDownId = R.id.banner_detail_down_focus_redirector
                }

            } else {
                val buttonViews = bannerFragment.buttons.toList()
                // An empty button list leaves lastView null, so the bottom-link block is skipped.
                val firstView = buttonViews.firstOrNull()
                var lastView = firstView
                buttonViews
                    .forEachIndexed { index, button ->
                        if (button.visibility == View.VISIBLE) {

                            // In screen reader mode, every visible button shares the out_of_button
                            // id instead of its own.
                            if (isScreenReaderMode) {
                                AccessibilityHelper.setAccessibilityId(R.id.banner_accessibility_out_of_button, button)
                            } else {
                                AccessibilityHelper.setAccessibilityId(button.id, button)
                            }

                            k.a(button.id, button)
                            // index counts the full list, so this applies only when the very first
                            // button is visible. Its up focus then goes to the close text if that
                            // is visible, else to the close icon.
                            if (index == 0 && bannerFragment.isBannerDescriptionVisible()){
                                val setNextFocusUpId = if (bannerFragment.btnCloseText.visibility == View.VISIBLE) {
                                    bannerFragment.btnCloseText.id
                                } else {
                                    bannerFragment.bannerClose.id
                                }
                                button.nextFocusUpId = setNextFocusUpId
                            }
                            lastView = button
                        }
                    }

                lastView?.let { lastView ->
                    if (bannerFragment.isQrCodeLayoutVisible()) {
                        // With an accessibility manager, down goes from the last visible button to
                        // the QR layout, which then keeps down focus on itself.
                        if (AccessibilityUtils.getEnabledAccessibilityManager(safeActivity) != null) {
                            lastView.nextFocusDownId = bannerFragment.qrCodeLyt.id
                            bannerFragment.qrCodeLyt.nextFocusDownId = bannerFragment.qrCodeLyt.id
                        } else {
                            // Down and forward loop back to the last button, so focus cannot move
                            // past it.
                            lastView.nextFocusForwardId = lastView.id
                            lastView.nextFocusDownId = lastView.id
                        }
                    }else{
                        lastView.nextFocusForwardId = lastView.id
                        lastView.nextFocusDownId = lastView.id
                    }
                }
            }
        }


        bannerFragment.run {
            // True if the close button property is visible, or if its nested button property is
            // visible or its enabledValue converts to true. A missing property at any level gives
            // false.
            isScrollable = bannerUIProperty?.closeButtonProperty?.let {
                (it.visibility == View.VISIBLE) ||
                        (it.buttonProperty?.let { closeButtonProperty ->
                            (closeButtonProperty.visibility == View.VISIBLE)
                                    || closeButtonProperty.enabledValue.toBoolean()
                        } ?: false)
            } ?: false
        }


        // The link check is repeated because the earlier one only runs inside the host-activity
        // block. ignoreCase false means "HREF" does not match.
        val bannerAccessibilityText = bannerFragment.bannerUIProperty?.textProperty?.text?.let { it.contains("href", false) }?:false

        val hostActivity = bannerFragment.hostActivity
        val isAccessibilityEnabled = (hostActivity != null && bannerFragment.context != null
                && AccessibilityUtils.getEnabledAccessibilityManager(hostActivity) != null)
        // if layout is scrollable, set focus to nested scroll view.
        if (bannerFragment.isScrollable || bannerFragment.isOverflowing || bannerAccessibilityText) {
            // Being scrollable alone changes nothing. For example, isScrollable true with no
            // overflow, no link and accessibility off leaves every view's focusability as it was.
            if (bannerFragment.isOverflowing || bannerAccessibilityText || isAccessibilityEnabled) {
                bannerFragment.nestedScrollView.isFocusable = true
                bannerFragment.nestedScrollView.isFocusableInTouchMode = true
                // The loop walks focusableViews from last to first using i - 1 as the index, and
                // the safe calls skip null entries.
                for (i in bannerFragment.focusableViews.size downTo 1) {
                    val view = bannerFragment.focusableViews[i - 1]
                    view?.isFocusable = true
                    view?.isFocusableInTouchMode = true
                    view?.onFocusChangeListener = FocusTextViewListener(bannerFragment)
                }
            }

        } else {
            OTLogger.c(
                Log.DEBUG,
                "OTTVBanner",
                "Banner content is not scrollable, setting focus to button layout ${bannerFragment.isScrollable}"
            )
            // When nothing needs scrolling, the scroll view is taken out of D-pad and touch focus.
            bannerFragment.nestedScrollView.isFocusable = false
            bannerFragment.nestedScrollView.isFocusableInTouchMode = false
        }
    }
}
