/*
 * Holds a vendor's id and name; consentState is a var, so it can be changed in place.
 */
package com.lansano.otpublishers.headless.UI.DataModels

data class VendorItem(
    val id: String,
    val name: String,
    var consentState: VendorConsentState
)
