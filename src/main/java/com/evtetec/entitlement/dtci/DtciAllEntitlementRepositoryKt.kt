/*
 * Default durations for the repository: a one-day not-before grace, three-day persisted validity
 * and a one-hour in-memory cache lifetime.
 */
@file:JvmName("DtciAllEntitlementRepositoryKt")

package com.evtetec.entitlement.dtci

import java.util.concurrent.TimeUnit

internal const val DURATION_ENTITLEMENT_GRACE_PERIOD_DAYS = 1L

internal const val DURATION_PERSISTED_ENTITLEMENT_VALIDITY_DAYS = 3L

internal val DURATION_IN_MEMORY_CACHE_EXPIRATION_MILLIS: Long = TimeUnit.HOURS.toMillis(1L)
