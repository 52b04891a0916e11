/*
 * Adapts Retrofit calls into InfoSingle. The tag is looked up before the delegate RxJava2 adapter
 * builds its Single; that Single is then cast to Single<Any> and wrapped together with the
 * NetEventInfo. responseType is the type argument of InfoSingle.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class SingleCallAdapter<R>(private val responseType: Type,
                           private val delegate: CallAdapter<R, Single<*>>)
    : CallAdapter<R, InfoSingle<*>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): InfoSingle<*> {
        val info = getInfo(call)
        val delegateAdapted = delegate.adapt(call)
        @Suppress("UNCHECKED_CAST")
        return InfoSingle<Any>(info, delegateAdapted as Single<Any>)
    }
}
