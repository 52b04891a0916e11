package com.evtetec.dmp.media3.ads.mel

import com.jalvivik.androidmediaplugin.playio.InsertionContent
import com.jalvivik.androidmediaplugin.playio.InsertionPointGroup
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement

/**
 * An SGAI VOD insertion point of the playback payload, as the plug-in's recipe reads it.
 */
data class DMPInsertionPoint(
    override val id: String,
    override val offset: Long,
    override val placement: InsertionPointPlacement,
    override val content: List<InsertionContent>,
) : InsertionPointGroup
