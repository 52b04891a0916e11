package com.jalnovo.sdk.internal.service

import okhttp3.Response

/**
 * Turns the response of a blocking request into its result: a successful response with the item,
 * or an error response with what went wrong.
 */
internal abstract class BlockingResponseTransformer<OUT> {
    abstract fun transform(response: Response): ServiceResponse<OUT>
}
