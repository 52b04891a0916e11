package com.solrotix.fantasy.application.telemetry

/**
 * An [Exception] that attempts to capture ensuing [ErrorEvent] data like original [ErrorEvent.throwable]s.
 *
 * @param message The detail message for this error.
 * @property throwable The originating error of this error.
 */
class ErrorEventException(message: String?, @JvmField val throwable: Throwable?) : Exception(message, throwable)
