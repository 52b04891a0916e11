/*
 * Exception that carries a numeric code and uses the failure as its cause.
 */
package com.jalnovo.sdk.internal.service

class ResponseCodeException(val code: Int, private val failure: Throwable) : Exception(failure)
