package com.fentatia.player.ads

import android.net.Uri
import com.jalvivik.androidmediaplugin.playio.InsertionVisual

/**
 * Represents an individual ad asset.
 */
data class BtmpAdAsset(
    val index: Int,
    val uri: Uri,
    val durationMs: Long,
    val playoutRequired: Boolean,
    val type: InsertionType,
    val visuals: List<InsertionVisual>?
)
