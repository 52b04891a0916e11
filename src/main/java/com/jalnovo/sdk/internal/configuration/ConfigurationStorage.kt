package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Dust event of a configuration fetch.
 */
internal const val CONFIGURATION_FETCH = "urn:fentatia:dust:bamsdk:service:configuration:getConfiguration"

private const val CONFIGURATION_STORAGE_KEY = "configuration"

/**
 * Keeps [configuration] as the last fetched one, written with [converter].
 */
internal fun Storage.saveConfiguration(configuration: Configuration, converter: Converter) {
    save(CONFIGURATION_STORAGE_KEY, configuration, Configuration::class.java, converter)
}

/**
 * The stored configuration, read with [converter], or null when none is stored or it cannot be
 * read; a failed read is logged to telemetry where [dustLoggingAllowed].
 */
internal fun Storage.getConfiguration(
    transaction: ServiceTransaction,
    converter: Converter,
    dustLoggingAllowed: Boolean = true
): Configuration? = try {
    get(CONFIGURATION_STORAGE_KEY, Configuration::class, Configuration::class.java, converter)
} catch (e: Exception) {
    if (dustLoggingAllowed)
        transaction.logDust(CONFIGURATION_FETCH, "urn:fentatia:dust:bamsdk:error:sdk", mapOf("error" to e), LogLevel.ERROR)
    null
}
