/*
 * Holds a video profile's size, bitrates, frame rate and codecs; into() turns it into a
 * VideoTrack, so a default-constructed ProfileEvent yields a VideoTrack of zeros and empty codec.
 */
package com.jalvivik.nve.player

import com.jalvivik.nve.player.json.VideoTrack

class ProfileEvent(val height: Int = 0,
                            val width: Int = 0,
                            val averageBitrate: Int = 0,
                            val peakBitrate: Int = 0,
                            val frameRate: Float = 0f,
                            val isMain: Boolean = false,
                            val audioCodec: String = "",
                            val videoCodec: String = "") {

    /**
     * Only the video side carries over; isMain and audioCodec are dropped.
     */
    fun into(): VideoTrack {
        return VideoTrack(
            codec = videoCodec,
            averageBitrate = averageBitrate,
            peakBitrate = peakBitrate,
            frameRate = frameRate,
            height = height,
            width = width
        )
    }

}
