/*
 * Lists playlist kinds; isLive counts every kind except VOD as live, LIVE_COMPLETE included.
 */
package com.evtetec.dmp.media3.ads.mel.daterange

enum class PlaylistType {
    VOD,
    LIVE,
    LIVE_COMPLETE,      // live asset completed
    LIVE_SLIDE;

    fun isLive() = this != VOD
}
