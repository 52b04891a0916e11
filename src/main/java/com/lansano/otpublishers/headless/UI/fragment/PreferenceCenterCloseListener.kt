package com.lansano.otpublishers.headless.UI.fragment

/** Told, instead of the event listener, that the preference center closed (1 after a save, 2 closed without one). */
interface PreferenceCenterCloseListener {
    fun onPreferenceCenterClosed(eventType: Int)
}
