/*
 * An OkHttp EventListener that, for each call, writes the clock reading at every lifecycle
 * callback into the NetEventInfo attached as the request tag. It also copies the peer IP, host,
 * path, method, request id and status code. Each callback looks up the tag and overwrites a single
 * field, so a phase that fires more than once keeps only its latest time. The tag is the same kind
 * the call adapters read, which is how callers reach these values.
 */
package com.evtetec.dmp.sgai.netlog.event

import com.evtetec.dmp.sgai.netlog.TimeProvider
import com.evtetec.dmp.sgai.netlog.TimeProviderImpl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * timeProvider defaults to the system clock; pass another TimeProvider to control the values that
 * get recorded.
 */
class NetEventListener(private val timeProvider: TimeProvider = TimeProviderImpl()) : EventListener() {

    /**
     * Every callback goes through this lookup, so any request on a client using this listener must
     * carry a NetEventInfo tag, or the callback throws IllegalAccessException.
     */
    private fun getInfo(call: Call): NetEventInfo {
        val tag = call.request().tag(NetEventInfo::class.java)
        return if (null == tag) {
            throw IllegalAccessException("Missing NetEventInfo In Request")
        } else {
            tag
        }
    }

    override fun callEnd(call: Call) {
        val info = getInfo(call)
        // Either callEnd or callFailed is set for a finished call, so readers can tell success
        // from failure by which field is filled.
        info.callEnd = timeProvider.elapsedRealtime()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        val info = getInfo(call)
        info.callFailed = timeProvider.elapsedRealtime()
    }

    override fun callStart(call: Call) {
        val info = getInfo(call)
        info.callStart = timeProvider.elapsedRealtime()
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        val info = getInfo(call)
        info.connectEnd = timeProvider.elapsedRealtime()
        // Each byte is masked with 0xff to print it unsigned; for example, byte -64 becomes 192.
        // An IPv6 address gives sixteen dot-separated numbers instead of colon notation.
        info.ip = inetSocketAddress.address.address.joinToString(separator = ".") { (it.toInt() and 0xff).toString() }
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        val info = getInfo(call)
        // A failed attempt may be followed by another connectStart on the next route, which
        // overwrites the earlier connectStart.
        info.connectFailed = timeProvider.elapsedRealtime()
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        val info = getInfo(call)
        info.connectStart = timeProvider.elapsedRealtime()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        val info = getInfo(call)
        // Subtracting dnsStart from dnsEnd gives the lookup time, for example 1250 - 1200 = 50 ms
        // with the default clock.
        info.dnsEnd = timeProvider.elapsedRealtime()
    }

    override fun dnsStart(call: Call, domainName: String) {
        val info = getInfo(call)
        info.dnsStart = timeProvider.elapsedRealtime()
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        val info = getInfo(call)
        info.proxySelectEnd = timeProvider.elapsedRealtime()
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        val info = getInfo(call)
        info.proxySelectStart = timeProvider.elapsedRealtime()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        val info = getInfo(call)
        info.requestBodyEnd = timeProvider.elapsedRealtime()
    }

    override fun requestBodyStart(call: Call) {
        val info = getInfo(call)
        info.requestBodyStart = timeProvider.elapsedRealtime()
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        val info = getInfo(call)
        info.requestFailed = timeProvider.elapsedRealtime()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        val info = getInfo(call)
        info.requestHeadersEnd = timeProvider.elapsedRealtime()
        info.host = request.url.host
        // Joining the path segments drops the leading slash: /v1/users becomes "v1/users", and
        // /v1/users/ becomes "v1/users/" because of the trailing empty segment.
        info.path = request.url.pathSegments.joinToString("/")
        info.method = request.method
        // requestId stays null when the header is absent.
        info.requestId = request.header(HEADER_X_REQUEST_ID)
    }

    override fun requestHeadersStart(call: Call) {
        val info = getInfo(call)
        info.requestHeadersStart = timeProvider.elapsedRealtime()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        val info = getInfo(call)
        info.responseBodyEnd = timeProvider.elapsedRealtime()
    }

    override fun responseBodyStart(call: Call) {
        val info = getInfo(call)
        info.responseBodyStart = timeProvider.elapsedRealtime()
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        val info = getInfo(call)
        info.responseFailed = timeProvider.elapsedRealtime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        val info = getInfo(call)
        info.responseHeadersEnd = timeProvider.elapsedRealtime()
        // If the response callbacks fire again within the same call, the later status code
        // replaces this one.
        info.statusCode = response.code
    }

    override fun responseHeadersStart(call: Call) {
        val info = getInfo(call)
        info.responseHeadersStart = timeProvider.elapsedRealtime()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        val info = getInfo(call)
        // secureConnectStart and secureConnectEnd are set only for TLS connections; they stay
        // untouched on plain HTTP.
        info.secureConnectEnd = timeProvider.elapsedRealtime()
    }

    override fun secureConnectStart(call: Call) {
        val info = getInfo(call)
        info.secureConnectStart = timeProvider.elapsedRealtime()
    }
}
