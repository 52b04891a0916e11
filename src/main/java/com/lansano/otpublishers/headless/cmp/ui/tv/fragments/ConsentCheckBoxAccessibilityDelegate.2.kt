/*
 * Makes a consent control behave like a check box for accessibility services: its node is
 * announced as a checkable CheckBox with a click action, and clicks from those services change
 * consent on the fragment. The reported checked state always comes from consentCheckBox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils

/**
 * A Framework implementation of View Checkbox with [View.AccessibilityDelegate] overriding that sets
 * the checkbox CTA view as a checkable button with [AccessibilityNodeInfo.setCheckable].
 */
class ConsentCheckBoxAccessibilityDelegate(val consentFragment: CardsHolder) :
    View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        info.isChecked = consentFragment.consentCheckBox.isChecked
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        // Clicks are handled here only when fragmentContext is non-null and
        // logAccessibilityEnabled returns true; every other action or context gets the framework
        // default.
        if (consentFragment.fragmentContext?.run {
                AccessibilityUtils.logAccessibilityEnabled(this)
            } == true && action == AccessibilityNodeInfo.ACTION_CLICK) {
            // Consent-only mode toggles the single box, e.g. unchecked becomes checked and
            // updateConsent(true) runs; otherwise the on/off pair acts like a radio group and a
            // click only ever selects on.
            if (consentFragment.isConsentOnly) {
                val isChecked = !consentFragment.consentCheckBox.isChecked
                consentFragment.consentCheckBox.isChecked = isChecked
                consentFragment.updateConsent(isChecked)
            } else if (!consentFragment.onCheckBox.isChecked) {
                consentFragment.updateConsent(true)
                consentFragment.onCheckBox.isChecked = true
                consentFragment.offCheckBox.isChecked = false
            }
            // True is reported even when on was already checked and nothing changed.
            return true
        } else {
            return super.performAccessibilityAction(host, action, args)
        }
    }
}
