/*
 * Wraps an existing Player2 and exposes it to MediaX. Most properties and control calls go
 * straight to the wrapped player, while the extra keep-annotated overloads take MediaX adapters or
 * string ids and turn them into MEL objects before delegating. Listeners registered by id are
 * created here, each given the interstitial controller, and are remembered in a map so the same id
 * can later remove exactly that listener.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.AdManager
import com.jalvivik.androidmediaplugin.Player2
import com.jalvivik.androidmediaplugin.Player2.PlaybackListener
import com.jalvivik.androidmediaplugin.data.EmptyData
import com.jalvivik.androidmediaplugin.data.PlayerMode2
import com.jalvivik.androidmediaplugin.data.Playhead2
import com.jalvivik.androidmediaplugin.data.TimelineMarker2
import com.jalvivik.nve.player.mel.adapter.MediaXTimelineMarker

class MediaXPlaybackSession(
    private val playbackSession: Player2,
    private val interstitialController: AdManager,
) : Player2() {

    /**
     * One entry per id: a second registration with the same id overwrites the entry, so removal by
     * that id then detaches only the newer listener.
     */
    private val listenerMap = mutableMapOf<String, PlaybackListener>()

    override val audioBitrate: Long
        get() = playbackSession.audioBitrate

    override val autoPlay: Boolean
        get() = playbackSession.autoPlay

    @Keep
    fun getIsLive(): Boolean = isLive

    override val playerMode: PlayerMode2
        get() = playbackSession.playerMode

    // The wrapped session's range is read but not passed on.
    override val seekableRange: EmptyData?
        get() {
            playbackSession.seekableRange
            return null
        }

    override val playhead: Playhead2
        get() = playbackSession.playhead

    override val timelineMarkers: List<TimelineMarker2>
        get() = playbackSession.timelineMarkers

    override val videoBitrate: Long
        get() = playbackSession.videoBitrate

    override val volume: Double
        get() = playbackSession.volume

    override fun addPlaybackSessionListener(listener: PlaybackListener) {
        playbackSession.addPlaybackSessionListener(listener = listener)
    }

    @Keep
    fun addPlaybackSessionListener(id: String) {
        val listener = MediaXPlaybackSessionListener(uniqueId = id, interstitialController = interstitialController)
        // The listener is attached to the wrapped player first and recorded afterwards, so the map
        // holds only listeners that were actually added.
        addPlaybackSessionListener(listener = listener)
        listenerMap[id] = listener
    }

    override fun addTimelineMarker(marker: TimelineMarker2) {
        playbackSession.addTimelineMarker(marker = marker)
    }

    @Keep
    fun addTimelineMarker(adapter: MediaXTimelineMarker) {
        // The converted adapter goes through the MEL overload, so adding, updating and removing by
        // adapter all end at the wrapped player.
        addTimelineMarker(marker = adapter.into())
    }

    override val isLive: Boolean
        get() = playbackSession.isLive

    override fun pause(): Boolean {
        return playbackSession.pause()
    }

    override fun play(): Boolean {
        return playbackSession.play()
    }

    override fun removePlaybackSessionListener(listener: PlaybackListener) {
        playbackSession.removePlaybackSessionListener(listener = listener)
    }

    @Keep
    fun removePlaybackSessionListener(id: String) {
        // An unknown id does nothing, because remove returns null and the wrapped player is never
        // called.
        listenerMap.remove(id)?.let { removePlaybackSessionListener(listener = it) }
    }

    override fun removeTimelineMarker(marker: TimelineMarker2) {
        playbackSession.removeTimelineMarker(marker = marker)
    }

    @Keep
    fun removeTimelineMarker(adapter: MediaXTimelineMarker) {
        removeTimelineMarker(marker = adapter.into())
    }

    override fun seek(position: Long): Boolean {
        return playbackSession.seek(position)
    }

    override fun skipAssetSession(): Boolean {
        TODO("Not yet implemented")
    }

    override fun updateTimelineMarker(marker: TimelineMarker2) {
        playbackSession.updateTimelineMarker(marker = marker)
    }

    @Keep
    fun updateTimelineMarker(adapter: MediaXTimelineMarker) {
        updateTimelineMarker(marker = adapter.into())
    }

}
