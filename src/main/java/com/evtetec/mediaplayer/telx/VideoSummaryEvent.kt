/*
 * Holds one summary of a video viewing as a TelxEvent value made of read-only properties, so it
 * can be passed wherever that interface is accepted.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.player.data.PlayerOrientation
import com.evtetec.telx.TelxEvent

/**
 * Every property is nullable and has no default, so a caller must pass all of them and use null
 * for any it lacks. As a data class it gets equals, hashCode, toString and copy over all these
 * properties, and copy can derive a changed summary without restating the rest.
 */
data class VideoSummaryEvent(
    val backgrounded: Boolean?,
    val completedContent: Boolean?,
    val contentDurationSeconds: Long?,
    val didBuffer: Boolean?,
    val doubleTappedBackwards: Boolean?,
    val doubleTappedForward: Boolean?,
    val enteredVideoPlayer: Boolean?,
    val exitMethod: String?,
    val gameId: String?,
    val hadPreRoll: Boolean?,
    val league: String?,
    val live: Boolean?,
    val orientationChanged: Boolean?,
    val pauseCount: Int?,
    val didPause: Boolean?,
    val percentageCompleted: Int?,
    val playbackStalled: Boolean?,
    val playerOrientation: PlayerOrientation?,
    val playlist: String?,
    val scrubbed: Boolean?,
    val scrubCount: Int?,
    val sport: String?,
    val startedPlayback: Boolean?,
    val timeBufferedSeconds: Long?,
    val timeSpentLandscapeSeconds: Long?,
    val timeSpentPortraitSeconds: Long?,
    val timeSpentTotalSeconds: Long?,
    val title: String?,
    val usedVolumeButton: Boolean?,
    val videoName: String?,
    val videoPlacement: String?,
    val videoSkipped: Boolean?,
    val videoTypeDetail: String?,
    val viewedLandscape: Boolean?,
    val viewedPortrait: Boolean?,
    val wasPersonalized: Boolean?
) : TelxEvent
