package com.jalvivik.core.networking.handlers

import com.jalvivik.core.networking.Response
import kotlin.f
import okhttp3.Request
import java.io.IOException

/**
 * Adapts two plain functions to the f callbacks: b handles a received response, a handles an IO
 * failure.
 */
internal class DefaultResponseTransformer<out OUT>(private val successHandler: (okhttp3.Response) -> Response<OUT>,
                                                   private val failureHandler: (Throwable, Request?) -> Response<OUT>?
) : f<Response<OUT>> {

    // Rethrows the original exception when the failure handler gives no response.
    override fun a(e: IOException, request: Request?): Response<OUT> =
            failureHandler(e, request) ?: throw e

    /**
     * Every received response goes to the success handler whatever its status code.
     */
    override fun b(response: okhttp3.Response): Response<OUT> =
            successHandler(response)

}
