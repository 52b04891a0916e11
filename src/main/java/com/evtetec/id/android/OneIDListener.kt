package com.evtetec.id.android

/**
 * Session events that OneID reports on its own, outside of any call.
 */
interface OneIDListener {
    fun onLogout()
    fun onTokenRefreshSuccess()
    fun onTokenRefreshFailure()
}
