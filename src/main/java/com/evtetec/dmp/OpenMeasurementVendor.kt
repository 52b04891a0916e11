/*
 * Holds one vendor's key, JavaScript resource and verification parameters as strings.
 */
package com.evtetec.dmp

data class OpenMeasurementVendor(val vendorKey: String, val javascriptResource: String, val verificationParameters: String)
