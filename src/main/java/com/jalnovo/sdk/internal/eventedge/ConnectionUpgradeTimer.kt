/*
 * Schedules a timer per failure severity, lets it be stopped, resets after success, and exposes a
 * tick callback.
 */
package com.jalnovo.sdk.internal.eventedge

import io.reactivex.Completable

public interface ConnectionUpgradeTimer {
    public fun resetForSuccess()

    public var onTickListener: () -> Unit

    public fun startTimer(failureSeverity: ConnectionFailureSeverity): Completable

    public fun stopTimer()
}
