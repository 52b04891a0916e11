/*
 * Holds the default Conviva heartbeat interval used by analyticsBroker.
 */
@file:JvmName("AnalyticsProviderKt")

package com.solrotix.watchespn.sdk

internal const val DEFAULT_HEARTBEAT_INTERVAL = 5
