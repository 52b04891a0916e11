/*
 * Makes a settings checkbox row clickable for accessibility services and applies each click as a
 * consent change on the owning SettingsFragment. When useConsentCheckbox is on, the click toggles
 * consentCheckBox and passes the new value to onConsentChanged. Otherwise the click can only grant
 * consent: it checks iabCheckBox and clears rejectAllCheckBox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class ConsentCheckboxAccessibilityDelegate(val owner: SettingsFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Click is advertised here so that accessibility services offer it;
        // performAccessibilityAction below is what handles it.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        val owner = this.owner
        if (owner.useConsentCheckbox) {
            // The box is flipped before onConsentChanged runs, so its checked state already
            // matches the value passed.
            val checked = !owner.consentCheckBox!!.isChecked
            owner.consentCheckBox!!.isChecked = checked
            OTLogger.c(Log.DEBUG, owner.logTag, "updateStatusForConsentCheckBox: $checked")
            owner.onConsentChanged(checked)
        } else if (!owner.iabCheckBox!!.isChecked) {
            owner.onConsentChanged(true)
            owner.iabCheckBox!!.isChecked = true
            owner.rejectAllCheckBox!!.isChecked = false
        }
        return true
    }
}
