package com.jalnovo.sdk.internal.telemetry

import kotlinx.coroutines.sync.Semaphore

// Releases a permit, ignoring any failure (e.g. when no permit is held)
fun Semaphore.safeRelease(){
    // Swallowing everything lets callers release without first tracking whether they hold a
    // permit.
    try { this.release() } catch (exception: Throwable) {}
}
