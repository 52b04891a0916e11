/*
 * Holds one verification vendor's key, script resource and parameters as plain strings.
 */
package com.evtetec.dmp.rust

data class MediaXOpenMeasurementVendor(
    val vendorKey: String,
    val javascriptResource: String,
    val verificationParameters: String,
)
