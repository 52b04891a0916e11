package com.solrotix.fantasy.application.telemetry

/**
 * An [Exception] that attempts to capture ensuing [ReceiverExceptionEvent] data like original [TelxFatalException.throwable]s.
 *
 * @param message The detail message for this fatal exception.
 * @property throwable The originating error of this fatal exception.
 */
class TelxFatalException(message: String?, @JvmField val throwable: Throwable?) : Exception(message, throwable)
