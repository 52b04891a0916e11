/*
 * Carries one ad asset's stream URI, kind, duration, placement numbers and measurement vendors as
 * a data class, so equality and copy use all twelve constructor fields.
 */
package com.jalvivik.androidmediaplugin

import android.net.Uri
import com.jalvivik.androidmediaplugin.data.AdKind
import com.jalvivik.androidmediaplugin.data.CardType

/**
 * Only visuals has a default, an empty list; every other field must be passed, with null where the
 * type allows it.
 */
data class Asset2(
    val id: String?,
    val stream: Uri,
    val type: AdKind,
    val subType: CardType?,
    val format: String?,
    val index: Int,
    val slotNumber: Int,
    val clickUrl: Uri?,
    val durationMs: Long,
    val playoutRequired: Boolean,
    val openMeasurementVendors: List<OpenMeasurementVendor2>?,
    val visuals: List<Any> = emptyList()
) {
    /**
     * Replaces the generated text only to print the name Asset instead of Asset2, keeping the
     * constructor's field order.
     */
    override fun toString(): String =
        "Asset(id=" + id + ", stream=" + stream + ", type=" + type + ", subType=" + subType +
            ", format=" + format + ", index=" + index + ", slotNumber=" + slotNumber +
            ", clickUrl=" + clickUrl + ", durationMs=" + durationMs +
            ", playoutRequired=" + playoutRequired +
            ", openMeasurementVendors=" + openMeasurementVendors +
            ", visuals=" + visuals + ")"
}
