/*
 * Exposes playback position, duration and whether playback has started.
 */
package com.solrotix.fantasy.media.dss.espn

interface PlayerDataProvider {
    fun getPlayerCurrentPosition(): Long
    fun isPlaybackStarted(): Boolean
    fun getDuration(): Long
}
