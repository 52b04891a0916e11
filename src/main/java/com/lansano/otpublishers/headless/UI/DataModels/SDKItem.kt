/*
 * Immutable SDK entry holding an id, a name, an optional description and a consent state.
 */
package com.lansano.otpublishers.headless.UI.DataModels

data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: ConsentState
)
