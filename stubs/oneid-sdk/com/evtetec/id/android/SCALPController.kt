// Stands in for the newer sign-in SDK's site config loader (its source is not in the tree). The sign-in service is not
// rebuilt, so there is no site config to load: every load ends with an error.
package com.evtetec.id.android

import android.content.Context
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey

class SCALPController(private val tracker: Tracker) {

    interface LoadListener {
        fun configLoadComplete(useVersion: String, bundlerURL: String)

        fun configLoadError(transactionEventKey: TrackerEventKey, error: String)
    }

    fun load(conversationId: String?, context: Context, ageBand: String?, listener: LoadListener) {
        val transaction = tracker.startEvent(conversationId, EventAction.LOG_REFRESH_SCALP_BUNDLE)
        listener.configLoadError(transaction, ERROR_SERVICE_UNAVAILABLE)
    }

    private companion object {
        const val ERROR_SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE"
    }
}
