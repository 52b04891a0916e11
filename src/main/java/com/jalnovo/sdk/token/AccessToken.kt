package com.jalnovo.sdk.token

/**
 * Anything that carries an access token the services accept.
 */
interface AccessToken {
    val accessToken: String
}
