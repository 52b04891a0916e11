package com.solrotix.fantasy.application.receiver

import com.evtetec.player.data.MediaData
import com.evtetec.telx.TelxReceiver
import com.solrotix.fantasy.videos.CohortSubjectHolder

/**
 * Fantasy implementation of the [TelxReceiver] for video metrics data relay.
 */
class FantasyPlayerReceiver(
        private val videoMetricsRelay: CohortSubjectHolder
) : TelxReceiver {

    /**
     * Pass the MediaData object of a played video to the relay.
     *
     * @param mediaData The MediaData object that was generated.
     */
    fun videoPlayed(mediaData: MediaData) {
        // Pushes straight into the shared subject, so subscribers run on the caller's thread.
        videoMetricsRelay.subject.onNext(mediaData)
    }
}
