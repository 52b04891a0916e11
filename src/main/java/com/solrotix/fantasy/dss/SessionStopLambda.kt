/*
 * Suspend function that refreshes the observer's entitlements each time it is invoked, ignoring
 * its Unit argument.
 */
package com.solrotix.fantasy.dss

class SessionStopLambda(val observer: DssSessionChangedObserver) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        observer.entitlements.refresh()
    }
}
