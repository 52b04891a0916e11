/*
 * Declares the Retrofit endpoints for requesting ad pods and reporting a program rollover. Each
 * call POSTs a body to a full URL given by the caller. The optional Tag attaches a NetEventInfo to
 * the request, and the optional requestID is sent as the X-Request-ID header.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle
import com.evtetec.dmp.sgai.netlog.event.NetEventInfo

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The two getPod overloads differ only in body type, so the argument's static type (LivePodRequest
 * or PodRequest) selects the live or VOD variant.
 */
interface AdService {

    /**
     * Live Request
     */
    @POST
    fun getPod(
        @Url url: String,
        @Body podRequest: LivePodRequest,
        @Tag info: NetEventInfo? = null,
        @Header("X-Request-ID") requestID: String? = null
    ): InfoSingle<PodResponse>

    /**
     * VOD Request
     */
    @POST
    fun getPod(
        @Url url: String,
        @Body podRequest: PodRequest,
        @Tag info: NetEventInfo? = null,
        @Header("X-Request-ID") requestID: String? = null
    ): InfoSingle<PodResponse>

    /**
     * Program Rollover
     */
    @POST
    fun programRollover(
        @Url url: String,
        @Body programRolloverRequest: ProgramRolloverRequest,
        @Tag info: NetEventInfo? = null,
        @Header("X-Request-ID") requestID: String? = null
    ): InfoSingle<ResponseBody>
}
