/*
 * Immutable description of one playable item in a break: its stream, type and subtype, position in
 * the break, duration, click and measurement data, and optional interactive-ad and auxiliary
 * fields.
 */
package com.evtetec.dmp.sgai.amp

import android.net.Uri

import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.OpenMeasurementVendor
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.interactive.InteractiveAd

/**
 * Data class equality compares all fifteen properties, so two assets are equal only if every field
 * agrees.
 */
data class Asset(
    val id: String?,
    val stream: Uri,
    val type: AssetType,
    val subType: AssetSubType?,
    val format: String?,
    val index: Int,
    val slotNumber: Int,
    val clickUrl: String?,
    val durationMs: Long,
    val playoutRequired: Boolean,
    val openMeasurementVendors: List<OpenMeasurementVendor>?,
    val visuals: List<BreakContentVisualInfo>?,
    val interactiveAd: InteractiveAd? = null,
    val creativeSubClass: String? = null,
    val auxId: String? = null
)
