package com.solrotix.fantasy.application.telemetry

/**
 * An [Exception] that attempts to capture ensuing [ViewModelUnhandledExceptionEvent]s like original [ViewModelException.throwable]s.
 *
 * @param message The detail message for this view model exception.
 * @property throwable The originating error of this view model exception.
 */
class ViewModelException(message: String?, @JvmField val throwable: Throwable?) : Exception(message, throwable)
