package com.jalvivik.nve.player

/**
 * A class containing information on an HTTP response that is handed to the native layer.
 */
data class ADKHttpResponse(
    val nativeId: Int,
    val requestUrl: String
) {
    /**
     * Defaults stand until a request completes; 500 and an empty body are what native sees if
     * nothing overwrites them.
     */
    var status: Int = 500
    var body: ByteArray = ByteArray(0)
    var headers: Array<String> = emptyArray()
    /**
     * Starts equal to the request URL and changes only when a redirect is seen.
     */
    var effectiveUrl: String = requestUrl
}
