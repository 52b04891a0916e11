/*
 * Moshi-serializable model of five optional consent strings. Every JSON name matches its property
 * name except USPrivacy, which maps to usPrivacy, and every field defaults to null.
 */
package com.solrotix.dataprivacy.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTrustWebViewConsentScriptMapper(
    @Json(name = "groups") val groups: String? = null,
    @Json(name = "USPrivacy") val usPrivacy: String? = null,
    @Json(name = "consentedDate") val consentedDate: String? = null,
    @Json(name = "addtlString") val addtlString: String? = null,
    @Json(name = "tcString") val tcString: String? = null,
)
