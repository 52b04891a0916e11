package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Loads and keeps the remote configuration: from memory while it is current, else from the
 * bootstrap endpoint, falling back to the stored copy.
 */
interface ConfigurationManager {
    /**
     * The configuration held in memory, or null while none is loaded; never fetches.
     */
    fun getLocalConfiguration(): Configuration?

    suspend fun getConfiguration(transaction: ServiceTransaction, dustLoggingAllowed: Boolean): Configuration

    fun getConfigurationBlocking(transaction: ServiceTransaction, dustLoggingAllowed: Boolean): Configuration
}
