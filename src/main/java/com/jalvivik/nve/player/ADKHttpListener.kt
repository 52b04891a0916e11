package com.jalvivik.nve.player

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

/**
 * An EventListener that reports HTTP responses to the native layer.
 */
class ADKHttpListener : EventListener() {

    /**
     * Handles the completion of response headers.
     *
     * @param call The OkHttp Call object.
     * @param response The OkHttp Response object.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        // This relies on the request tag being the integer nativeId set in ADKHttp; a request
        // without that tag would throw here.
        val nativeId = call.request().tag().toString().toInt()
        // Headers are pushed to native as soon as they end, before the full body and
        // ADKHttpResponse are delivered.
        onResponseHeadersNative(nativeId, response.code, response.headers.toString())
    }

    /**
     * Handles the received ADKHttpResponse.
     *
     * @param adkResponse The received ADKHttpResponse.
     */
    fun onResponse(adkResponse: ADKHttpResponse) {
        onResponseNative(adkResponse)
    }

    companion object {
        /**
         * Handles the received response headers and notifies the native layer.
         *
         * @param nativeId The native ID associated with the request.
         * @param status The HTTP status code of the response.
         * @param headers The raw headers string.
         */
        private external fun onResponseHeadersNative(nativeId: Int, status: Int, headers: String)

        /**
         * Handles the received ADKHttpResponse and notifies the native layer.
         *
         * @param httpResponse The received ADKHttpResponse.
         */
        private external fun onResponseNative(httpResponse: ADKHttpResponse)
    }
}
