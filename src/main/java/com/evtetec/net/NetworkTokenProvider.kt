package com.evtetec.net

/**
 * Type responsible for providing a [NetworkTokenHeader] from a given URL
 */
interface NetworkTokenProvider {
    /**
     * [NetworkTokenHeader] associated with the given [url]
     */
    fun accessToken(url: String): NetworkTokenHeader
    /**
     * Returns a header for the given URL, like accessToken, but under the refresh name.
     */
    fun refreshToken(url: String): NetworkTokenHeader
}
