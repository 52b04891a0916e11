// Stands in for the newer sign-in SDK's light box bundle downloader (its source is not in the tree). The sign-in
// service is not rebuilt, so there is no bundle to download: every download fails.
package com.evtetec.id.android.bundler

import android.content.Context
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey

class Bundler(private val tracker: Tracker) {

    interface Listener {
        fun onComplete(isNew: Boolean)

        fun onFailure(transactionEventKey: TrackerEventKey)
    }

    fun initialize(conversationId: String?, context: Context, useVersion: String, url: String, listener: Listener) {
        listener.onFailure(tracker.startEvent(conversationId, EventAction.LOG_REFRESH_SCALP_BUNDLE))
    }
}
