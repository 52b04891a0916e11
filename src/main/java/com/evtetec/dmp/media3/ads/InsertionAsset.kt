/*
 * Holds one inserted asset: its group and position indices, stream Uri, duration in milliseconds,
 * playout flag, insertion type and optional visuals.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.internal.sgai.InsertionType

data class InsertionAsset(
    val groupIndex: Int,
    val index: Int,
    val uri: Uri,
    val durationMs: Long,
    val playoutRequired: Boolean,
    val type: InsertionType,
    val visuals: List<BreakContentVisualInfo>?,
    val auxId: String? = null
)
