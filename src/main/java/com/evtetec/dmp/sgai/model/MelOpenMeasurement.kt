/*
 * Holds the three optional string fields of a measurement-vendor JSON entry, and toDmpMeasurement
 * copies them into an OpenMeasurementVendor with each null replaced by an empty string.
 */
package com.evtetec.dmp.sgai.model

import com.evtetec.dmp.OpenMeasurementVendor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelOpenMeasurement constructor(
    @Json(name = "vendor-key") val vendorKey: String? = null,
    @Json(name = "javascript-resource") val jsResource: String? = null,
    @Json(name = "verification-parameters") val verificationParam: String? = null,
) {
    fun toDmpMeasurement() =
        OpenMeasurementVendor(
            vendorKey = vendorKey ?: "",
            javascriptResource = jsResource ?: "",
            verificationParameters = verificationParam ?: "",
        )
}
