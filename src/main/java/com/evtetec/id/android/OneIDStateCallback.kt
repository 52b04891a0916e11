package com.evtetec.id.android

/**
 * Receives every [OneIDState] that OneID passes while it initializes.
 */
interface OneIDStateCallback {
    fun stateChange(state: OneIDState)
}
