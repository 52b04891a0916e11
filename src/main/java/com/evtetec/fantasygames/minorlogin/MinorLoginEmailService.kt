/*
 * Sends the minor-login email notification after storing the session's swid and token on the fan
 * client.
 */
package com.evtetec.fantasygames.minorlogin

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class MinorLoginEmailService(
    private val minorLoginFanClient: MinorLoginFanClient,
    private val ioScheduler: Scheduler = Schedulers.io(),
) {
    fun postMinorLoginEmailNotification(
        swid: String,
        s2Token: String,
    ): Completable {
        // A blank swid completes at once, without touching the headers or the network.
        if (swid.isBlank()) return Completable.complete()

        // Headers are set before posting so that the request carries this swid and token.
        minorLoginFanClient.updateSessionHeaders(
            MinorLoginFanHeaders(
                swid = swid,
                s2Token = s2Token,
            ),
        )
        return minorLoginFanClient
            .postMinorLoginNotification(swid)
            .subscribeOn(ioScheduler)
    }
}
