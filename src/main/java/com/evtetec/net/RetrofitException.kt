package com.evtetec.net

import retrofit2.Response

/**
 * Subclass of RuntimeException that provides more details about a failed request.
 */
class RetrofitException(message : String?, val url: String?, val response: Response<*>?, val type: RetrofitException.Type, exception: Throwable)  : RuntimeException(message, exception) {

    /**
     * Type is picked by asRetrofitException. IOException subclasses map to the NETWORK values,
     * listed HTTP codes map to their own values, and other codes map to HTTP.
     */
    enum class Type {
        /** A [java.io.IOException] occurred while communicating to the server. */
        NETWORK,

        /** A [SocketTimeoutException] occurred while communicating to the server. */
        NETWORK_SOCKET_TIMEOUT,

        /** A [UnknownHostException] occurred while communicating to the server. */
        NETWORK_UNKNOWN_HOST,

        /** An HTTP error with any other status code occurred while attempting to execute a request. */
        HTTP,

        /** An HTTP 400 BAD REQUEST error occurred while attempting to execute a request. */
        HTTP_BAD_REQUEST,

        /** An HTTP 401 UNAUTHORIZED error occurred while attempting to execute a request. */
        HTTP_NOT_AUTHORIZED,

        /** An HTTP 403 FORBIDDEN error occurred while attempting to execute a request. */
        HTTP_FORBIDDEN,

        /** An HTTP 404 NOT FOUND error occurred while attempting to execute a request. */
        HTTP_NOT_FOUND,

        /** An HTTP 500 INTERNAL SERVER ERROR error occurred while attempting to execute a request. */
        HTTP_INTERNAL_SERVER_ERROR,

        /** An HTTP 502 BAD GATEWAY error occurred while attempting to execute a request. */
        HTTP_BAD_GATEWAY,

        /** An internal error occurred that is unexpected. */
        UNEXPECTED
    }

    /**
     * Reading the error body consumes it, so a second toString call or a later reader may see it
     * empty. With no response, an empty string is used.
     */
    override fun toString(): String {
        val responseBody = this.response?.errorBody()?.string() ?: ""
        return super.toString() + " : " + this.type + " : " + this.url + " : " + responseBody
    }
}
