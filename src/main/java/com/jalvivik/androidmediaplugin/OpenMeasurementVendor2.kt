/*
 * Holds one measurement vendor's key, script resource and verification parameters, listed per
 * asset by Asset2.
 */
package com.jalvivik.androidmediaplugin

data class OpenMeasurementVendor2(
    val vendorKey: String,
    val javascriptResource: String,
    val verificationParameters: String
) {
    /**
     * Prints the name without the 2 suffix.
     */
    override fun toString(): String =
        "OpenMeasurementVendor(vendorKey=" + vendorKey + ", javascriptResource=" + javascriptResource +
            ", verificationParameters=" + verificationParameters + ")"
}
