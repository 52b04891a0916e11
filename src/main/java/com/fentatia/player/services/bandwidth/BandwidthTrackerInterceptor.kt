/*
 * Wraps the body of each uncached GET response with a known positive length in a
 * BandwidthTrackerResponseBody, so reading it is timed; other responses pass through unchanged.
 */
package com.fentatia.player.services.bandwidth

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class BandwidthTrackerInterceptor @Inject constructor(private val responseBodyFactory: BandwidthTrackerResponseBody.Factory) : Interceptor {

    private fun isValidResponse(response: Response): Boolean {
        // Unknown (-1) or zero lengths are excluded because the wrapper needs a positive length to
        // tell when reading is done.
        return response.cacheResponse == null && (response.body?.contentLength() ?: -1L) > 0
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val request = request()
            var response = proceed(request)

            if (request.method == "GET" && isValidResponse(response)) {
                // receivedResponseAtMillis is the start time, so the measured duration covers
                // reading the body.
                val body = responseBodyFactory.create(response.receivedResponseAtMillis, response.body!!)
                response = OkHttp3Instrumentation.body(
                        response.newBuilder(),
                        body).build()
            }
            response
        }
    }
}
