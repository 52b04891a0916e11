/*
 * The Single counterpart of InfoCompletable: subscriptions go straight to the delegate Single, and
 * info returns the NetEventInfo that was captured at adapt time.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import io.reactivex.Single
import io.reactivex.SingleObserver

class InfoSingle<T>(private val info: NetEventInfo,
                 private val delegate: Single<T>)
    : Single<T>(), InfoStream {

    override fun info(): NetEventInfo {
        return info
    }

    public override fun subscribeActual(observer: SingleObserver<in T>) {
        delegate.subscribe(observer)
    }
}
