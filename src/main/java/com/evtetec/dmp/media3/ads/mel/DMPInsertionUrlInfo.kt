package com.evtetec.dmp.media3.ads.mel

import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo

/**
 * The insertion URL of the playback payload's source, as the plug-in reads it before the stream loads.
 */
data class DMPInsertionUrlInfo(
    override val base: String?,
    override val queryParams: String?,
) : InsertionUrlInfo
