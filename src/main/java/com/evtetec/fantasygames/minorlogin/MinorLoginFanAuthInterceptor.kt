/*
 * Adds device, personalization and session headers to every outgoing fan API request. Each
 * intercept reads the latest values passed to updateHeaders. It sends the auth token when one is
 * present and falls back to the swid header only when the token is blank.
 */
package com.evtetec.fantasygames.minorlogin

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class MinorLoginFanAuthInterceptor(
    private val deviceName: String = "",
    private val deviceType: String = "",
    private val personalizationSource: String = "",
) : Interceptor {
    /**
     * Null until updateHeaders runs, so earlier requests carry no session headers.
     */
    private var headers: MinorLoginFanHeaders? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        if (deviceName.isNotEmpty()) {
            newRequest.addHeader("X-Alerts-Device-Name", deviceName)
        }
        if (deviceType.isNotEmpty()) {
            newRequest.addHeader("X-Alerts-Device-Type", deviceType)
        }
        if (personalizationSource.isNotEmpty()) {
            newRequest.addHeader("X-Personalization-Source", personalizationSource)
        }

        headers?.let { headers ->
            // The swid header is only sent when there is no s2 token.
            val swid = headers.swid.takeIf { headers.s2Token.isBlank() }
            // With swid "abc" and token "t", only x-p13n-auth is sent; with an empty token, only
            // x-p13n-swid is sent.
            val token = headers.s2Token.ifEmpty { null }

            if (!swid.isNullOrEmpty()) {
                newRequest.addHeader("x-p13n-swid", swid)
            }

            if (!token.isNullOrEmpty()) {
                newRequest.addHeader("x-p13n-auth", token)
            }
        }

        // The request is built through the New Relic OkHttp3 instrumentation before proceeding.
        return chain.proceed(OkHttp3Instrumentation.build(newRequest))
    }

    fun updateHeaders(headers: MinorLoginFanHeaders) {
        this.headers = headers
    }
}
