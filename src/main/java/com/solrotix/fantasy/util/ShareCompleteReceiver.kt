package com.solrotix.fantasy.util

import com.solrotix.share.ShareData
import com.solrotix.share.ShareTrackListener

object ShareCompleteReceiver : ShareTrackListener {
    /**
     * Left empty on purpose, so share events are accepted and dropped.
     */
    override fun trackShareAnalytics(shareData: ShareData?, trackingName: String?) {
        // We don't have any analytics tracking right now
    }
}
