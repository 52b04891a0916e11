/*
 * Declares the single beacon endpoint: a GET to a full URL given by the caller, with an optional
 * request tag and X-Request-ID header, returning an InfoCompletable.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.netlog.calladapter.InfoCompletable
import com.evtetec.dmp.sgai.netlog.event.NetEventInfo

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Tag
import retrofit2.http.Url

interface BeaconService {
    @GET
    fun fireBeacon(
        @Url url: String,
        @Tag info: NetEventInfo? = null,
        @Header("X-Request-ID") requestID: String? = null
    ): InfoCompletable
}
