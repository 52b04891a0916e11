/*
 * Exception data class holding an optional message and underlying cause.
 */
package com.evtetec.umpsdk.ump

data class UmpApiException(
    override val message: String?,
    override val cause: Throwable? = null
) : Exception(message, cause)
