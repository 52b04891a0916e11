package com.jalnovo.sdk.internal.ktx

/**
 * Guards the SDK's blocking calls: [withMainThreadGuard] runs a block that blocks its thread, and
 * keeps it off the app's main thread.
 */
interface ThreadGuard {
    fun <T> withMainThreadGuard(block: () -> T): T
}
