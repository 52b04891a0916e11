/*
 * Keeps date-range metadata in step with playback by feeding every received list of ranges into a
 * pool, then moving the pool's index as time passes or the user seeks. Any ranges the pool returns
 * on a forward move are sent on through the player events. The shared playlistType picks which
 * time stream drives the pool and whether seek times are offset. It also gates every index move,
 * since nothing moves until the type is known.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.net.Uri

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlaylistType
import com.fentatia.player.VideoPlayer
import com.fentatia.player.daterange.DateRange
import com.fentatia.player.daterange.DateRangePool
import com.fentatia.player.util.TimePair

class DateRangeDelegate internal constructor(
    private val events: PlayerEvents,
    private val videoPlayer: VideoPlayer,
    private val dateRangePool: DateRangePool = DateRangePool(),
) : ControllerDelegate {
    /**
     * Stays null until onPlayListType emits and again after new media, and while null, time
     * updates and backward seeks change nothing.
     */
    var playlistType: PlaylistType? = null

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onDateRangesUpdated()
            .subscribe(::onDateRange)

        // Plain time updates drive date ranges unless the playlist is a sliding live one
        events.onTimeChanged().onBackpressureDrop()
            .filter { playlistType != PlaylistType.LIVE_SLIDE }
            .subscribe(::onTimeChanged)

        // Sliding live playlists are driven by the position within the manifest instead
        events.onContentPositionInManifestChanged().onBackpressureDrop()
            .filter { playlistType == PlaylistType.LIVE_SLIDE }
            .subscribe(::onTimeChanged)

        events.onNewMedia()
            .subscribe(::resetOnNewMedia)

        events.onSeek()
            .subscribe(::onSeek)

        events.onPlayListType()
            .subscribe { playlistType = it }
    }

    fun onDateRange(ranges: List<DateRange>) {
        dateRangePool.enqueue(ranges)
    }

    private fun resetOnNewMedia(uri: Uri) {
        // Clearing both keeps ranges from the previous media out of the new one, and no time
        // update moves the pool until the new type arrives.
        dateRangePool.clear()
        playlistType = null
    }

    fun onSeek(timePair: TimePair) {
        // For sliding live playlists the seek target is offset by the manifest start date, e.g. a
        // start of 1000000 and a newTime of 5000 give 1005000.
        val time = if (playlistType == PlaylistType.LIVE_SLIDE) {
            videoPlayer.manifestStartDateMs + timePair.newTime
        } else {
            timePair.newTime
        }

        // A negative delta is a backward seek and only rewinds the index. A zero or forward delta
        // goes through onTimeChanged, so any ranges that the advance returns are emitted.
        if (timePair.deltaTime < 0) {
            playlistType?.let {
                dateRangePool.rewindIndexToTime(newTime = time, playlistType = it)
            }
        } else {
            onTimeChanged(time)
        }
    }

    fun onTimeChanged(newTime: Long) {
        playlistType?.let {
            onFilteredDataRanges(dateRangePool.advanceIndexToTime(newTime, it))
        }
    }

    fun onFilteredDataRanges(ranges: List<DateRange>) {
        // An empty result emits nothing.
        if (ranges.isNotEmpty()) {
            events.dateRangeEvent(ranges)
        }
    }
}
