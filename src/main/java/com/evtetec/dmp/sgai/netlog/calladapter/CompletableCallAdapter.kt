/*
 * Wraps Retrofit's RxJava2 Completable adapter so each adapted call returns an InfoCompletable
 * carrying the request's NetEventInfo tag. adapt reads the tag first, so an untagged request
 * throws before the delegate runs.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import io.reactivex.Completable
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class CompletableCallAdapter<R>(private val responseType: Type,
                                private val delegate: CallAdapter<R, Completable>)
    : CallAdapter<R, InfoCompletable> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): InfoCompletable {
        val info = getInfo(call)
        val delegateAdapted = delegate.adapt(call)
        return InfoCompletable(info, delegateAdapted)
    }
}
