/*
 * Exception carrying the cause of a failure, with message "retry request".
 */
package com.jalnovo.sdk.internal.edge

class RetryException(cause: Throwable): Exception("retry request", cause)
