/*
 * Lets producers report played media and any number of subscribers observe those reports.
 */
package com.evtetec.mediaplayer.player.local.relay

import com.evtetec.player.data.MediaData

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class VideoMetricsRelay {
    /**
     * toSerialized allows videoPlayed from several threads; a PublishSubject gives subscribers
     * only items emitted after they subscribe.
     */
    private val videoPlayedSubject: Subject<MediaData> = PublishSubject.create<MediaData>().toSerialized()

    fun videoPlayed(mediaData: MediaData) =
            videoPlayedSubject.onNext(mediaData)

    /**
     * hide() exposes a plain Observable, so subscribers cannot emit into the subject.
     */
    fun videoPlayedEvents(): Observable<MediaData> = videoPlayedSubject.hide()

}
