package com.evtetec.dmp.internal.network

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Response
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI

/**
 * This class captures metrics from an OkHttpRequest
 */
class OkHttpEventListener : EventListener() {
    /**
     * @return {@link Request#method()} at call time.
     */
    var method: String? = null
        private set

    /**
     * @return whether the call was canceled.
     */
    var isCancelled = false
        private set

    /**
     * @return {@link Request#url()} at call time.
     */
    var uri: URI? = null
        private set

    /**
     * @return whether the call failed.
     */
    var hasFailed: Boolean? = false
        private set

    /**
     * @return the error received, or null if there was no error.
     */
    var exception: IOException? = null
        private set

    /**
     * @return http status code from {@see Response#code}
     *
     */
    var responseCode: Int? = null
        private set

    /**
     * X-Request-ID response header
     */
    var requestId: String? = null
        private set

    /**
     * @return address of host.
     */
    var host: String? = null
        private set

    /**
     * @return encoded path of the request url
     */
    var path: String? = null
        private set

    /**
     * @return address of server's connection
     */
    var ipAddress: String? = null
        private set

    /**
     * @return whether a connection attempt to the host has been started.
     */
    var isConnected = false
        private set

    /**
     * @return roundTripTime for network request or 0 if no connection was acquired.
     */
    var roundTripTimeMs: Int? = null
        private set

    /**
     * @return time in ms when a connection was acquired.
     */
    var connectionStartTimeMs: Long? = null
        private set

    /**
     * @return time in ms when the call ended.
     */
    var connectionEndedTimeMs: Long? = null
        private set

    /**
     * @return time in ms when the stream starts to read the first bit of data.
     */
    var responseBodyStartTimeMs: Long? = null
        private set

    /**
     * @return time in ms from connection start to first byte received, or null if no connection
     * was present.
     */
    var msTimeToFirstByte: Long? = null
        private set

    /**
     * Records the round trip time and end time of the call.
     */
    override fun callEnd(call: Call) {
        val callEndTime = System.currentTimeMillis()
        // Zero when no connection was acquired, for example a failed DNS lookup; a call over 24
        // days would overflow Int.
        roundTripTimeMs = if (connectionStartTimeMs != null) (callEndTime - (connectionStartTimeMs as Long)).toInt() else 0
        connectionEndedTimeMs = callEndTime
    }

    /**
     * Records any exception that occurs.
     *
     * @param call the failed call.
     * @param ioe the exception seen.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        // Set only on failure and never reset, so one listener must not be reused across calls.
        hasFailed = true
        exception = ioe
    }

    /**
     * called early; used to set up other properties.
     *
     * @param call the request starting.
     */
    override fun callStart(call: Call) {
        method = call.request().method
        val httpUrl = call.request().url
        // The uri, host and path come from the request as first issued, not from any redirect
        // target.
        uri = httpUrl.toUri()
        host = httpUrl.host
        path = httpUrl.encodedPath
    }

    /**
     * called when the call is canceled.
     *
     * @param call the call canceled.
     */
    override fun canceled(call: Call) {
        isCancelled = true
    }

    /**
     * called when a connection attempt has started.
     *
     * @param call the associated call.
     * @param inetSocketAddress socketAddress being connected to.
     * @param proxy the proxy being used.
     */
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        // Set when an attempt begins, so it is true even if the connection then fails; a pooled
        // connection never sets it.
        isConnected = true
    }

    /**
     * called when a connection is obtained.
     *
     * @param call the associated call.
     * @param connection the connection that has been obtained.
     */
    override fun connectionAcquired(call: Call, connection: Connection) {
        // Time is taken at acquisition, so a pooled connection makes the round trip and first-byte
        // numbers leave out connect time.
        connectionStartTimeMs = System.currentTimeMillis()
        val address = connection.socket().inetAddress
        // Null when the socket has no resolved address.
        ipAddress = address?.toString()
    }

    /**
     * called as we start to read the body of the response from the server.
     *
     * @param call the request sent.
     */
    override fun responseBodyStart(call: Call) {
        val now = System.currentTimeMillis()
        responseBodyStartTimeMs = now
        // Example: acquired at 1000 ms and body starts at 1250 ms gives 250.
        msTimeToFirstByte = if (connectionStartTimeMs != null) now - (connectionStartTimeMs as Long) else null
    }

    /**
     * called when the response headers have been received.
     *
     * @param call the request sent.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        responseCode = response.code

        // Null when the response has no such header.
        requestId = response.headers["X-Request-ID"];
    }
}
