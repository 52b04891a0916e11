/*
 * Turns Adobe Identity's callback for adding visitor info to a URL into an RxJava Single. The
 * Single emits the changed URL, or fails with a Throwable that holds the AdobeError name.
 */
package com.evtetec.omniture

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import io.reactivex.Single
import io.reactivex.SingleEmitter

object OmnitureUtils {

    fun appendVisitorIdToUrl(url: String): Single<String> {
        // Nothing is sent to Adobe until subscription, and each subscriber starts its own call.
        return Single.create { singleEmitter ->
            Identity.appendVisitorInfoForURL(url, object : AdobeCallbackWithError<String> {
                override fun fail(error: AdobeError) {
                    singleEmitter.onError(Throwable(error.errorName))
                }

                override fun call(value: String) {
                    singleEmitter.onSuccess(value)
                }

            })
        }
    }
}
