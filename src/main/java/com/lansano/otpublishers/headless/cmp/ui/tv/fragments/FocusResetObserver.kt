/*
 * On each ON_RESUME of the observed lifecycle, clears focus from btnVlReject, btnVlAccept and
 * btnVlConfirm of the given VendorFilterDialogFragment; every other lifecycle event is ignored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FocusResetObserver(@JvmField val fragment: VendorFilterDialogFragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            fragment.btnVlReject.clearFocus()
            fragment.btnVlAccept.clearFocus()
            fragment.btnVlConfirm.clearFocus()
        }
    }
}
