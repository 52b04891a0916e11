package com.jalvivik.core.networking.handlers

import com.jalvivik.core.networking.Response
import okhttp3.Request
import java.io.IOException

/**
 * Adapts two plain functions to a request's callbacks: onResponse handles a received response,
 * onFailure handles an IO failure.
 */
class DefaultResponseTransformer<out OUT>(private val responseTransform: (okhttp3.Response) -> Response<OUT>,
                                          private val exceptionTransform: (Throwable, Request?) -> Response<OUT>?
) {

    // Rethrows the original exception when the failure handler gives no response.
    fun onFailure(e: IOException, request: Request?): Response<OUT> =
            exceptionTransform(e, request) ?: throw e

    /**
     * Every received response goes to the success handler whatever its status code.
     */
    fun onResponse(response: okhttp3.Response): Response<OUT> =
            responseTransform(response)

}
