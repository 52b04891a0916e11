/*
 * Refreshes the owner's settings fragment each time the observed lifecycle resumes; that fragment
 * must be set by then.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleResumeObserver(
    val owner: ActionHandler,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) owner.settingsFragment!!.refresh()
    }
}
