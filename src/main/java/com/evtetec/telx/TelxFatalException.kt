package com.evtetec.telx

/**
 * Fatal exception that can be handled by a [TelxFatalExceptionHandler] receiver.
 *
 * @property message Message string that was provided as the context.
 * @property cause Throwable that was responsible for the fatal exception.
 */
data class TelxFatalException(
        override val message: String,
        override val cause: Throwable
) : Throwable(message, cause)
