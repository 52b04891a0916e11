/*
 * Throwable that carries the error message of a background job that failed.
 */
package com.fentatia.sdk4.internal.retry

internal class JobFailedException(message: String?) : Throwable(message)
