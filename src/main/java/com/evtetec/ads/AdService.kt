/*
 * Exposes the device's advertising info as two RxJava Singles: whether limited ad tracking is on,
 * and the advertising ID, which is an empty string when tracking is limited. Each subscription
 * runs a fresh blocking lookup on the given scheduler.
 */
package com.evtetec.ads

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AdService(private val application: Application, private val scheduler: Scheduler = Schedulers.io()) {

    val limitedAdTrackingEnabled: Single<Boolean> = adInfo().map { it.isLimitAdTrackingEnabled }

    val googleAdId: Single<String> = adInfo().map { if (it.isLimitAdTrackingEnabled) "" else it.id.toString() }

    private fun adInfo(): Single<AdvertisingIdClient.Info> {
        return Single.create<AdvertisingIdClient.Info> { emitter ->
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)

                // Skips emitting if the subscriber disposed while the blocking lookup ran.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(adInfo)
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }.subscribeOn(scheduler)
    }
}
