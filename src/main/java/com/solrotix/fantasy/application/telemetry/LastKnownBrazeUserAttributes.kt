package com.solrotix.fantasy.application.telemetry

import java.util.concurrent.atomic.AtomicReference

/**
 * The last known values of user attributes set in Braze.
 */
internal object LastKnownBrazeUserAttributes {
    /**
     * Each starts null so the first value set in Braze always differs from the last known one.
     */
    val leagueManager = AtomicReference<String?>(null)
    val loginMethod = AtomicReference<String?>(null)
    val fantasySport = AtomicReference<String?>(null)
    val pushNotificationsEnabled = AtomicReference<Boolean?>(null)

    /**
     * The last known boolean value set in Braze for whether or not this user has opted into push.
     */
    val pushListOptIn = AtomicReference<Boolean?>(null)
    /**
     * Atomic references let any thread compare and replace a value without extra locking.
     */
    val ePlusEntitlementStatus = AtomicReference<String?>(null)
}
