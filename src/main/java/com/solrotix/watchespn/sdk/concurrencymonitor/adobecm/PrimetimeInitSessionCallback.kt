/*
 * Handles the reply to a session-init request by writing into the monitor's shared fields. On
 * success it reports onStreamStart, stores the parsed session and starts the heartbeat loop. A
 * non-2xx reply goes to the monitor's error handler, and a network failure reports
 * onErrorLimitNotReached.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm

import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogE
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogV
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencyMetadataKey
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.EvaluationResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the request's identity and original metadata map so that the stored session can be
 * re-initialised with them later.
 */
internal class PrimetimeInitSessionCallback(private val monitor: PrimetimeConcurrencyMonitor,
                                            private val identityProvider: String,
                                            private val subject: String,
                                            private val sessionMetadataMap: Map<ConcurrencyMetadataKey, String>) :
    Callback<EvaluationResult> {
    override fun onFailure(call: Call<EvaluationResult>, t: Throwable) {
        cmLogE("PrimetimeConcurrencyMon", " InitSession Failed - ${t.message}")
        monitor.callback?.onErrorLimitNotReached()
    }

    override fun onResponse(call: Call<EvaluationResult>, response: Response<EvaluationResult>) {
        cmLogV("PrimetimeConcurrencyMon", "InitSession Success")
        // A reply after pause or stop creates no session or heartbeat.
        if (monitor.isStopped) return

        val rawResponse = response.raw()

        when {
            rawResponse.isSuccessful -> {
                monitor.callback?.onStreamStart()
                monitor.session = monitor.parseConcurrencySession(identityProvider, subject, sessionMetadataMap, rawResponse.headers)
                // Posted with no delay, so the first heartbeat runs as soon as the main looper
                // reaches it. It is stored so heartbeats can repost it and clearHeartbeat can
                // cancel it.
                Runnable {
                    monitor.heartbeat()
                }.also {
                    monitor.heartbeatHandler.post(it)
                    monitor.heartbeatRunnable = it
                }
            }
            else -> {
                monitor.handleErrorResponse(response)
            }
        }
    }
}
