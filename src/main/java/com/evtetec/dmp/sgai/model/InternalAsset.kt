package com.evtetec.dmp.sgai.model

import android.net.Uri
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.jalvivik.androidmediaplugin.playio.InsertionVisual

/**
 * One asset of a pod as the SGAI plugin holds it: a static content asset from the recipe, or an ad
 * resolved from the ad server with its trackings. [index] is the asset's position in the list it
 * is converted with, -1 until it is placed.
 */
data class InternalAsset(
    val mediaID: String? = null,
    val type: AssetType,
    val subType: AssetSubType? = null,
    val uri: Uri,
    val slotNumber: Int = 0,
    val contentTimeMS: Long = 0,
    val duration: Long,
    val playoutRequired: Boolean,
    val visuals: List<InsertionVisual>? = null,
    val trackings: List<Tracking> = emptyList(),
    val clickUrl: String? = null,
    val openMeasurement: List<MelOpenMeasurement>? = null,
    val interactiveAd: InteractiveAd? = null,
    val creativeSubClass: String? = null,
    val auxId: String? = null,
) {
    var index: Int = -1
}
