package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils

class TvToggleAccessibilityDelegate(private val toggleFragment: CardsHolder) : View.AccessibilityDelegate() {

    /**
     * Initialize the [AccessibilityNodeInfo] for default action on the view for Accessibility.
     * Add a [AccessibilityNodeInfo.ACTION_CLICK] action to the control.
     * Set the host as a checkbox and [AccessibilityNodeInfo.setChecked].
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        // The node is announced as a checkbox whose checked state mirrors offCheckBox rather than
        // the host view.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.className = "android.widget.CheckBox"
        info.isCheckable = true
        info.isChecked = toggleFragment.offCheckBox.isChecked
    }

    /**
     * Perform the accessibility action for TV.
     */
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        val context = toggleFragment.context
        // Clicks are only handled when a context exists and the helper reports accessibility on;
        // otherwise the default handling runs.
        return if (context != null && AccessibilityUtils.logAccessibilityEnabled(context) && action == AccessibilityNodeInfo.ACTION_CLICK) {
            // invert the state if in toggle mode
            if (toggleFragment.isToggleMode) {
                // Toggle mode flips offCheckBox without calling updateConsent.
                toggleFragment.offCheckBox.isChecked = !toggleFragment.offCheckBox.isChecked
            } else {
                // if the checkbox is not already checked, then check it and consent will change
                if (toggleFragment.offCheckBox.isChecked.not()) {
                    // update the consent
                    toggleFragment.updateConsent(false)
                    // checkboxes will be un-checked and the only selected checkbox will be off checkbox
                    toggleFragment.onCheckBox.isChecked = false
                    // Outside toggle mode a click only selects the off box; when it is already
                    // checked nothing changes, yet the action still returns true.
                    toggleFragment.offCheckBox.isChecked = true
                }
            }
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }
}
