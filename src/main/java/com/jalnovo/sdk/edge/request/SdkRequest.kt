/*
 * Holds everything needed to send one network call: address, method, headers, timeout, query
 * parameters, body, an observation object, and the preparers and handlers that run around it. The
 * secondary constructor takes the address, method, headers, timeout and optional headers from an
 * Endpoint and starts a new ServiceObservation. Equality and hashing cover the same nine
 * properties. copy swaps only the preparer list and carries the observation instance and the
 * middleware flag over to the new request.
 */
package com.jalnovo.sdk.edge.request

import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.IHttpRequestBody
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.ResponseHandler

/**
 * Represents a request to be sent over the network.
 */
class SdkRequest(
    val url: String,
    val method: HttpMethod,
    val headers: IHeaders,
    val completionTimeout: Int,
    val queryParams: List<QueryParam>,
    val body: IHttpRequestBody?,
    val serviceObservation: ServiceObservation,
    val requestPreparers: List<RequestPreparer>,
    val responseHandlers: List<ResponseHandler>,
    val optionalHeaders: IHeaders? = null
) {

    /**
     * Each request built here gets its own new ServiceObservation instead of sharing one with
     * other requests.
     */
    constructor(
        endpoint: Endpoint,
        queryParams: List<QueryParam>,
        requestPreparers: List<RequestPreparer>,
        responseHandlers: List<ResponseHandler>,
        body: IHttpRequestBody?
    ) : this(
        url = endpoint.url,
        method = endpoint.method,
        headers = endpoint.headers,
        completionTimeout = endpoint.completionTimeout,
        queryParams = queryParams,
        body = body,
        serviceObservation = ServiceObservation(),
        requestPreparers = requestPreparers,
        responseHandlers = responseHandlers,
        optionalHeaders = endpoint.optionalHeaders
    )

    /**
     * Internal flag indicating whether the default middleware is used.
     */
    internal var useDefaultMiddleware: Boolean = false

    /**
     * Compares the nine constructor properties in order and stops at the first difference;
     * optionalHeaders and useDefaultMiddleware are not compared, so two requests that differ only
     * there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SdkRequest) {
            return false
        }

        if (this.url != other.url) return false
        if (this.method != other.method) return false
        if (this.headers != other.headers) return false
        if (this.completionTimeout != other.completionTimeout) return false
        if (this.queryParams != other.queryParams) return false
        if (this.body != other.body) return false
        if (this.serviceObservation != other.serviceObservation) return false
        if (this.requestPreparers != other.requestPreparers) return false
        if (this.responseHandlers != other.responseHandlers) return false

        return true
    }

    /**
     * Uses the same nine properties as equals, so equal requests get equal hashes; a null body
     * contributes 0, and the multiply-by-31 steps wrap around on Int overflow.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + completionTimeout
        result = 31 * result + queryParams.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + serviceObservation.hashCode()
        result = 31 * result + requestPreparers.hashCode()
        result = 31 * result + responseHandlers.hashCode()
        return result
    }

    /**
     * The same request with other preparers; it keeps the observation and the middleware flag.
     */
    fun copy(requestPreparers: List<RequestPreparer> = this.requestPreparers): SdkRequest =
        SdkRequest(
            url, method, headers, completionTimeout, queryParams, body, serviceObservation, requestPreparers,
            responseHandlers, optionalHeaders
        ).also { it.useDefaultMiddleware = useDefaultMiddleware }

    /**
     * Lists the same nine properties as equals, with headers and body shown as their own toString
     * renders them; optionalHeaders and the middleware flag are left out.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SdkRequest(")
        sb.append("url=$url, ")
        sb.append("method=$method, ")
        sb.append("headers=$headers, ")
        sb.append("completionTimeout=$completionTimeout, ")
        sb.append("queryParams=$queryParams, ")
        sb.append("body=$body, ")
        sb.append("serviceObservation=$serviceObservation, ")
        sb.append("requestPreparers=${requestPreparers}, ")
        sb.append("responseHandlers=${responseHandlers})")
        return sb.toString()
    }
}
