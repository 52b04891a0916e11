package com.solrotix.watchespn.sdk

import com.squareup.moshi.JsonClass

/**
 * Configuration for Primetime Concurrency SDK
 */
@JsonClass(generateAdapter = true)
data class PrimetimeConcurrencyConfig(
    /** Flag to determine if concurrency enforcement is enabled */
    val enabled: Boolean = false,
    /** The service endpoint */
    val serviceUrl: String? = null,
    /** The application id used for concurrency api calls. */
    val applicationId: String? = null,
    /** The programmer value */
    val programmer: String? = null,
    /** Hard limit message to show when reached. */
    val streamLimitReachedMessage: String? = null,
    /** Error limit message to show when reached. */
    val errorLimitReachedMessage: String? = null,
    /** Message to show when the user is logged out. */
    val loggedOutMessage: String? = null,
)
