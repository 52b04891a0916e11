/*
 * Holds application-wide values for telemetry as a data class, with entitlements read through a
 * dagger Lazy rather than stored.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdSession
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.dss.flex.cohorts.Cohort
import com.solrotix.entitlements.SessionEntitlements
import dagger.Lazy

// region application
data class FantasyApplicationTelxContext(
    val dayOfWeek: String,
    val didSession: OneIdSession?,
    private val oneIdEvent: OneIdEvent?,
    val bamSdkSessionInfo: Session?,
    private val entitlementsRepositoryLazy: Lazy<SessionEntitlements>,
    val notificationsEnabled: Boolean,
    val userSubscribedMktOffers: Boolean,
    val hasSubscriptions: Boolean,
    val hasActiveSubscriptions: Boolean,
    val googleAdId: String?,
    val activeProviders: Set<String>,
    val cohorts: List<Cohort>?,
) {
    /**
     * Lazy.get() resolves SessionEntitlements on first read and returns that same instance
     * afterwards, so each access reads its current set. Because this is not a constructor
     * property, it is left out of equals, hashCode and toString.
     */
    val entitlements: Set<String>
        get() = entitlementsRepositoryLazy.get().entitlements
}
// endregion application
