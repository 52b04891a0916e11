/*
 * Holds one open measurement vendor entry: a vendor key, a JavaScript resource and its
 * verification parameters, each bound to a snake_case key by @Json. into copies the three strings
 * positionally into OpenMeasurementVendor2, so their order must match that constructor's
 * parameters.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.OpenMeasurementVendor2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXOpenMeasurementVendor(
    @Json(name = "vendor_key")
    val vendorKey: String,
    @Json(name = "javascript_resource")
    val javascriptResource: String,
    @Json(name = "verification_parameters")
    val verificationParameters: String,
) {
    fun into(): OpenMeasurementVendor2 =
        OpenMeasurementVendor2(vendorKey, javascriptResource, verificationParameters)
}
