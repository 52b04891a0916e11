/*
 * Logs the outcome of a session-terminate request. It changes no monitor state, so a failed
 * terminate is neither retried nor reported.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm

import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogE
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogV
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PrimetimeStopSessionCallback : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        cmLogE("PrimetimeConcurrencyMon", "Session Terminated Failed - ${t.message}")
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // Any status outside 2xx counts as failure.
        if (response.raw().isSuccessful) {
            cmLogV("PrimetimeConcurrencyMon", "Session Terminated Success")
        } else {
            cmLogV("PrimetimeConcurrencyMon", "Session Terminated Failed")
        }
    }
}
