package com.solrotix.fantasy.start

import com.solrotix.fantasy.application.FantasyApplication

/**
 * The app as it starts in a new process. On a device each start has its own process; the tests start the app many
 * times in one JVM, where the consent SDK's controller, a process-wide singleton, would keep the first app's state
 * (initialized and started), so a later app's consent manager would never be linked to it and its home page would
 * never load. The controller is dropped before the app starts.
 */
class FreshStartApplication : FantasyApplication() {
    override fun onCreate() {
        dropConsentController()
        super.onCreate()
    }
}

/** Drops the consent SDK's process-wide controller, so that the next manager gets one of its own, as in a new process. */
fun dropConsentController() {
    Class.forName("com.solrotix.dataprivacy.onetrust.OneTrustSdkController").getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}
