/*
 * Used by both call adapters: fetches the NetEventInfo tag from the call's OkHttp request and
 * throws IllegalAccessException when the tag is absent.
 */
@file:JvmName("NetEventInfoCallAdapterFactoryKt")

package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import retrofit2.Call

internal fun <T> getInfo(call: Call<T>): NetEventInfo {
    return call.request().tag(NetEventInfo::class.java)
            ?: throw IllegalAccessException("Missing NetEventInfo In Request")
}
