/*
 * Holds a request URI with its HTTP response code, if any.
 */
package com.evtetec.dmp

data class HttpError(val responseCode: Int?, val uri: String)
