/*
 * On an accessibility click, opens a TVIllustrationDetailFragment in the settings fragment's child
 * fragment manager, carrying over its uiSettings and vendor data, unless one is already added
 * under the same tag.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * IllustrationDetailsDelegate is used by SettingsFragment.
 * It provides an accessible action to open the illustration details dialog.
 */
class IllustrationDetailsDelegate(
    private val fragment: SettingsFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            val fm = fragment.childFragmentManager
            val existingFragment = fm.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG")
            // An added detail sheet makes the click a no-op, so repeated clicks never stack a
            // second copy; this tag must match the one passed to show.
            if (existingFragment != null && existingFragment.isAdded) {
                return true
            }

            val detailsFragment = TVIllustrationDetailFragment()
            detailsFragment.uiSettings = fragment.uiSettings
            fragment.vendorData?.let { data ->
                val isAlreadySet = detailsFragment.groupObject != null
                detailsFragment.groupObject = data
                // populateViews runs only if the new fragment already had a groupObject before
                // this assignment.
                if (isAlreadySet) {
                    detailsFragment.populateViews()
                }
            }

            detailsFragment.show(fm, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
