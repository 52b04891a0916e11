package com.evtetec.telx

/**
 * Exception that encapsulates exceptions that occur during delivery of events to receivers.
 *
 * @property message Message providing the context for the exception.
 * @property throwable Contains the throwable that was provided when the delivery exception occurred.
 */
class TelxReceiverException(message: String, val throwable: Throwable) : Exception(message, throwable)
