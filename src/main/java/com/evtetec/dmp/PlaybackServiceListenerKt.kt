package com.evtetec.dmp

/**
 * The body is empty, so eventType is ignored and nothing is dispatched.
 */
public fun PlaybackServiceListener.dispatchServiceEvent(eventType: Int) {
    // No-op by default.
}
