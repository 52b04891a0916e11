/*
 * Reports the app going to the background on every onStop, but reports it coming back only on an
 * onStart that follows such a stop.
 */
package com.evtetec.dmp.internal.conviva

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.conviva.sdk.ConvivaAnalytics

internal class ConvivaAppLifecycleListener : DefaultLifecycleObserver {
    private var backgroundReported: Boolean = false

    override fun onStart(owner: LifecycleOwner) {
        // The flag skips the first onStart, which has no background report before it.
        if (backgroundReported) {
            ConvivaAnalytics.reportAppForegrounded()
            backgroundReported = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        backgroundReported = true
        ConvivaAnalytics.reportAppBackgrounded()
    }
}
