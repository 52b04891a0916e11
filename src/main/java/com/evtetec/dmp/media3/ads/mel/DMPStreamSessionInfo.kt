package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.StreamSessionInfo

/**
 * The session info the plug-in is given before the stream loads: the avail the stream starts in and
 * the playback session.
 */
data class DMPStreamSessionInfo(
    override val initialAvailId: String,
    override val playbackSessionId: String,
) : StreamSessionInfo
