/*
 * Exception with the fixed message "retry once", wrapping the given cause.
 */
package com.jalnovo.sdk.internal.edge

class RetryOnceException(cause: Throwable) :
    Exception("retry once", cause)
