package com.jalnovo.sdk.internal.telemetry

import io.reactivex.Single
import kotlinx.coroutines.sync.Semaphore

// Releases a permit, ignoring any failure (e.g. when no permit is held)
fun Semaphore.safeRelease(){
    // Swallowing everything lets callers release without first tracking whether they hold a
    // permit.
    try { this.release() } catch (exception: Throwable) {}
}

/**
 * Decides which telemetry goes over event edge instead of the dust (v1) buffers, and to which
 * category there.
 */
interface TelemetryManager {

    /**
     * Whether the SDK's telemetry has moved from the dust buffers to event edge (the dust
     * migration flag).
     */
    val dustMigrationFlagValue: Single<Boolean>

    /**
     * Whether the event named by [urn] goes to the fast-track category of its stream.
     */
    fun isFasttrack(urn: String): Single<Boolean>
}
