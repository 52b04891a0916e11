package com.lansano.otpublishers.headless.UI

/** Told by a child screen of the preference center what happened in it (1 closes the preference center, 3 the vendor list was used). */
interface FragmentEventListener {
    fun onFragmentEvent(eventType: Int)
}
