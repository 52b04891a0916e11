package com.solrotix.fantasy.application.privacy

import android.annotation.SuppressLint
import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.api.watch.graph.WatchGraphSwidProvider

/**
 * We need the SWID which is given to us by the OneIdSession.
 *
 * Thus, we have this class which listens for OneIdSession updates and provides the SWID.
 */
class FantasySwidUseCase(
    private val courier: Courier,
    private val oneIdService: OneIdService
): WatchGraphSwidProvider {

    /**
     * Stays empty until the first session update arrives, and keeps the last SWID after the stream
     * errors or ends.
     */
    private var oneIdSwid: String = ""

    /**
     * Subscribing at construction means updates emitted before this object exists are missed
     * unless the stream replays them.
     */
    init {
        subscribeToOneId()
    }

    /**
     * The disposable is discarded, so this subscription lives as long as the stream does.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToOneId() {
        oneIdService.sessionUpdateEvents()
            .subscribe({ session: OneIdSession ->
                oneIdSwid = session.swid
            }, { throwable ->
                DevLog.error(throwable, "FantasySwidUseCase")
                courier.send(ErrorEvent("OneIdService sessionUpdateEvents fail", throwable))
            })
    }

    override fun getSwid(): String {
        return oneIdSwid
    }
}
