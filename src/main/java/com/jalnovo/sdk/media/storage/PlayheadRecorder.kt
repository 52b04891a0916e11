package com.jalnovo.sdk.media.storage

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import io.reactivex.Observable

/**
 * Records how far a content was watched: the playhead (in whole seconds) and the time of the last
 * interaction, as the content's playhead and bookmark. episodeId is the playback id of the media
 * when it is an episode's.
 */
interface PlayheadRecorder {
    fun recordPlayheadAndBookmark(
        transaction: ServiceTransaction,
        contentId: ContentIdentifier?,
        playheadSeconds: Long,
        dateLastInteracted: Long,
        episodeId: String?
    ): Observable<String>
}
