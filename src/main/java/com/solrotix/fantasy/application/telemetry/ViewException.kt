package com.solrotix.fantasy.application.telemetry

/**
 * An [Exception] that attempts to capture ensuing [ViewUnhandledExceptionEvent]s like original [ViewException.throwable]s.
 *
 * @param message The detail message for this view exception.
 * @property throwable The originating error of this view exception.
 */
class ViewException(message: String?, @JvmField val throwable: Throwable?) : Exception(message, throwable)
