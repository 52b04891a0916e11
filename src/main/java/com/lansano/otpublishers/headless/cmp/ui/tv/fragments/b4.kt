/*
 * Fills the host's accessibility node by passing true, the negation of fragment.u's checked state
 * and the CheckBox class name to info's i, j and k; fragment.u must be non-null here.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class b4(private val fragment: h) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        info.i(true)

        info.j(!fragment.u!!.isChecked)
        info.k("android.widget.CheckBox")
    }
}
