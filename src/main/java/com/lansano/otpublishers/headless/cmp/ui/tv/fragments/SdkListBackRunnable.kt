/*
 * Runnable that, when run, marks the SDK list back view as important for accessibility.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View

internal class SdkListBackRunnable(
    private val fragment: SdkListFragment
) : Runnable {

    override fun run() {
        fragment.sdkListBack.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
