/*
 * Handles keys for a TvFragment's dialog. Releasing Back calls handleBackPress. D-pad left, after
 * KeyEventHelper resolves the key code, goes to one handler per focus view, chosen by which of the
 * four views has focus. The first three views are handled only when an enabled accessibility
 * manager is found; the fourth is handled whether or not one is enabled. Any key not handled
 * returns false, so default processing goes on.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent

import com.solrotix.fantasy.articles.AccessibilityUtils
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

internal class DialogKeyListener(
    private val fragment: TvFragment
) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {


        // Only the release is matched here, so the press of Back falls through to the left-key
        // check and then returns false.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.handleBackPress()
            return true
        }

        val leftKey = KeyEventHelper.resolveKeyCode(keyCode, event)

        if (leftKey == KeyEvent.KEYCODE_DPAD_LEFT) {

            // Branches are tested from the first view to the fourth and the first match wins. The
            // !! throws NullPointerException if a focus view has not been assigned by the time
            // D-pad left arrives.
            when {
                fragment.firstFocusView!!.hasFocus() &&
                    AccessibilityUtils.getEnabledAccessibilityManager(fragment.requireContext()) != null -> {
                    fragment.handleLeftFromFirstView()
                    return true
                }

                fragment.secondFocusView!!.hasFocus() &&
                    AccessibilityUtils.getEnabledAccessibilityManager(fragment.requireContext()) != null -> {
                    fragment.handleLeftFromSecondView()
                    return true
                }

                fragment.thirdFocusView!!.hasFocus() &&
                    AccessibilityUtils.getEnabledAccessibilityManager(fragment.requireContext()) != null -> {
                    fragment.handleLeftFromThirdView()
                    return true
                }

                fragment.fourthFocusView!!.hasFocus() -> {
                    fragment.handleLeftFromFourthView()
                    return true
                }
            }
        }

        return false
    }
}
