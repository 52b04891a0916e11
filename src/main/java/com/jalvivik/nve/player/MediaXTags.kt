package com.jalvivik.nve.player

import io.reactivex.Observable

interface MediaXTags {
    /**
     * Subscribes to get notified when the player encounters metadata during playback in the media
     * @param tags metadata tags String array
     */
    fun subscribeTags(vararg tags: String)

    /**
     * Provides the timed metadata
     */
    fun onTimedMetadata(): Observable<TimedMetadata>

    /**
     * @param metadata provide timed metadata
     */
    fun timedMetadata(metadata: TimedMetadata)

    /**
     * Provides the playlist type (live, VOD, event)
     */
    fun onPlaylistType(): Observable<MediaXPlaylistType>

    /**
     * @param mediaXPlaylistType provide playlist type (live, VOD, event)
     */
    fun playlistType(mediaXPlaylistType: MediaXPlaylistType)

    /**
     * Restores the last tag subscription after unsubscribe(), for example after a reload teardown.
     */
    fun reSubscribeIfNecessary()
    /**
     * Stops native tag delivery but keeps the remembered tags for reSubscribeIfNecessary().
     */
    fun unsubscribe()

}
