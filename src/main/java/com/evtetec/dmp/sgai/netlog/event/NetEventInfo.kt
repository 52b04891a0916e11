package com.evtetec.dmp.sgai.netlog.event

/**
 * What [NetEventListener] records of one request, carried as the request's tag: the
 * elapsed-realtime timestamp of each call phase (null until that phase happens), the request's
 * host, path, method and request id, the server's IP address and the response status code.
 */
class NetEventInfo {
    var callStart: Long? = null
    var callEnd: Long? = null
    var callFailed: Long? = null
    var proxySelectStart: Long? = null
    var proxySelectEnd: Long? = null
    var dnsStart: Long? = null
    var dnsEnd: Long? = null
    var connectStart: Long? = null
    var secureConnectStart: Long? = null
    var secureConnectEnd: Long? = null
    var connectEnd: Long? = null
    var connectFailed: Long? = null
    var requestHeadersStart: Long? = null
    var requestHeadersEnd: Long? = null
    var requestBodyStart: Long? = null
    var requestBodyEnd: Long? = null
    var requestFailed: Long? = null
    var responseHeadersStart: Long? = null
    var responseHeadersEnd: Long? = null
    var responseBodyStart: Long? = null
    var responseBodyEnd: Long? = null
    var responseFailed: Long? = null

    var host: String? = null
    var path: String? = null
    var method: String? = null
    var requestId: String? = null
    var ip: String? = null
    var statusCode: Int? = null
}
