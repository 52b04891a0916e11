/*
 * Pause item with an id, an optional format, an index, an optional click Uri and a list of
 * OpenMeasurementVendor2 entries; toString labels it Pause.
 */
package com.jalvivik.androidmediaplugin.data

import android.net.Uri
import com.jalvivik.androidmediaplugin.OpenMeasurementVendor2

data class Pause2(
    val id: String,
    val format: String?,
    val index: Int,
    val clickUrl: Uri?,
    val openMeasurementVendors: List<OpenMeasurementVendor2>
) {
    override fun toString() =
        "Pause(id=$id, format=$format, index=$index, clickUrl=$clickUrl, openMeasurementVendors=$openMeasurementVendors)"
}
