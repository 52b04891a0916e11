package com.evtetec.dmp.media3.ads.mel

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.jalvivik.androidmediaplugin.playio.InsertionVisual

/**
 * A visual element of auxiliary content of the playback payload, as the plug-in's recipe reads it.
 */
data class DMPInsertionPointVisualElement(
    override val dictionaryKey: String?,
    override val resourceKey: String?,
    override val type: InsertionPointVisualElementType,
    override val imageId: String?,
    override val text: String?,
) : InsertionVisual
