/*
 * Turns any error from a Retrofit call into a RetrofitException whose type classifies the failure.
 * asRetrofitException checks the throwable's class and passes it to one of three private builders.
 * HTTP errors carry the request URL, the response and a status message. Network and unexpected
 * errors carry only the message. The original throwable is always kept as the cause.
 */
@file:JvmName("RetrofitExceptionKt")

package com.evtetec.net

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException
import retrofit2.Response

/**
 * Maps the [throwable] emitted when an error occurs on an HTTP status code or a
 * network-based issue to a [RetrofitException].
 */
fun asRetrofitException(throwable: Throwable) : RetrofitException {
    return when {
        // An exception that is already mapped passes through unchanged, so mapping it twice
        // returns the same object.
        throwable is RetrofitException -> throwable
        throwable is HttpException -> {
            val response = throwable.response()
            // Without a response there is no URL or status code, so the error falls back to
            // UNEXPECTED.
            if (response != null)
                httpError(response.raw().request.url.toString(), response, throwable)
            else unexpectedError(throwable)
        }
        // Any other IOException, including timeouts and unknown hosts, counts as a network
        // failure.
        throwable is IOException -> networkError(throwable)
        else -> unexpectedError(throwable)
    }
}

private fun httpError(url: String, response: Response<*>, httpException: HttpException): RetrofitException {

    // The message is the status code plus the reason phrase, for example "404 Not Found". A status
    // not listed here, such as 503, gets the generic HTTP type.
    val retrofitException =
        RetrofitException(response.raw().code.toString() + " " + response.raw().message, url, response, when(httpException.code()) {
            400 -> RetrofitException.Type.HTTP_BAD_REQUEST
            401 -> RetrofitException.Type.HTTP_NOT_AUTHORIZED
            403 -> RetrofitException.Type.HTTP_FORBIDDEN
            404 -> RetrofitException.Type.HTTP_NOT_FOUND
            500 -> RetrofitException.Type.HTTP_INTERNAL_SERVER_ERROR
            502 -> RetrofitException.Type.HTTP_BAD_GATEWAY
            else -> RetrofitException.Type.HTTP
        }, httpException)

    return retrofitException
}

private fun networkError(exception: IOException): RetrofitException {
    // The URL and response are null because no HTTP response arrived. Timeouts and unknown hosts
    // get their own types before the generic NETWORK case.
    return RetrofitException(exception.message, null, null, when(exception) {
        is SocketTimeoutException -> RetrofitException.Type.NETWORK_SOCKET_TIMEOUT
        is UnknownHostException -> RetrofitException.Type.NETWORK_UNKNOWN_HOST
        else ->RetrofitException.Type.NETWORK
    } , exception)
}

private fun unexpectedError(exception: Throwable): RetrofitException {
    return RetrofitException(exception.message, null, null, RetrofitException.Type.UNEXPECTED, exception)
}
