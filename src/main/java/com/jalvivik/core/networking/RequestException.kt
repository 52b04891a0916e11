/*
 * Throwable carrying an optional OkHttp Response alongside an optional cause.
 */
package com.jalvivik.core.networking

import okhttp3.Response

class RequestException(
        private val response: Response? = null,
        cause: Throwable? = null
) : Throwable(cause)
