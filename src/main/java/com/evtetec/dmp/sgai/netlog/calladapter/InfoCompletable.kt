/*
 * A Completable that passes every subscription unchanged to the delegate and also exposes the
 * NetEventInfo captured when the call was adapted. Subscribers can then read the timings the
 * listener records.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import io.reactivex.Completable
import io.reactivex.CompletableObserver

class InfoCompletable(private val info: NetEventInfo,
                      private val delegate: Completable)
    : Completable(), InfoStream {

    override fun info(): NetEventInfo {
        return info
    }

    public override fun subscribeActual(observer: CompletableObserver) {
        delegate.subscribe(observer)
    }
}
