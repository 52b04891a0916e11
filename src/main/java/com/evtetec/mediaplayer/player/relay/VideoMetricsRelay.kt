/*
 * Passes media data from videoPlayed calls on to subscribers of videoPlayedEvents.
 */
package com.evtetec.mediaplayer.player.relay

import com.evtetec.player.data.MediaData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class VideoMetricsRelay {

    /**
     * A PublishSubject replays nothing, so subscribers see only plays that are reported after they
     * subscribe.
     */
    private val videoPlayedSubject: PublishSubject<MediaData> = PublishSubject.create()

    fun videoPlayed(mediaData: MediaData) {
        videoPlayedSubject.onNext(mediaData)
    }

    fun videoPlayedEvents(): Observable<MediaData> {
        // The result is what subscribers of video-played events receive.
        return videoPlayedSubject.hide()
    }
}
