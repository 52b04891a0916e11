/*
 * Closed set of token request shapes: a refresh, a subject-token exchange and a delegation with an
 * actor token, the latter two defaulting to the OAuth token-exchange grant type and platform
 * android.
 */
package com.jalnovo.sdk.internal.token

internal sealed class TokenExchangeRequest {

    companion object

    class Refresh protected constructor() : TokenExchangeRequest() {
        var refreshToken: String? = null
            private set
        var grantType: String? = null
            private set
        var platform: String? = null
            private set
    }

    class TokenExchange(
        val subjectToken: String,
        val subjectTokenType: String,
        val grantType: String = "urn:ietf:params:oauth:grant-type:token-exchange",
        val platform: String = "android"
    ) : TokenExchangeRequest()

    /**
     * Subject and actor token types both default to the refresh-token type, so only the two tokens
     * are required.
     */
    class Delegation(
        val subjectToken: String,
        val subjectTokenType: String = "urn:ietf:params:oauth:token-type:refresh_token",
        val grantType: String = "urn:ietf:params:oauth:grant-type:token-exchange",
        val actorTokenType: String = "urn:ietf:params:oauth:token-type:refresh_token",
        val actorToken: String,
        val platform: String = "android"
    ) : TokenExchangeRequest()
}
