/*
 * Puts the swid from WatchGraphSwidProvider on each request that passes through this OkHttp
 * interceptor. It asks the provider again for every request, so a changed swid is used from the
 * next call on. It skips the header when the provider returns an empty string. The request is
 * rebuilt through New Relic's OkHttp3Instrumentation.build before the chain proceeds.
 */
package com.solrotix.api.watch.graph

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class WatchGraphHeadersInterceptor(private var watchGraphSwidProvider: WatchGraphSwidProvider) : Interceptor {

    private val xP13NSWIDHeader = "x-p13n-swid"

    private fun addSWIDHeader(builder: Request.Builder) {
        val swid = watchGraphSwidProvider.getSwid()
        if (swid.isNotEmpty() || swid.isNotBlank()) {
            // addHeader appends rather than replaces, so a swid header already on the request
            // stays alongside this one.
            builder.addHeader(xP13NSWIDHeader, swid)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        addSWIDHeader(builder)

        val request = OkHttp3Instrumentation.build(builder)
        return chain.proceed(request)
    }
}
