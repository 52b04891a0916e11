package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate for a checkbox.
 * Provides custom accessibility information related to the checkbox state.
 */
internal class CheckBoxAccessibilityDelegate(
    private val fragment: TvFragment
) : AccessibilityDelegateCompat() {

    /**
     * Override and modify the accessibility node information.
     *
     * @param host The view hosting the accessibility delegate.
     * @param info The node info to be built or modified.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // The delegate reads the checkbox through the fragment each time, so checkBox must be
        // non-null whenever accessibility services query this node, or the !! throws.
        info.isChecked = fragment.checkBox!!.isChecked
        // Reporting the platform CheckBox class name lets accessibility services announce the view
        // as a checkbox.
        info.className = "android.widget.CheckBox"
    }
}
