/*
 * Attaches the host's current access token to each outgoing request before passing it down the
 * OkHttp chain. When the provider has no token for that host, the request goes out unchanged.
 */
package com.evtetec.net

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class TokenInterceptor(private val networkTokenProvider: NetworkTokenProvider): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // get an access token
        val accessToken = networkTokenProvider.accessToken(originalRequest.url.host)

        // add the token to this request if available and proceed
        return (accessToken
            ?.let {
                OkHttp3Instrumentation.build(
                    originalRequest
                        .newBuilder().apply {
                            // Removing the header first leaves a single header of that name, so
                            // the token replaces any value the caller already set instead of being
                            // sent alongside it.
                            removeHeader(it.name)
                            addHeader(it.name, it.token)
                        }
                )
            }
            ?: originalRequest)
            .run(chain::proceed)
    }
}
