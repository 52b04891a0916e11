/*
 * Handles OkHttp authentication challenges by asking the provider for a fresh token for the
 * request's host and resending the request with that token's header replaced, or returns null to
 * give up.
 */
package com.evtetec.net

import com.evtetec.networking.retryCount
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
class TokenAuthenticator(
    private val retries: Int,
    private val networkTokenProvider: NetworkTokenProvider
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // With retries = 1, the first challenge (count 0) and the second (count 1) retry, and the
        // third (count 2) returns null.
        if (retries >= response.retryCount()) {
            networkTokenProvider.refreshToken(request.url.host)?.let { token ->
                return OkHttp3Instrumentation.build(request.newBuilder().apply {
                    removeHeader(token.name)
                    addHeader(token.name, token.token)
                })
            }
        }
        return null
    }
}
