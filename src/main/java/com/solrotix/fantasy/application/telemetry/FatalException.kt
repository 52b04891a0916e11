package com.solrotix.fantasy.application.telemetry

/**
 * An [Exception] that attempts to capture ensuing [FatalExceptionEvent] data like original [FatalException.throwable]s.
 *
 * @param message The detail message for this fatal exception.
 * @property throwable The originating error of this fatal exception.
 */
class FatalException(message: String?, @JvmField val throwable: Throwable?) : Exception(message, throwable)
