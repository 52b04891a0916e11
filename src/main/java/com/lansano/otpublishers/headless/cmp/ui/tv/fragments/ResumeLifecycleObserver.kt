/*
 * Passes the resume event of an observed lifecycle to the vendor detail fragment held by the
 * filter dialog, by calling onParentResume.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResumeLifecycleObserver(private val fragment: VendorFilterDialogFragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) fragment.vendorDetailTVFragment.onParentResume()
    }
}
