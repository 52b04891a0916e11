/*
 * Reports one clip's playback to comScore through a StreamSense instance. The constructor builds a
 * clip metadata map from the media's id, title, duration, sport and league plus fixed labels, and
 * passes it to setClip once. After that, the ComScoreTracker overrides send PLAY, PAUSE and END
 * notifications, with the player position passed through unchanged. Once END has been sent, later
 * pauses are no longer reported.
 */
package com.solrotix.fantasy.media.dss

import android.content.Context
import android.text.TextUtils
import com.comscore.streaming.StreamSense
import com.comscore.streaming.StreamSenseEventType
import com.solrotix.android.media.model.MediaData
import com.solrotix.android.media.tracker.ComScoreTracker

class FantasyComScoreTracker(var context : Context, var currentMedia: MediaData, var streamSenseAppName: String):
        ComScoreTracker(context, currentMedia, streamSenseAppName) {

    /**
     * Set by trackEnd; from then on trackPause sends nothing, while trackPlay is not affected.
     */
    private var isEndReported = false
    var streamSense: StreamSense

    init {
        streamSense = StreamSense()
        streamSense.setPlaylist(null)
        val epInternalContentID = currentMedia.id
        val epProgrammeName = currentMedia.title
        var contentGenre = currentMedia.sport
        val leagueText = currentMedia.league
        // Stays null for a zero duration, so the duration entry is stored as null; a 90-second
        // clip gives "90000".
        var epVideoDuration: String? = null
        if (currentMedia.duration != 0) {
            epVideoDuration = getTimeInMilliSeconds(currentMedia.duration).toString()
        }
        // Values are nullable because the duration and clip URL entries can be null.
        val clipMetadata = HashMap<String, String?>()
        clipMetadata[CLIP_NUMBER] = ONE
        clipMetadata[INTERNAL_CONTENT_ID] = epInternalContentID
        clipMetadata[PUBLISHER_NAME] = "ExamplePublisher"
        clipMetadata[PROGRAMME_NAME] = epProgrammeName
        clipMetadata[EPISODE_TITLE] = epProgrammeName
        clipMetadata[SEGMENT] = ONE
        clipMetadata[PARTS] = ONE
        clipMetadata[VIDEO_DURATION] = epVideoDuration
        clipMetadata[ST_COUNT] = VC11
        clipMetadata[CLIP_URL] = null
        clipMetadata[CLASSIFICATION] = CLASSIFICATION_VALUE
        clipMetadata[C3] = STAR_NULL
        clipMetadata[CONTENT_GENRE] = "SPORTS"
        clipMetadata[STATION_TITLE] = STAR_NULL
        clipMetadata[SEASON_NUMBER] = STAR_NULL
        clipMetadata[EPISODE_NUMBER] = STAR_NULL
        clipMetadata[TMS_GRACENOTE_ID] = STAR_NULL
        clipMetadata[AD_LOAD_FLAG] = STAR_NULL
        clipMetadata[COMPLETE_EPISODE_FLAG] = STAR_NULL
        clipMetadata[DIGITAL_AIR_DATE] = STAR_NULL
        clipMetadata[TV_AIR_DATE] = STAR_NULL

        clipMetadata[C4] = streamSenseAppName
        // The league is appended to the sport with a space, e.g. "Football" and "NFL" give
        // "Football NFL"; an empty league leaves the sport alone.
        if (leagueText.isNotEmpty()) {
            contentGenre += " $leagueText"
        }
        // An empty genre is sent as the "*null" placeholder instead of an empty string.
        clipMetadata[C6] = if (TextUtils.isEmpty(contentGenre)) STAR_NULL else contentGenre
        clipMetadata[STATION_TITLE] = STAR_NULL
        clipMetadata[SEASON_NUMBER] = STAR_NULL
        clipMetadata[EPISODE_NUMBER] = STAR_NULL
        clipMetadata[TMS_GRACENOTE_ID] = STAR_NULL
        clipMetadata[AD_LOAD_FLAG] = STAR_NULL
        clipMetadata[COMPLETE_EPISODE_FLAG] = STAR_NULL
        clipMetadata[DIGITAL_AIR_DATE] = STAR_NULL
        clipMetadata[TV_AIR_DATE] = STAR_NULL

        streamSense.setClip(clipMetadata)
    }

    override fun trackPlay(position: Long) {
        streamSense.notify(StreamSenseEventType.PLAY, getPositionInMilliSeconds(position))
    }

    override fun trackPause(position: Long) {
        if (!isEndReported) {
            streamSense.notify(StreamSenseEventType.PAUSE, getPositionInMilliSeconds(position))
        }
    }

    override fun trackEnd(position: Long) {
        streamSense.notify(StreamSenseEventType.END, getPositionInMilliSeconds(position))
        isEndReported = true
    }

    /**
     * Multiplies currentMedia.duration by 1000; the only caller passes that same duration, so 0
     * returns 0 and 45 returns 45000.
     */
    private fun getTimeInMilliSeconds(durationInSeconds: Int): Int {
        return if (durationInSeconds == 0)
            durationInSeconds
        else
            currentMedia.duration * MILLISECONDS
    }

    private fun getPositionInMilliSeconds(position: Long): Long {
        // The player position is already in milliseconds, e.g. 15000 stays 15000.
        return position
    }

}

private const val CLIP_NUMBER = "ns_st_cn"

private const val INTERNAL_CONTENT_ID = "ns_st_ci"

private const val PUBLISHER_NAME = "ns_st_pu"

private const val PROGRAMME_NAME = "ns_st_pr"

private const val EPISODE_TITLE = "ns_st_ep"

private const val SEGMENT = "ns_st_pn"

private const val PARTS = "ns_st_tp"

private const val VIDEO_DURATION = "ns_st_cl"

private const val ST_COUNT = "ns_st_ct"

private const val CLIP_URL = "ns_st_cu"

private const val STATION_TITLE = "ns_st_st"

private const val CONTENT_GENRE = "ns_st_ge"

private const val SEASON_NUMBER = "ns_st_sn"

private const val EPISODE_NUMBER = "ns_st_en"

private const val TMS_GRACENOTE_ID = "ns_st_ti"

private const val AD_LOAD_FLAG = "ns_st_ia"

private const val COMPLETE_EPISODE_FLAG = "ns_st_ce"

private const val DIGITAL_AIR_DATE = "ns_st_ddt"

private const val TV_AIR_DATE = "ns_st_tdt"

private const val CLASSIFICATION = "c2"

private const val C3 = "c3"

private const val C4 = "c4"

private const val C6 = "c6"

/**
 * Placeholder value sent for metadata fields this tracker has no data for.
 */
private const val STAR_NULL = "*null"

private const val VC11 = "vc11"

private const val CLASSIFICATION_VALUE = "YOUR_COMSCORE_CLIENT_ID"

private const val ONE = "1"

/**
 * Factor converting the media duration from seconds to milliseconds.
 */
private const val MILLISECONDS = 1000
